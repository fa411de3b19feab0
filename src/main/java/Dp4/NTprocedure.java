/*
 * Base of every nonterminal implementation: init when installed, parse on use.
 */
package Dp4;

public abstract class NTprocedure {
 public void init(Translator translator) {}

 public abstract trgts parse(NonTermT t, Prs p);
}
