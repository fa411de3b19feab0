package Dp4x;

import Dp4.OutStream;
import Dp4.SourcePos;
import Dp4.Streams;

/** an OutStream which manages indentation (relative or absolute)
 * offers constants:
 step: indentation step
 */
public class indOutStream extends Streams implements OutStream {
    private static final String step = "  ";
    private OutStream stream;
    private int ind = 0;
    /**
     * True at the start of a line, so the indentation is written only before the first text on it.
     */
    private boolean isOnFirst = true;

    /** to turn an outStream into an indOutSteam */
    public indOutStream(OutStream out) {
        stream = out;
    }

    public void Close() {
        stream.Close();
    }

    public void Open() {
        stream.Open();
        isOnFirst = true;
    }

    public void WriteLn() {
        stream.WriteLn();
        isOnFirst = true;
    }

    public void WriteStr(String s) {
        if (isOnFirst) {
            // Uses the indentation level at the moment the line's first text is written; later
            // changes apply from the next line.
            for (int i = 0; i < ind; i++) {
                stream.WriteString(step);
            }
            isOnFirst = false;
        }
        stream.WriteString(s);
        return;
    }

    public void copy2Strm(SourcePos beg, SourcePos end) {
        WriteStr(""); // indents a copy at the start of a line
        stream.copy2Strm(beg, end);
    }

    /** to transfer the target specification from indStreamTrg to indOutStream */
    public void set(int i, boolean isAbsolut) {
        // A relative change may drive ind below zero, and then no indentation is written.
        if (isAbsolut)
            ind = i;
        else
            ind = ind + i;
    }//set
}
