/*
 * A fixed position in a Source, used to copy spans.
 */
package Dp4;

public class SourcePos {
 Source src;
 int pos;

 SourcePos(Source src, int pos) {this.src= src; this.pos= pos;}
}
