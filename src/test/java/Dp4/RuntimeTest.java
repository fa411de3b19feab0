/*
 * Tests the parsing runtime directly. They cover Prs0 backtrack points and the observer chain they
 * notify, literal matching with word boundaries and case, and an indentation target that turns
 * Xapp markers into indented lines.
 */
package Dp4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Dp4x.indStreamTrg;

import org.junit.Test;

public class RuntimeTest {
  /**
   * Each callback records its tag and then calls super, so the rest of the chain is still
   * notified.
   */
  static class Obs extends BrPtObs {
    StringBuffer log; String me;
    Obs(StringBuffer log, String me) { this.log = log; this.me = me; }
    public void SB(Prs0 p) { log.append("S" + me); super.SB(p); }
    public void BT(Prs0 p) { log.append("B" + me); super.BT(p); }
    public void DB(Prs0 p) { log.append("D" + me); super.DB(p); }
  }

  @Test public void backtrackingRestoresInputAndTellsTheObserverChain() {
    Prs0 p = new Prs0(StringStream.IString("ab cd"));
    StringBuffer calls = new StringBuffer();
    Prs.addBrPtObs(p, new Obs(calls, "1"));
    Prs.addBrPtObs(p, new Obs(calls, "2"));
    p.Lit("ab");
    p.SetB();
    p.Lit("cd");
    p.Lit("x");
    assertFalse(p.A);
    p.BckTr();
    assertTrue(p.A);
    // The rewind goes back to position 2, after "ab", where SetB was called, which undoes "cd".
    assertEquals(2, p.I.pos);
    p.DelB();
    // The observer added last is called first at each event, hence S2S1, B2B1 and D2D1.
    assertEquals("S2S1B2B1D2D1", calls.toString());
  }

  @Test public void literalsKeepWordBoundariesAndCase() {
    Prs0 p = new Prs0(StringStream.IString("DIVx DIV+ +"));
    // "DIV" fails here because a letter follows it. At position 5 it matches, because '+' ends the
    // word.
    p.Lit("DIV");
    assertFalse(p.A);
    p.I.pos = 5;
    p.Lit("DIV");
    p.Lit("+");
    assertTrue(p.A);
    p.Lit("+");
    assertTrue(p.A);
    p.I.pos = 0;
    p.Lit("divx");
    assertFalse(p.A);
    Tools.setCap(false);
    // With setCap(false) the lowercase literal matches the uppercase input. The flag is set back
    // before the assertion.
    p.Lit("divx");
    Tools.setCap(true);
    assertTrue(p.A);
  }

  @Test public void indentationTargetGivesIndentedLines() {
    Translator tr = Translator.defaultTranslator;
    indStreamTrg.install(tr);
    // Between the raise and lower markers, each "\n" line is indented by two spaces, which gives
    // "begin\n  x\n  y\nend\n".
    tNode t = Chars.Xapp(tr, "I", new CharacterTarget("begin"), "+");
    t = tNode.apptN(t, new XtNode(new CharacterTarget("\nx\ny")));
    t = Chars.Xapp(tr, "I", t, "-");
    t = tNode.apptN(t, new CharacterTarget("\nend\n"));
    StrBuf b = new StrBuf();
    indStreamTrg.Tar2Strm(t, b);
    assertEquals("begin\n  x\n  y\nend\n", b.toString());
  }
}
