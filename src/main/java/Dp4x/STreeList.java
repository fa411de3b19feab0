package Dp4x;

import Dp4.NonTerm;
import Dp4.NonTermT;
import Dp4.Translator;
import Dp4.enumProcT;

class STreeList extends enumProcT {
    private STree ct;

    STreeList(STree c) {
        ct = c;
    }

    /** records the name of each nonterminal by its id */
    public void process(Translator translator, NonTermT n) {
        int c = ((NonTerm) n).id;
        // Ids above the highest one seen were never called and have no slot.
        if (c <= ct.maxntnr) {
            ct.names[c] = n.name;
        }
    }//process
}
