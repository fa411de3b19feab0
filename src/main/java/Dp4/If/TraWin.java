/*
 * Translates the text in its source panel with the Ml4jTrans nonterminal of the default
 * translator, or only the selection when Selection only is checked. Do resets the log level, turns
 * Tools' capture flag on for the run and restores the previous flag afterwards.
 */
package Dp4.If;

import Dp4.Base;
import Dp4.NTprocMonT;
import Dp4.Tools;
import Dp4.Translator;

import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Panel;
import java.awt.TextArea;

public class TraWin extends Panel
  { public String id = "Translate";
    Component iF;
    TextF src; // source
    Checkbox c5 = new Checkbox("Selection only");
    Checkbox c6 = new Checkbox("Warnings");
    public TraWin(Component I)
     { iF = I;
       setLayout(new BorderLayout());
       if (iF != null) {
	  Panel cb = new Panel(); cb.setLayout(new FlowLayout(FlowLayout.LEFT));
	  cb.add(c5); cb.add(c6);
	  src = new TextF(0,"  Source: ",iF);
	  add("Center",src); add("North",cb);
       } else
	  add("Center",new TextArea("\n\n\n          Translate in Applet not available\n\n\n           (access to file system needed)"));
     }

     public void Do()
      {
        // The flag is saved before the frame check so it can be restored after translation.
        boolean sv = Tools.isCap();
	if (iF == null) return;
        NTprocMonT.setNo(Translator.defaultTranslator);
        // XOR with itself clears LogLevel, so only the Warnings box can set bit 6.
        Base.LogLevel.xor(Base.LogLevel);
        if (c6.getState()) Base.LogLevel.set(6);
        Tools.setCap(true) ;
	// With Selection only checked and nothing selected, TextF prints a notice and the translation
	// runs on an empty source.
	Tools.translate(src.getSrc(c5.getState()),Translator.defaultTranslator.registNT("Ml4jTrans"));
        NTprocMonT.set(Translator.defaultTranslator);
        Tools.setCap(sv);
     }
  }
