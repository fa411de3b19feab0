/*
 * Wraps nonterminal parsing with breakpoint checks. Each call pushes the nonterminal's name on the
 * shared call stack and tracks how deep the nesting goes. When the breakpoint entry for the
 * nonterminal's id fires on call or on return, it fills the shared inspection frame and suspends
 * the parser thread until Debug resumes it.
 */
package Dp4.If;

import Dp4.NTprocMonT;
import Dp4.NonTerm;
import Dp4.NonTermT;
import Dp4.OP;
import Dp4.Prs;
import Dp4.Prs0;
import Dp4.SourcePos;
import Dp4.trgts;

class Dbg1 extends NTprocMonT
 { Debug db = null;
   int CallLevel = 0;
   int maxCallLevel = 0;
   String[] cnts = null;

   Dbg1(Debug db) { this.db = db; }

   /**
    * Shows the inspector and stores a freshly thrown exception so its stack trace can be printed
    * there. It then marks the debugger suspended and halts the calling thread, which continues
    * from here after resume and hides the inspector.
    */
   void breakp()
     { if (db != null)
	{ DbgF.db2.show();
	  DbgF.db2.toFront();
	  try
	   { throw new Exception("Breakpoint"); }
	  catch(Exception e)
	   { Debug.one.ex = e;
	     db.susp = true;
	     Thread.currentThread().suspend();
// here the Thread is suspended !!
	     DbgF.db2.hide();
	   }
	}
     }

public trgts parse(NonTermT t, Prs p)
 { int sc = 0;
   trgts h;
   SourcePos srcPos1 = null;
   SourcePos srcPos2 = null;
   int i = ((NonTerm)t).id;

   Debug.one.cstack.push(t.name);
   CallLevel++;
   if (CallLevel > maxCallLevel) maxCallLevel = CallLevel;

// Look at call of NonTerm
   if (Debug.one.bst.length > i && Debug.one.bst[i] != null)
    { Dbg2 bp = Debug.one.bst[i];
      // sc counts calls since the last break. For example, with bcnt 3 the count reaches 3 on
      // every third call, which triggers the check and resets cnt to 0.
      sc = ++bp.cnt;
      p.AC(); srcPos1 = ((Prs0)p).I.GetPos();
      if (sc >= bp.bcnt)
       { bp.cnt = 0;
         if (bp.in)
           { OP.WrStr("-call "+t.name+" "+CallLevel+"\n");
             DbgF.db2.p = p; DbgF.db2.t = t;
             // Clearing h and srcPos2 at a call break makes SourceTxt and Target print nothing,
             // because those values exist only once the nonterminal has returned.
             DbgF.db2.h = null; DbgF.db2.srcPos2 = null; // to tell DbgF !!
             DbgF.db2.B2.disable();
             DbgF.db2.B3.disable();
             breakp();
           }
       }
    }

  h = super.parse(t,p);	

// Look at return from NonTerm
   if (Debug.one.bst.length > i && Debug.one.bst[i] != null)
    { Dbg2 bp = Debug.one.bst[i];
      p.AC(); srcPos2 = ((Prs0)p).I.GetPos();
      // The return check reuses sc from entry, so a return break fires only for the call that met
      // the count.
      if (sc >= bp.bcnt)
       { if (bp.out)
          { OP.WrStr("-ret  "+t.name+" "
                     +CallLevel+" "+(((Prs0)p).A)
                     +"\n");
            DbgF.db2.p = p; DbgF.db2.t = t;
            DbgF.db2.h = h;
            DbgF.db2.srcPos1 = srcPos1; DbgF.db2.srcPos2 = srcPos2; // to tell DbgF !!
            DbgF.db2.B2.enable();
            DbgF.db2.B3.enable();
            breakp();
          }
       }
    }

   // These undo the entry steps so that cstack and CallLevel again match the current nesting
   // depth.
   Debug.one.cstack.pop();
   CallLevel--;
   return h;
 }
}
