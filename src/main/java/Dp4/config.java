package Dp4;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.TreeMap;

/**
 * Nonterminal name -> name of the class that implements it.
 */
public class config {
 static TreeMap tab= new TreeMap();
 static {
   String[] ct= { "ident","id","num","str","filename" };
   // One class serves every class terminal and picks its scan by the name.
   for (int i=0; i<ct.length; i++) setImplementation(ct[i],"Dp4.ClassTerm");
   setImplementation("Ml4jTrans","Dp4.Ml4jTrans");
 }

 public static void setImplementation(String nt, String cls) {tab.put(nt,cls);}

 /**
  * Reads lines "name = class"; a missing file leaves the defaults.
  */
 public static void read(String fn) {
   try {
     BufferedReader r= new BufferedReader(new FileReader(fn));
     for (String l= r.readLine(); l!=null; l= r.readLine()) {
       int i= l.indexOf('=');
       // Lines without '=' or starting with it are skipped; later lines override earlier ones and
       // the defaults.
       if (i>0) setImplementation(l.substring(0,i).trim(),l.substring(i+1).trim());
     }
     r.close();
   } catch (Exception e) {}
 }
}
