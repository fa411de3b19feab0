/*
 * Logs each nonterminal call and return, flagging a return as failed when the parser's A flag is
 * false after the inherited parse.
 */
package Dp4x;

import Dp4.NTprocMonT;
import Dp4.NonTermT;
import Dp4.OP;
import Dp4.Prs;
import Dp4.Prs0;
import Dp4.trgts;

/** extension of ntproc
 traces nonterminal calls and returns
 */
public class Trace extends NTprocMonT {
    int traceCount = 0;
    /**
     * Shared instance that the static reset clears.
     */
    static Trace tp = new Trace();

    public void clear() {
        traceCount = 0;
    }

    public trgts parse(NonTermT t, Prs p) {
        // The number is taken before recursing, so the return line repeats its own call's number
        // while nested calls get higher numbers.
        int c = traceCount++;
        OP.WrStr("-- call   " + c + " " + t.name + "\n");
        trgts h = super.parse(t, p);
        OP.WrStr("-- return " + c + " " + t.name);
        if (!((Prs0) p).A) {
            OP.WrStr(" -failed");
        }
        OP.WrLn();
        return h;
    }

    public static void reset() {
        tp.clear();
    }
}
