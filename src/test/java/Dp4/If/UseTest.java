/*
 * Tests for the Use card and other windows in this package. The static use helper fills a UseWin's
 * root and source fields, clears its target, runs Do and returns the target text. The static log
 * TextArea also serves TranslateTest, and every test resets it before running. Further tests cover
 * config files, cards added through AddWin, debugger breakpoints, and the text pane's open, save
 * and find position.
 */
package Dp4.If;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Dp4.ListNT;
import Dp4.Messages;
import Dp4.OP;
import Dp4.config;

import java.awt.Choice;
import java.awt.Event;
import java.awt.Panel;
import java.awt.TextArea;
import java.io.FileOutputStream;
import java.io.FileWriter;

import org.junit.Before;
import org.junit.Test;

public class UseTest {
  static TextArea log = new TextArea();
  UseWin uw = new UseWin(null);

  @Before public void logToArea() { log.setText(""); OP.act = new OPT(log); }

  /** the Use card's Do; gives the target */
  static String use(UseWin u, String root, String source) {
    u.tf.setText(root);
    u.src.ta.setText(source);
    // Clearing the target means that a failed run returns "" instead of the previous target.
    u.ta.ta.setText("");
    u.Do();
    return u.ta.ta.getText();
  }

  @Test public void useWithClassTerminals() {
    // ident drops the surrounding blanks. num fails at position 1 on letters, an empty root logs a
    // missing root, and an unknown module logs that it was not found.
    assertEquals("abc", use(uw, "ident", "  abc  "));
    assertEquals("", use(uw, "num", "abc"));
    assertEquals("", use(uw, "", "abc"));
    assertEquals("", use(uw, "noSuch", "abc"));
    assertEquals(" OK\n*** syntax error at pos 1\n ERROR(S)\n*** No root specified ***\n"
        + "*** module noSuch not found\n*** syntax error at pos 1\n ERROR(S)\n", log.getText());
  }

  @Test public void configFileMapsANewRoot() throws Exception {
    FileWriter w = new FileWriter("test.cfg");
    w.write("word = Dp4.idForApplet\n");
    w.close();
    // Reading a missing file must not stop the later read of test.cfg from taking effect.
    config.read("missing.cfg");
    config.read("test.cfg");
    assertEquals("x1", use(uw, "word", " x1 "));
    ListNT.list();
    // ListNT.list logs one "name  class" line per nonterminal. The new word entry appears last.
    assertTrue(log.getText(), log.getText().startsWith(" OK\nMl4jTrans  Dp4.Ml4jTrans\nfilename  Dp4.ClassTerm\n"));
    assertTrue(log.getText().endsWith("str  Dp4.ClassTerm\nword  Dp4.idForApplet\n"));
  }

  @Test public void addedCountsAndTreeCards() {
    Panel cards = new Panel();
    Choice choice = new Choice();
    AddWin aw = new AddWin(null, cards, choice);
    // "foo" is not a class, so only the two Dp4.If classes add cards, which gives two choices.
    for (String c : new String[] { "foo", "Dp4.If.Counts", "Dp4.If.Tree" }) {
      aw.tf.setText(c);
      aw.Do();
    }
    assertEquals(Messages.no[0] + "foo" + Messages.no[1] + "\n ---> java.lang.ClassNotFoundException: foo\n", log.getText());
    assertEquals(2, choice.countItems());
    log.setText("");
    // Card 0 is Counts and card 1 is Tree. Each logs its report after " OK".
    use((UseWin) cards.getComponent(0), "num", "42");
    use((UseWin) cards.getComponent(1), "num", "42");
    String head = "Counts\n------\nmax. tree heigth:  1\nno. of nodes:  1\n======================\n";
    assertEquals(" OK\n" + head + "num\t1\n OK\n" + head + ". num\n", log.getText());
  }

  @Test public void debugStopsAtBreakpoints() throws Exception {
    Debug d = (Debug) new Debug().New(null);
    dbgfram f = (dbgfram) d.df;
    f.tnt.setText("ident");
    f.outx.setState(true);
    // Two adds are made, one with an empty count field, and only one breakpoint is listed
    // afterwards.
    for (String count : new String[] { "", "1" }) {
      f.tnr.setText(count);
      f.action(new Event(f.ad, Event.ACTION_EVENT, null), null);
    }
    assertEquals(1, f.bpl.countItems());
    d.tf.setText("ident");
    d.src.ta.setText(" abc");
    for (Event e : new Event[] { null, new Event(DbgF.db2.B1, Event.ACTION_EVENT, null),
                                 new Event(DbgF.db2.B3, Event.ACTION_EVENT, null) }) {
      if (e != null) DbgF.db2.action(e, null);
      d.Do();
      while (d.par != null && !d.susp) Thread.sleep(20);
      Thread.sleep(300);
    }
    while (d.par != null) Thread.sleep(20);
    d.rmAll();
    assertEquals("abc", d.ta.ta.getText());
    assertEquals("-call ident 1\npos 2\n-ret  ident 1 true\n[abc]\n OK\n", log.getText());
  }

  @Test public void textPaneOpenSaveFindPos() throws Exception {
    FileOutputStream f = new FileOutputStream("crlf.txt");
    // Mixed CRLF, CR and LF line ends are used. Reopening the saved lf.txt gives plain "\n" lines.
    f.write("a\r\nb\rc\n".getBytes());
    f.close();
    TextF t = new TextF(0, "x", null);
    t.open("crlf.txt");
    t.save("lf.txt");
    t.save("no/such.txt");
    assertEquals("*** cannot write no/such.txt\n", log.getText());
    t.ta.setText("");
    t.open("lf.txt");
    assertEquals("a\nb\nc\n", t.ta.getText());
    // Counting from 1, 'a' is 1, the line break is 2 and 'b' is 3.
    t.post.setText("3");
    t.action(new Event(t.fb, Event.ACTION_EVENT, null), null);
    assertEquals("b", t.ta.getSelectedText());
  }
}
