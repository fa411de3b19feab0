/*
 * Runs the inherited translation with a Count monitor installed on the default translator, then
 * lists the counts gathered.
 */
package Dp4.If;

import Dp4.NTprocMonT;
import Dp4.Translator;

import Dp4x.Count;

import java.awt.Component;

public class Counts extends UseWin
 {
   /**
    * AddWin needs this no-argument form to create an instance by reflection before it calls New.
    */
   public Counts() {}

   public Counts(Component I)
    { super(I);
      id += ":Counts";
    }

   public void Do()
    { Count cnt = new Count(Translator.defaultTranslator);
      NTprocMonT.set(Translator.defaultTranslator,cnt);
      super.Do();
      cnt.List();
    }

  public UseWin New(Component I) { return new Counts(I); }
 }
