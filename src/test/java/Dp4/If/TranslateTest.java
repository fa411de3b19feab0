/*
 * JUnit tests that drive the translator windows. TraWin takes rule text and its Do writes .java
 * and .class modules, and UseWin runs a module as root over source text, with the target read back
 * through UseTest.use. Messages reach the shared UseTest.log through the OPT installed before each
 * test. The tests share generated files in the working directory, such as greet.class, ta.ml4 and
 * mods/, and one static Frame.
 */
package Dp4.If;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Dp4.OP;
import Dp4.config;

import java.awt.Event;
import java.awt.FileDialog;
import java.awt.Frame;
import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;

public class TranslateTest {
  static Frame frame = new Frame();
  TraWin tw = new TraWin(frame);
  UseWin uw = new UseWin(null);

  /**
   * Clearing the log and re-pointing OP.act before each test means that assertions see only this
   * test's messages.
   */
  @Before public void logToArea() { UseTest.log.setText(""); OP.act = new OPT(UseTest.log); }

  void translate(String rules) {
    tw.src.ta.setText(rules);
    // Do logs one "-- name.java" line per translated rule, as the first test checks.
    tw.Do();
  }

  String use(String root, String source) { return UseTest.use(uw, root, source); }

  static void write(String file, String text) throws Exception {
    FileWriter w = new FileWriter(file);
    w.write(text);
    w.close();
  }

  @Test public void translateThenUse() {
    translate("greet = 'hello' who { ',' who } [ '!' ] -> 'Hi ' who_ { ' and ' who_ } [ '?' ] .\n"
        + "who = ident | num -> ident_ | '#' num_ .\nswap = a:ident b:ident -> b_ ' ' a_ .");
    assertEquals("-- greet.java\n-- who.java\n-- swap.java\n", UseTest.log.getText());
    assertTrue(new File("greet.class").exists());
    // Tracing "hello bob, 7, ann!": bob matches as an ident, 7 as a num and gives "#7", and the
    // trailing '!' emits '?'. Without '!' the '?' is left out, and in swap the named items come
    // out reversed.
    assertEquals("Hi bob and #7 and ann?", use("greet", "hello bob, 7, ann!"));
    assertEquals("Hi bob", use("greet", "hello bob"));
    assertEquals("y x", use("swap", "x y"));
  }

  @Test public void faultyRulesTranslateNothing() {
    translate("x = ( 'a' .");
    translate("y = 'a' -> [ 'b' ] .");
    assertEquals("*** ')' expected\n*** syntax error at pos 11\n"
        + "*** no source bracket for this target bracket\n*** syntax error at pos 12\n", UseTest.log.getText());
    // Each faulty rule logs a reason and a position, and no module file is written.
    assertFalse(new File("x.java").exists() || new File("y.java").exists());
  }

  @Test public void transFilesThenChangedRule() throws Exception {
    write("ta.ml4", "ta = 'a' -> '1' .");
    write("tb.ml4", "tb = ta 'b' -> ta_ 'B' .");
    TraFWin tfw = new TraFWin(frame);
    // show does nothing, so pressing add ends as a cancel and the file list must stay unchanged.
    tfw.fdi = new FileDialog(frame) { public void show() {} }; // the user cancels Add File
    tfw.src.ta.setText("ta.ml4\ntb.ml4\n");
    tfw.action(new Event(tfw.add, Event.ACTION_EVENT, null), null);
    assertEquals("ta.ml4\ntb.ml4\n", tfw.src.ta.getText());
    tfw.Do();
    assertEquals("1B", use("tb", "a b"));
    // Translating ta again changes tb's output without translating tb again.
    translate("ta = 'a' -> '2' .");
    assertEquals("2B", use("tb", "a b"));
  }

  @Test public void moduleSearchPaths() {
    translate("inmods = 'm' -> 'M' .");
    new File("mods").mkdir();
    new File("inmods.class").renameTo(new File("mods/inmods.class"));
    // Once the class has moved, use finds nothing and gives an empty target until Paths lists
    // mods/.
    assertEquals("", use("inmods", "m"));
    uw.Paths.setText("mods/");
    assertEquals("M", use("inmods", "m"));
  }

  @Test public void indentationAndCheck() {
    translate("ind = @ Dp4x.indStreamTrg.install() '{' { ident } '}'"
        + " -> '{' ^I'+' { '\\n' ident_ } ^I'-' '\\n}' .\nlr = lr 'x' | 'y' .\n"
        + "t = lr p .\np = '(' p ')' | 'a' .");
    // '^I+' indents each '\n' ident_ line by two spaces, and '^I-' puts the closing brace back at
    // column 0.
    assertEquals("{\n  a\n  b\n}", use("ind", "{ a b }"));
    uw.check.setState(true);
    // With check on, lr's recursion is reported, yet the run still ends with " OK".
    use("t", "y" + "(".repeat(68) + "a" + ")".repeat(68)); // p nests 69 deep after the cut-off lr
    assertTrue(UseTest.log.getText().contains("*** check: recursion depth >70 (lr)\n"));
    assertTrue(UseTest.log.getText().endsWith(" OK\n"));
  }

  static String read(String file) throws Exception { return new String(Files.readAllBytes(Paths.get(file))); }

  @Test public void sampleRegeneratesCommittedModules() throws Exception {
    // These relative paths assume that the working directory is two levels below the project root.
    translate(read("../../samples/nanoPascal2C.ml4"));
    for (String r : new String[] { "nanoPascal2C", "npStat", "npExpr", "npFactor" })
      assertEquals(read("../../src/main/java/" + r + ".java"), read(r + ".java"));
  }

  @Test public void appletModeTranslatesTheSample() {
    depot4 d = new depot4();
    d.init();
    d.action(new Event(d.db, Event.ACTION_EVENT, null), null);
    config.setImplementation("ident", "Dp4.ClassTerm");
    config.setImplementation("id", "Dp4.ClassTerm");
    assertEquals(" OK\n", d.log.ta.getText());
    assertEquals("#include <stdio.h>\n\nint main(void) {\n  int i, j, k;\n  scanf(\"%d\", &i);\n"
        + "  j = 2*i+1;\n  if (j != i+2)\n    k = (i+j)/12;\n  else\n    k = 72;\n"
        + "  printf(\"%d\\n\", j);\n  printf(\"%d\\n\", j-2);\n  return 0;\n}\n", d.uw.ta.ta.getText());
  }
}
