/*
 * Runs translation on its own thread with a Dbg1 monitor installed, and keeps breakpoints in an
 * array indexed by nonterminal id. New hands out one shared instance, which Dbg1 and DbgF reach
 * through the static field one. Do starts the thread, or resumes it after a breakpoint suspended
 * it. When translation ends, par is cleared so the next Do starts a new thread.
 */
package Dp4.If;

import Dp4.NTprocMonT;
import Dp4.OP;
import Dp4.Translator;

import java.awt.Component;
import java.awt.Frame;
import java.util.Stack;

public class Debug extends UseWin implements Runnable
 {
   static Debug one = null;
   boolean susp = false; // suspended
   public Frame df = null;
   Thread par; // Parser temp; discarded when terminated
   int maxbst = 2;
   Exception ex; // exception thrown on breakpoint; Don't modify
   Stack cstack = new Stack();
   Dbg2[] bst = { null, null };

   public Debug() {}

   public Debug(Component I)
    { super(I);
      subpanf.add(spp1);
      df = new dbgfram("Debug",this);
      id += ":Debug";
    }

   // Do: start translation thread or resume after breakpoint
public void Do() 
 { if (susp) // restart
    {  if (par != null) { susp = false; par.resume(); }  }
   else
   if (par != null) { Thread.yield(); }
   else
    { par = new Thread(this); par.start(); }
 }

public UseWin New(Component I)
 { if (one != null) return one;
   one = new Debug(I);
   // Replaces the frame made in the constructor with one titled Breakpoints.
   one.df = new dbgfram("Breakpoints",one);
   return one;
 }

// set breakpoint on nonterminal nt: break on call / return, every ct-th time
public void add(String nt,boolean in,boolean out,int ct)
 { int i = Translator.defaultTranslator.registNT(nt).id;
   // The array grows to 16 slots beyond the id; for example, id 5 in a 2-slot array gives 21
   // slots, and the new slots start as null.
   if (i >= maxbst)
    { maxbst = i+16;
      Dbg2[] oldBst = bst;
      bst = new Dbg2[maxbst];
      System.arraycopy(oldBst,0,bst,0,oldBst.length);
      for(int j = oldBst.length+1;j < bst.length ;j++) bst[j] = null;
    }
   // Replaces any breakpoint already set for this nonterminal, which also resets its call count to
   // 0.
   bst[i] = new Dbg2(in,out,ct);
 }

public void hide()
 { if (df != null) df.hide(); super.hide(); }

public void reset()
 { if (susp && par != null) { par.stop(); Thread.currentThread().getThreadGroup().list(); }
   susp = false; par = null;
   OP.WrStr(" ## RESET NOT implemented yet ##\n");
 }

/**
 * An id beyond the array already has no breakpoint, so it is left alone.
 */
public void rm(String nt)
 { int i = Translator.defaultTranslator.registNT(nt).id; if (i < bst.length) bst[i] = null; }

public void rmAll()
 { maxbst = 2; bst = new Dbg2[maxbst]; bst[0] = null; bst[1] = null; }

public void run()
 { Dbg1 monitor = new Dbg1(this);
   // The monitor is installed before the inherited translation runs, so nonterminal parses on this
   // thread go through Dbg1's breakpoint checks.
   NTprocMonT.set(Translator.defaultTranslator,monitor);
   super.Do();
   // Clearing par lets the next Do start a new thread instead of only yielding.
   par = null;	// terminated !!
 }

public void show() { if (df != null) df.show(); super.show(); }
}
