/*
 * Text area in which Enter appends a newline at the end of the text and the key event is consumed.
 */
package Dp4.If;

import java.awt.Event;
import java.awt.TextArea;

class TextA extends TextArea
 { public boolean handleEvent(Event ev)
    { if ((ev.id == Event.KEY_PRESS) && (ev.key == Event.ENTER))
       { appendText("\n"); return true; }
      else
       return super.handleEvent(ev);
    }
 } // TextA
