package Dp4;

/**
 * Result of a nonterminal: trg0 the text recognised (class terminals), trg1 the target.
 */
public class trgts {
 /**
  * trg0 stays null for rules; a failed parse leaves trg1 null too.
  */
 public String trg0= null;
 public tNode trg1= null;
}
