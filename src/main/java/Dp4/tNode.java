package Dp4;

/**
 * Node of a target list.
 */
public class tNode {
 tNode next= null;

 /** appends n to list t, gives the list */
 public static tNode apptN(tNode t, tNode n) {
   // null is the empty list; n may be a list or null, which leaves t as is.
   if (t==null) return n;
   tNode h= t;
   while (h.next!=null) h= h.next;
   h.next= n;
   return t;
 }
}
