/*
 * WriteString from Streams splits text into WriteStr and WriteLn calls, which append to b.
 */
package Dp4;

/**
 * Collects what is written; toString gives it.
 */
public class StrBuf extends Streams implements OutStream {
 StringBuffer b= new StringBuffer();

 public void Open() {}
 public void Close() {}
 public void WriteStr(String s) {b.append(s);}
 public void WriteLn() {b.append('\n');}
 /**
  * The span is taken from beg's text, from beg.pos up to end.pos.
  */
 public void copy2Strm(SourcePos beg, SourcePos end) {WriteString(beg.src.s.substring(beg.pos,end.pos));}
 public String toString() {return b.toString();}
}
