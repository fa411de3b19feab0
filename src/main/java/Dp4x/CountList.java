/*
 * Prints the name and call tally of each enumerated nonterminal that was seen, reading the cnts
 * that Count.List fills before enumerating.
 */
package Dp4x;

import Dp4.NonTerm;
import Dp4.NonTermT;
import Dp4.OP;
import Dp4.Translator;
import Dp4.enumProcT;

class CountList extends enumProcT {
    private Count count;

    CountList(Count c) {
        this.count = c;
    }

    public void process(Translator translator, NonTermT n) {
        int c = ((NonTerm) n).id;
        // Ids above maxntnr were never parsed and lie beyond the end of cnts.
        if (c <= count.maxntnr) {
            c = count.cnts[c];
            if (c > 0) {
                OP.WrStr(n.name + "\t" + c + "\n");
            }
        }
    }//process
}
