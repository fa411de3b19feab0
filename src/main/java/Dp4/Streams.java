package Dp4;

/**
 * Base of the output streams: WriteString splits its text at line ends.
 */
public abstract class Streams {
 public abstract void WriteStr(String s);
 public abstract void WriteLn();

 public void WriteString(String s) {
   // "a\nb" gives WriteStr("a"), WriteLn, WriteStr("b"); empty pieces are not written.
   for (int i= s.indexOf('\n'); i>=0; i= s.indexOf('\n')) {
     if (i>0) WriteStr(s.substring(0,i));
     WriteLn();
     s= s.substring(i+1);
   }
   if (s.length()>0) WriteStr(s);
 }

 public static Source StrmSrc(StringStream s) {return new Source(s.toString());}
}
