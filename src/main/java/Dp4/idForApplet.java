package Dp4;

/**
 * Always an identifier; the applet maps ident and id to it.
 */
public class idForApplet extends ClassTerm {
 /**
  * The name is ignored: any nonterminal mapped here scans an identifier.
  */
 public trgts parse(NonTermT t, Prs p) {return scan("ident",(Prs0)p);}
}
