/*
 * Keeps a stack of snapshots of STree's poi and maxCallLevel. SB pushes both, BT restores the top
 * entry without popping, DB pops one entry and ND empties the stack. Restoring poi cuts both call
 * and return entries recorded after the snapshot.
 */
package Dp4x;

import Dp4.BrPtObs;
import Dp4.Prs0;

/** backtrack object
 */
class STreeBP extends BrPtObs {

    private STree ct;
    private int p = -1;
    private int mst = 64;
    private int[] st = new int[mst];
    private int[] cl = new int[mst];

    STreeBP(STree c) {
        this.ct = c;
    }//STreeBP

    public void BT(Prs0 pr) {
        super.BT(pr);
        if (p >= 0) {
            ct.poi = st[p];
            ct.maxCallLevel = cl[p];
        }
    }//BT

    public void DB(Prs0 pr) {
        super.DB(pr);
        if (p > -1) {
            p--;
        }
    }//DB

    public void ND(Prs0 pr) {
        super.ND(pr);
        p = -1;
    }//ND

    public void SB(Prs0 pr) {
        super.SB(pr);
        // Doubles both arrays together before a push would overflow them.
        if (p >= mst - 1) {
            mst = mst + mst;
            st = STree.resize(mst, st);
            cl = STree.resize(mst, cl);
        }
        st[++p] = ct.poi;
        cl[p] = ct.maxCallLevel;
    }//SB

}
