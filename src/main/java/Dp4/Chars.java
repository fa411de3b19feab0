/*
 * Helpers on targets: extended applications looked up by name in a translator's xapps table, a
 * target flattened to its text, and a source span appended as a srctNode.
 */
package Dp4;

public class Chars {
 public static void InstallXapp(Translator tr, String name, appStrT a) {tr.xapps.put(name,a);}

 public static tNode Xapp(Translator tr, String name, tNode t, String spec) {
   appStrT a= (appStrT)tr.xapps.get(name);
   // An unknown xapp name only logs; the list comes back unchanged.
   if (a==null) {OP.WrStr("*** no xapp ^"+name+"\n"); return t;}
   return a.app(t,spec);
 }

 /** the text of a target */
 public static String MkSym(tNode t) {
   StrBuf b= new StrBuf();
   tNodeP.alltNodes(t,new StreamTrg(b));
   return b.toString();
 }

 public static tNode appSrc(tNode t, SourcePos beg, SourcePos end) {
   srctNode n= new srctNode();
   n.beg= beg; n.end= end;
   return tNode.apptN(t,n);
 }
}
