package Dp4;

import java.util.Stack;

/**
 * Backtracking parser state: A tells whether the last step succeeded, I is the input.
 */
public class Prs0 extends Prs {
 public boolean A= true;
 public Source I;
 int far= 0;  // farthest position reached, for error messages
 Stack marks= new Stack();

 public Prs0(Source I) {this.I= I;}

 /**
  * Marks nest: every SetB needs exactly one DelB.
  */
 public void SetB() {marks.push(Integer.valueOf(I.pos)); ob.SB(this);}

 public void BckTr() {
   // The farthest position is recorded before it is lost.
   if (I.pos>far) far= I.pos;
   // peek, not pop: the mark stays so later alternatives can return to it.
   I.pos= ((Integer)marks.peek()).intValue();
   // The next alternative starts as if nothing failed.
   A= true;
   ob.BT(this);
 }

 public void DelB() {marks.pop(); ob.DB(this);}

 public void AC() {
   while (I.pos<I.s.length() && Character.isWhitespace(I.s.charAt(I.pos))) I.pos++;
 }

 /** a literal ending in a letter or digit does not match when one follows */
 public void Lit(String l) {
   AC();
   int e= I.pos+l.length();
   // Case counts unless cap is off; Lit("VAR") fails on "VARx" but matches "VAR;", and "<" matches
   // "<=".
   A= I.s.regionMatches(!Tools.isCap(),I.pos,l,0,l.length())
      && !(e<I.s.length() && Character.isLetterOrDigit(I.s.charAt(e))
           && Character.isLetterOrDigit(l.charAt(l.length()-1)));
   if (A) I.pos= e;
 }
}
