/*
 * Runs the standard transducer use with an STree monitor registered on the default translator
 * before the run, then calls List on that monitor once the run and its cleanup have finished.
 */
package Dp4.If;

import Dp4.NTprocMonT;
import Dp4.Translator;

import Dp4x.STree;

import java.awt.Component;

/** Modified translator: tree viewer
*/
public class Tree extends UseWin {

  public Tree() {}

  public Tree(Component pf) {
    super(pf);
    id += ":Tree";
  }

  public void Do() {
    STree cnt = new STree(Translator.defaultTranslator);
    NTprocMonT.set(Translator.defaultTranslator,cnt);
    super.Do();
    cnt.List();
  }
 
  public UseWin New(Component pf) {
    return new Tree(pf);
  }

}
