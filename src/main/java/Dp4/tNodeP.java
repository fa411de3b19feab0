package Dp4;

public abstract class tNodeP {
 public abstract void Handler(tNode node);

 /** hands every node of t to p.Handler, going into XtNodes */
 public static void alltNodes(tNode t, tNodeP p) {
   // XtNodes are walked into instead of handed over.
   for (; t!=null; t= t.next)
     if (t instanceof XtNode) alltNodes(((XtNode)t).t,p); else p.Handler(t);
 }
}
