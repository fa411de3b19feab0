package Dp4;

import java.util.Iterator;

public class ListNT {
 /** logs the standard nonterminals and their classes */
 public static void list() {
   // The table is a TreeMap, so names are listed in sorted order.
   for (Iterator i= config.tab.keySet().iterator(); i.hasNext();) {
     Object n= i.next();
     OP.WrStr(n+"  "+config.tab.get(n)+"\n");
   }
 }
}
