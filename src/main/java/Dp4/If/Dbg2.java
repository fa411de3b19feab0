package Dp4.If;

/**
 * Holds a breakpoint for one nonterminal: whether to break on call and on return, and to break
 * every bcnt-th call, counted in cnt.
 */
class Dbg2
 { boolean in  = true;
   boolean out = false;
   int cnt = 0;
   int bcnt = 1;
   Dbg2(boolean i, boolean o, int c) { in = i; out = o; bcnt = c; }
 }
