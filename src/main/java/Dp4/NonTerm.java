package Dp4;

import java.util.Stack;

/**
 * P is what callers call: the monitor while monitoring is on, else the real procedure proc.
 */
public class NonTerm extends NonTermT {
 public int id;
 public String impname;
 public NTprocedure P;
 NTprocedure proc;
 String cls; // class to load on next use, set by pushNT
 /**
  * Pairs pushed by pushNT: the procedure, then cls.
  */
 Stack st= new Stack();
}
