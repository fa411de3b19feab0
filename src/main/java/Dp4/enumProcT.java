/*
 * Callback handed each nonterminal of a Translator by enumerateNT, in id order.
 */
package Dp4;

public abstract class enumProcT {
 public abstract void process(Translator translator, NonTermT n);
}
