package Dp4x;

import Dp4.CharacterTarget;
import Dp4.OutStream;
import Dp4.StreamTrg;
import Dp4.Translator;
import Dp4.srctNode;
import Dp4.tNode;
import Dp4.tNodeP;

/** patterntarget to OutStream, which manages indentation
 */
public class indStreamTrg extends StreamTrg {

    /** to turn an outStream into an indentationStream */
    public indStreamTrg(OutStream out) {
        super(new indOutStream(out));
        return;
    }

    /** performs handler steps for character-chains, source ranges and indentation nodes */
    public void Handler(tNode node) {
        // Only character chains, source ranges and indentation nodes produce output or change
        // state; other node types are skipped.
        if (node instanceof CharacterTarget)
            super.s.WriteString(((CharacterTarget) node).getString());
        else if (node instanceof srctNode)
            super.s.copy2Strm(((srctNode) node).beg, ((srctNode) node).end);
        else if (node instanceof indtNode) {
            indtNode iN = (indtNode) node;
            ((indOutStream) super.s).set(iN.getIndentation(), iN.isAbsolut());
        }
        return;
    }//Handler

    /** writes a target to an OutStream with indentation and closes the stream */
    public static void Tar2Strm(tNode Nd, OutStream strm) {
        // Walks every node in the tree with this handler, then closes the stream, so the stream
        // cannot be reused afterwards.
        StreamTrg trg = new indStreamTrg(strm);
        tNodeP.alltNodes(Nd, trg);
        strm.Close();
        return;
    }//Tar2Strm

    /** to install indentStream handler in the current translator */
    public static void install() {
        indtNode.install(Translator.getCurrentTranslator());
        return;
    }//install

    public static void install(Translator translator) {
        indtNode.install(translator);
        return;
    }
}
