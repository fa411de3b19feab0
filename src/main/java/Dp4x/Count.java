/*
 * Records every nonterminal call in order and reports tree height, node count and per-nonterminal
 * tallies. parse appends each nonterminal id to bst and tracks the deepest nesting. A CountBP
 * observer, registered on the first parse, rolls poi and maxCallLevel back on backtracking, so
 * List counts only the entries still in bst.
 */
package Dp4x;

import Dp4.NTprocMonT;
import Dp4.NonTerm;
import Dp4.NonTermT;
import Dp4.OP;
import Dp4.Prs;
import Dp4.Translator;
import Dp4.trgts;

/** extension of ntproc
 counts the number of nonterminal calls
 */
public class Count extends NTprocMonT {
    int CallLevel = 0;
    int maxCallLevel = 0;
    int poi = 0;
    int maxntnr = 0;
    int maxbst = 2048;
    /**
     * Ids of calls in call order; only the first poi entries are valid.
     */
    int[] bst = new int[maxbst];
    CountList lst = new CountList(this);
    private boolean no = true;
    private Translator translator;
    int[] cnts = null;

    public Count(Translator translator) {
        this.translator = translator;
    }

    public void List() {
        OP.WrStr("Counts\n------\nmax. tree heigth:  " + maxCallLevel + "\n"
                + "no. of nodes:  " + poi + "\n"
                + "======================\n");
        // Index 0 is unused; ids run from 1 to maxntnr.
        cnts = new int[maxntnr + 1]; /* 0=NIL */
        for (int i = 1; i <= maxntnr; i++) {
            cnts[i] = 0;
        }
        for (int j = 0; j < poi; j++) {
            // For bst = [3, 5, 3] and poi = 3, this gives cnts[3] = 2 and cnts[5] = 1.
            cnts[bst[j]] = cnts[bst[j]] + 1;
        }
        translator.enumerateNT(lst);
    }

    public void clear() {
        CallLevel = 0;
        maxCallLevel = 0;
        poi = 0;
        maxntnr = 0;
        no = true;
    }

    public trgts parse(NonTermT t, Prs p) {
        // clear sets no back to true, so each cleared run registers another observer.
        if (no) {
            Prs.addBrPtObs(p, new CountBP(this));
            no = false;
        }
        int c = ((NonTerm) t).id;
        if (c > maxntnr) {
            maxntnr = c;
        }
        CallLevel = CallLevel + 1;
        if (CallLevel > maxCallLevel) {
            maxCallLevel = CallLevel;
        }
        if (poi >= maxbst) {
            maxbst = maxbst + maxbst;
            bst = resize(maxbst, bst);
        }
        bst[poi++] = c;
        trgts h = super.parse(t, p);
        CallLevel = CallLevel - 1;
        return h;
    }

    public static void reset() {
        return;
    }

    public static int[] resize(int ns, int[] old) {
        int[] nw = new int[ns];
        // Copies old.length entries, so ns must be at least that large.
        System.arraycopy(old, 0, nw, 0, old.length);
        return nw;
    }
}
