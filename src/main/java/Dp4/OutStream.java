/*
 * Sink for targets: text, line ends and copied source spans.
 */
package Dp4;

public interface OutStream {
 void Open();
 void Close();
 void WriteLn();
 void WriteString(String s);
 void copy2Strm(SourcePos beg, SourcePos end);
}
