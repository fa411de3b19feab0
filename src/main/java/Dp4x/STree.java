/*
 * Records the nonterminal call tree and prints it as indented names. parse writes each call's id
 * into bst before delegating, and a negative entry after the call returns, merging consecutive
 * returns into one count. An STreeBP observer, registered on the first parse, rolls poi and
 * maxCallLevel back on backtracking. List counts the non-negative entries as nodes, fills names
 * through STreeList and replays bst to rebuild the nesting.
 */
package Dp4x;

import Dp4.NTprocMonT;
import Dp4.NonTerm;
import Dp4.NonTermT;
import Dp4.OP;
import Dp4.Prs;
import Dp4.Translator;
import Dp4.trgts;

// using negative entries for return

/** extension of ntproc
 shows the call tree
 */
public class STree extends NTprocMonT {
    int CallLevel = 0;
    int maxCallLevel = 0;
    int poi = 0;
    int maxntnr = 0;
    int maxbst = 2048;
    /**
     * Example: A calling B and then C gives [idA, idB, -1, idC, -2].
     */
    int[] bst = new int[maxbst];
    STreeList lst = new STreeList(this);
    private boolean no = true;
    private Translator translator;
    String[] names = null;

    public STree(Translator translator) {
        this.translator = translator;
    }

    public void List() {
        int nc = 0;
        for (int i = 0; i < poi; i++) {
            if (bst[i] >= 0) {
                nc++;
            }
        }
        OP.WrStr("Counts\n------\nmax. tree heigth:  " + maxCallLevel + "\n"
                + "no. of nodes:  " + nc + "\n"
                + "======================\n");
        names = new String[maxntnr + 1]; /* 0=NIL */
        translator.enumerateNT(lst);
        int l = 0;
        for (int j = 0; j < poi; j++) {
            if (bst[j] >= 0) {
                // l is the number of open calls; a call at depth l gets l+1 markers, so in the
                // example A, B and C get 1, 2 and 2.
                for (int k = 0; k <= l; k++) {
                    OP.WrStr(". ");
                }
                OP.WrStr(names[bst[j]] + "\n");
                l++;
            } else {
                // A negative entry -n closes n calls at once.
                l = l + bst[j];
            }
        }
    }

    public void clear() {
        CallLevel = 0;
        maxCallLevel = 0;
        poi = 0;
        maxntnr = 0;
        no = true;
    }

    public trgts parse(NonTermT t, Prs p) {
        if (no) {
            Prs.addBrPtObs(p, new STreeBP(this));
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
        // A return may append an entry, so capacity is checked again.
        if (poi >= maxbst) {
            maxbst = maxbst + maxbst;
            bst = resize(maxbst, bst);
        }
        // The last entry is already a return count, so it is deepened instead of a new one being
        // added.
        if (bst[poi - 1] < 0) {
            bst[poi - 1]--;
        } else {
            bst[poi++] = -1;
        }
        return h;
    }

    public static void reset() {
        return;
    }

    public static int[] resize(int ns, int[] old) {
        int[] nw = new int[ns];
        System.arraycopy(old, 0, nw, 0, old.length);
        return nw;
    }
}
