package Dp4;

/**
 * Holds another target list, so that list can be used more than once.
 */
public class XtNode extends tNode {
 /**
  * Shared, not copied; wrapping keeps apptN from linking on from t's last node.
  */
 tNode t;

 public XtNode(tNode t) {this.t= t;}
}
