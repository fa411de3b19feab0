/*
 * Guards nonterminal parsing against runaway recursion: parse counts the current nesting depth
 * around the inherited parse and, beyond MaxL, reports the nonterminal and fails instead of
 * descending.
 */
package Dp4x;

import Dp4.NTprocMonT;
import Dp4.NonTermT;
import Dp4.OP;
import Dp4.Prs;
import Dp4.Prs0;
import Dp4.trgts;

/** extension of ntproc
 shows a possibly non-terminating recursion (default limit: 70)
 */
public class Check extends NTprocMonT {
    /**
     * Static, so setMax changes the limit for every instance at once.
     */
    protected static int MaxL = 70;
    int CallLevel = 0;

    public void clear() {
        CallLevel = 0;
    }

    public trgts parse(NonTermT t, Prs p) {
        CallLevel = CallLevel + 1;
        if (CallLevel > MaxL) {
            OP.WrStr("*** check: recursion depth >" + MaxL + " (" + t.name + ")\n");
            ((Prs0) p).A = false;
            // Undo the increment so sibling calls are measured from the correct depth.
            CallLevel = CallLevel - 1;
            return new trgts();
        }
        trgts h = super.parse(t, p);
        CallLevel = CallLevel - 1;
        return h;
    }

    public static void setMax(int m) {
        MaxL = m;
    }
}
