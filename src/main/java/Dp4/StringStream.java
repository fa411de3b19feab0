package Dp4;

public class StringStream extends StrBuf {
 public static Source IString(String s) {return new Source(s);}

 /** a stream holding s already */
 public static StringStream OldB(String s) {
   StringStream t= new StringStream();
   // Later writes go after s.
   t.b.append(s);
   return t;
 }
}
