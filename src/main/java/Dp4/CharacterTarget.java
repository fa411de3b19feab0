/*
 * Target node holding a fixed text, written out by StreamTrg.
 */
package Dp4;

public class CharacterTarget extends tNode {
 String s;

 public CharacterTarget(String s) {this.s= s;}

 public String getString() {return s;}
}
