/*
 * Keeps one NonTerm per name and the procedure each runs. installNT sets a procedure and reroutes
 * P, pushNT and popNT stack earlier settings, and route chooses between the procedure and the
 * monitor. A newly registered nonterminal starts bound to ModLoader, so its class is loaded on
 * first parse.
 */
package Dp4;

import java.util.Hashtable;
import java.util.Vector;

public class Translator {
 public static Translator defaultTranslator= new Translator();
 public NonTermT curNT= null;

 Vector nts= new Vector();         // by id, from 1
 Hashtable names= new Hashtable();
 Hashtable xapps= new Hashtable();
 NTprocMonT mon= null;
 boolean all= false;
 ModLoader ml= new ModLoader(this);

 public static Translator getCurrentTranslator() {return defaultTranslator;}

 /** the one nonterminal of that name; a new one is loaded on first use */
 public NonTerm registNT(String n) {
   NonTerm t= (NonTerm)names.get(n);
   if (t==null) {
     t= new NonTerm();
     t.name= t.eqname= n;
     // The entry goes into names before installNT, because installNT calls registNT again and must
     // find it there.
     names.put(n,t);
     nts.addElement(t);
     // ids start at 1: the first nonterminal gets 1 as the size after adding it.
     t.id= nts.size();
     installNT(n,ml);
   }
   return t;
 }

 public void installNT(String n, NTprocedure p) {
   NonTerm t= registNT(n);
   t.proc= p;
   t.impname= p.getClass().getName();
   route(t);
 }

 /** cls is loaded on next use, until popNT */
 public void pushNT(String n, String cls) {
   NonTerm t= registNT(n);
   // proc goes on first and cls on top, so popNT takes them off in reverse order.
   t.st.push(t.proc);
   t.st.push(t.cls);
   t.cls= cls;
   installNT(n,ml);
 }

 public void popNT(String n) {
   NonTerm t= registNT(n);
   t.cls= (String)t.st.pop();
   installNT(n,(NTprocedure)t.st.pop());
 }

 public void enumerateNT(enumProcT e) {
   for (int i=0; i<nts.size(); i++) e.process(this,(NonTermT)nts.elementAt(i));
 }

 /**
  * The monitor is used only when all is on and a monitor is set.
  */
 void route(NonTerm t) {t.P= all && mon!=null ? mon : t.proc;}

 void route() {
   for (int i=0; i<nts.size(); i++) route((NonTerm)nts.elementAt(i));
 }
}
