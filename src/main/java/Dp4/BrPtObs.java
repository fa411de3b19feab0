package Dp4;

/**
 * Observer of the backtrack points of a Prs; each call is passed on along the chain.
 */
public class BrPtObs {
 BrPtObs next= null;

 /**
  * Each method only passes the call on; the chain ends where next is null.
  */
 public void SB(Prs0 p) {if (next!=null) next.SB(p);}
 public void BT(Prs0 p) {if (next!=null) next.BT(p);}
 public void DB(Prs0 p) {if (next!=null) next.DB(p);}
 public void ND(Prs0 p) {if (next!=null) next.ND(p);}
}
