/*
 * Runs one whole parse: a fresh Prs0, the monitor cleared, the root called through P, and ok
 * recording whether all input was read; cap decides whether Prs0.Lit matches case-sensitively.
 */
package Dp4;

public class Tools {
 static boolean ok= false, cap= true;

 /** parses s with root; ok when it succeeds and reads all input */
 public static trgts translate(Source s, NonTerm root) {
   Prs0 p= new Prs0(s);
   NTprocMonT m= Translator.defaultTranslator.mon;
   if (m!=null) m.clear();
   // Calling through P lets a monitor, when routed in, see the root call.
   trgts r= root.P.parse(root,p);
   // Trailing whitespace is skipped so input ending in blanks still counts as fully read.
   if (p.A) p.AC();
   ok= p.A && p.I.pos==s.s.length();
   // A failed alternative may have read further than where parsing stopped, so the farther of the
   // two is reported, 1-based.
   if (!ok) OP.WrStr("*** syntax error at pos "+(Math.max(p.far,p.I.pos)+1)+"\n");
   // ND tells the observers that the parse is over.
   p.ob.ND(p);
   return r;
 }

 public static trgts translate(Source s, String root) {
   return translate(s,Translator.defaultTranslator.registNT(root));
 }

 public static boolean isOk() {return ok;}
 public static void setCap(boolean c) {cap= c;}
 public static boolean isCap() {return cap;}
}
