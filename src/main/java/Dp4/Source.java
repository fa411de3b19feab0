package Dp4;

/**
 * A text and the read position.
 */
public class Source {
 String s;
 /**
  * 0-based; parsing moves it forward, backtracking moves it back.
  */
 int pos= 0;

 public Source(String s) {this.s= s;}

 public SourcePos GetPos() {return new SourcePos(this,pos);}

 /** the 1-based character number, as FindPos takes it */
 public void LogPos() {OP.WrStr("pos "+(pos+1));}
}
