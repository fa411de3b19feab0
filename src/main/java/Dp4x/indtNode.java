package Dp4x;

import Dp4.Chars;
import Dp4.Translator;
import Dp4.appStrT;
import Dp4.tNode;

/** represents an indent or unindent application */
public class indtNode extends tNode implements appStrT {
    protected int indent = 0;
    protected boolean isAbsolut;

    /** to make the tNode */
    public indtNode(int i) {
        indent = i;
        return;
    }

    public indtNode(int i, boolean isAbsolut) {
        indent = i;
        this.isAbsolut = isAbsolut;
    }

    /**
     * "+" or "-" alone mean one step relative; "+n" or "-n" are relative, and a bare number is
     * absolute. Digits that do not parse fall back to 1, so "+x" means +1 and "x" means absolute
     * 1.
     */
    public tNode app(tNode t, String spec) {
        int k;
        // An empty or missing spec leaves the target unchanged.
        if (spec == null || spec.length() <= 0) {
            return t;
        }
        if (spec.length() == 1) {
            if (spec.charAt(0) == '+') {
                k = 1;
            } else if (spec.charAt(0) == '-') {
                k = -1;
            } else {
                try {
                    k = Integer.parseInt(spec);
                } catch (NumberFormatException e) {
                    k = 1;
                }
            }
        } else {
            try {
                // The leading '+' is stripped before parsing; a leading '-' is kept, so "-3"
                // parses as -3.
                k = Integer.parseInt(spec.charAt(0) == '+' ? spec.substring(1) : spec);
            } catch (NumberFormatException e) {
                k = 1;
            }
        }
        return tNode.apptN(t, (spec.charAt(0) == '-' || spec.charAt(0) == '+') ? new indtNode(k) : new indtNode(k, true));
    }

    /** to get the indentation specified in the indentation-application */
    public int getIndentation() {
        return indent;
    }//getIndentation

    /** to install indentation in xapp:^I in translator */
    public static void install(Translator translator) {
        // Registers this node as the handler for the "I" application; the 0 is only a prototype,
        // and app builds the real nodes.
        Chars.InstallXapp(translator, "I", new indtNode(0));
        return;
    }//install

    /** returns if the indentation is absolut or not */
    public boolean isAbsolut() {
        return isAbsolut;
    }//isAbsolut
}
