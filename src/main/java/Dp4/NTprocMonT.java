package Dp4;

/**
 * Monitor: sits between the callers and the real procedures while routing is on.
 */
public class NTprocMonT extends NTprocedure {
 /**
  * Passes each call straight to the real procedure.
  */
 public trgts parse(NonTermT t, Prs p) {return ((NonTerm)t).proc.parse(t,p);}

 /**
  * Runs before each translate.
  */
 public void clear() {}

 public static void set(Translator tr, NTprocMonT m) {tr.mon= m; tr.route();}
 public static void set(Translator tr) {set(tr,new NTprocMonT());}
 public static void setNo(Translator tr) {set(tr,null);}
 /**
  * Routing to the monitor takes effect only while one is set.
  */
 public static void All(Translator tr) {tr.all= true; tr.route();}
 public static void No(Translator tr) {tr.all= false; tr.route();}
}
