package Dp4;

/**
 * A copy of the source text from beg to end.
 */
public class srctNode extends tNode {
 /**
  * Both from one Source; the text is taken from beg.src.
  */
 public SourcePos beg, end;
}
