package Dp4;

public abstract class Prs {
 BrPtObs ob= new BrPtObs();  // head of the observer chain, does nothing itself

 public abstract void SetB();
 public abstract void BckTr();
 public abstract void DelB();
 public abstract void AC();

 /**
  * A new observer goes in front, so the last added is called first.
  */
 public static void addBrPtObs(Prs p, BrPtObs o) {o.next= p.ob; p.ob= o;}
}
