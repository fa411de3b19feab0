/*
 * A titled top-level frame whose window close ends the whole program through System.exit(0); other
 * events go to Frame's usual handling.
 */
package Dp4.If;

import java.awt.Event;
import java.awt.Frame;

public
class fram extends Frame {
  public fram(String t) {
    super(t);
  }


  public boolean handleEvent(Event ev) {
    switch (ev.id)  {
      case Event.WINDOW_DESTROY:
        System.exit(0);
        return false;
      default:
        return super.handleEvent(ev);
    }
  }
}
