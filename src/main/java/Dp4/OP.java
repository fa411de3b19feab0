package Dp4;

/**
 * Output of messages; act is the current sink, System.out until the interface replaces it.
 */
public class OP {
 /**
  * Replacing act redirects every message, WrStr and WrLn alike.
  */
 public static OP act= new OP();

 public static void WrStr(String s) {act.wrStr(s);}
 public static void WrLn() {act.wrLn();}

 public void wrStr(String s) {System.out.print(s);}
 public void wrLn() {System.out.println();}
}
