/*
 * Keeps a stack of snapshots of Count's poi and maxCallLevel. SB pushes both, BT rolls Count back
 * to the top entry without popping, DB pops one entry and ND empties the stack. After BT, calls
 * recorded after the snapshot are dropped from the counts.
 */
package Dp4x;

import Dp4.BrPtObs;
import Dp4.Prs0;

/** backtrack object
 */
class CountBP extends BrPtObs {

    private Count count;
    private int p = -1;
    private int mst = 64;
    private int[] st = new int[mst];
    private int[] cl = new int[mst];

    CountBP(Count c) {
        this.count = c;
    }//CountBP

    public void BT(Prs0 pr) {
        super.BT(pr);
        if (p >= 0) {
            count.poi = st[p];
            count.maxCallLevel = cl[p];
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
        // Doubles both arrays together when the next push would pass the end, so st and cl stay
        // the same length.
        if (p >= mst - 1) {
            mst = mst + mst;
            st = Count.resize(mst, st);
            cl = Count.resize(mst, cl);
        }
        st[++p] = count.poi;
        cl[p] = count.maxCallLevel;
    }//SB
}
