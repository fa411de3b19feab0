/*
 * Writes each leaf of a target to s as alltNodes reaches it.
 */
package Dp4;

/**
 * Writes a target to an OutStream.
 */
public class StreamTrg extends tNodeP {
 public OutStream s;

 public StreamTrg(OutStream s) {this.s= s;}

 public void Handler(tNode node) {
   // A node of any other type writes nothing.
   if (node instanceof CharacterTarget) s.WriteString(((CharacterTarget)node).getString());
   else if (node instanceof srctNode) s.copy2Strm(((srctNode)node).beg,((srctNode)node).end);
 }
}
