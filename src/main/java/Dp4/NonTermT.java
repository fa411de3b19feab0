/*
 * A nonterminal as its parse procedure sees it: name and eqname.
 */
package Dp4;

public class NonTermT {
 public String name, eqname;
}
