/*
 * Scans one class terminal after skipping whitespace, with the nonterminal's name choosing the
 * character class; any name but num, str and filename scans a letter followed by letters or
 * digits.
 */
package Dp4;

/**
 * Class terminals, by the nonterminal's name: ident, id, num, str, filename.
 */
public class ClassTerm extends NTprocedure {
 public trgts parse(NonTermT t, Prs p) {return scan(t.name,(Prs0)p);}

 trgts scan(String k, Prs0 p) {
   p.AC();
   String s= p.I.s;
   int b= p.I.pos, e= b, l= s.length();
   char c= b<l ? s.charAt(b) : ' ';
   if (k.equals("num")) while (e<l && Character.isDigit(s.charAt(e))) e++;
   else if (k.equals("str")) {if (c=='\'' || c=='"') e= s.indexOf(c,b+1)+1;}
   else if (k.equals("filename")) while (e<l && !Character.isWhitespace(s.charAt(e))) e++;
   else if (Character.isLetter(c)) while (e<l && Character.isLetterOrDigit(s.charAt(e))) e++;
   trgts r= new trgts();
   // On failure the position stays after the skipped whitespace and both targets stay null.
   p.A= e>b;
   if (p.A) {
     r.trg0= s.substring(b,e);
     r.trg1= new CharacterTarget(r.trg0);
     p.I.pos= e;
   }
   return r;
 }
}
