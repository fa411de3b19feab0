/*
 * Sends OP output to a TextArea held in a static field, so the most recently constructed OPT
 * decides where the output of every OPT instance goes. Byte output is dropped.
 */
package Dp4.If;

import Dp4.OP;

import java.awt.TextArea;

// OP for TextArea

public class OPT extends OP
 { static TextArea t = null;
   public OPT(TextArea TA) { t = TA; }
   public void error(int nr)   { t.appendText(" error:"+nr+" \n"); }
   public void warning(int nr) { t.appendText( " warn:"+nr    ); }
   public void wrBt(byte[] ba) { }  // no trace !
   public void wrChr(char c)   { t.appendText(new Character(c).toString()); }
   public void wrInt(int v)    { t.appendText(String.valueOf(v)); }
   public void wrLn()          { t.appendText("\n"); }
   public void wrStr(String s) { t.appendText(s); }
 }
