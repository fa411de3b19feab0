/*
 * Provides one shared inspection window that Dbg1 fills with the current nonterminal, parser,
 * result and source positions before it suspends. Each button prints one piece of that state
 * through OP: parser position, source text between the saved positions, target text, the
 * nonterminal's origin, the breakpoint exception's stack trace, or the nonterminal call stack. GO
 * hands control back to Debug.Do to resume the parser thread.
 */
package Dp4.If;

import Dp4.Chars;
import Dp4.NonTerm;
import Dp4.NonTermT;
import Dp4.OP;
import Dp4.Prs;
import Dp4.Prs0;
import Dp4.SourcePos;
import Dp4.trgts;

import java.awt.Button;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Toolkit;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;

class DbgF extends Frame
 { static DbgF db2 = new DbgF();
   NonTermT t  = null;
   Prs      p  = null;
   trgts    h  = null; 
   SourcePos srcPos1 = null;
   SourcePos srcPos2 = null;
   Panel bts = new Panel();
   Button B1 = new Button("SourcePos");
   Button B2 = new Button("SourceTxt");
   Button B3 = new Button("Target"   );
   Button B4 = new Button("NonTerm"  );
   Button B5 = new Button("StackTrace");
   Button B6 = new Button("CallStack");
   Button GO = new Button("GO"       );

   DbgF()
    { super("Inspect");
      setLayout(new FlowLayout(FlowLayout.CENTER));
      bts.setLayout(new GridLayout(3,2));
      bts.add(B1); bts.add(B2); bts.add(B3);
      bts.add(B4); bts.add(B5); bts.add(B6);
      add(bts); add(GO); add(new Label(" SourceTxt & Target only on exit "));
      pack();
      Dimension ScS = Toolkit.getDefaultToolkit().getScreenSize();
      // Places the window at the top left, half the screen wide and a quarter high; on a 1920 by
      // 1080 screen that is 960 by 270 at y 60.
      reshape(0,60,ScS.width/2,ScS.height/4);
    }

/**
 * Dispatches on the pressed button. SourceTxt and Target print only at a return break, because
 * Dbg1 clears srcPos2 and h at a call break. NonTerm adds eqname only when it differs from name.
 */
public boolean action(Event evt,Object arg)
 { if (evt.target == B1)
    { ((Prs0)p).I.LogPos(); OP.WrStr("\n"); }
   else
   if (evt.target == B2)
    { if (srcPos2 != null)
       OP.WrStr("["+Chars.MkSym(Chars.appSrc(null,srcPos1,srcPos2))+"]\n");
    }
   else
   if (evt.target == B3)
    { if (h != null) OP.WrStr("["+Chars.MkSym(h.trg1)+"]\n"); }
   else
   if (evt.target == B4)
    { OP.WrStr(t.name+" from "
               +((t.name.equals(t.eqname)) ? "" : t.eqname+":")
               +((NonTerm)t).impname+"\n");
    }
   else
   if (evt.target == B5)
    { OutputStream buf;
      // The stack trace is written to a memory buffer first so it can go out through OP to the
      // same place as the other buttons' output.
      PrintStream ps = new PrintStream(buf = new ByteArrayOutputStream(1000));
      Debug.one.ex.printStackTrace(ps);
      OP.WrStr(buf.toString());	
    }
   else
   if (evt.target == B6)
    { OP.WrStr("CallStack:\n");
      // Lists from the top of the stack down, so the innermost nonterminal comes first with the
      // highest index.
      for (int i = Debug.one.cstack.size()-1;i >= 0 ;i--)
       OP.WrStr("  "+i+" "+Debug.one.cstack.elementAt(i)+"\n");
    }
   else
   if (evt.target == GO)
    { Debug.one.Do(); }

   // Every event, handled above or not, is still passed on to Frame's own action.
   return super.action(evt,arg);
 }

public boolean handleEvent(Event ev)
 { if (ev.id == Event.WINDOW_DESTROY) hide();
   return super.handleEvent(ev);
 }
} // DbgF
