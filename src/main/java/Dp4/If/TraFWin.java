/*
 * Lets the user collect source file paths in a text panel and translates them as one batch. Do
 * installs Dp4IfTrans as the procedure for the Dp4IfTrans nonterminal, feeds it the whole list so
 * each path is translated with Ml4jTrans in turn, then removes it with popNT. Afterwards it calls
 * NTprocMonT.set and restores the capture flag it saved at the start. Without a frame the panel
 * shows only a notice, because file access is needed.
 */
package Dp4.If;

import Dp4.Base;
import Dp4.NTprocMonT;
import Dp4.Tools;
import Dp4.Translator;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Event;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;

public class TraFWin extends Panel
  { public String id = "Trans Files";
    Component iF;
    TextF src; // Source: 
    Checkbox c5 = new Checkbox();
    Checkbox c6 = new Checkbox();       // warnings on/off
    Button add  = new Button("Add File");  // new source File
    FileDialog fdi = null; // open file
    public TraFWin(Component I)
     { iF = I;
       setLayout(new BorderLayout());
       if (iF != null) {
	  Panel cb = new Panel(); cb.setLayout(new FlowLayout(FlowLayout.LEFT));
	  cb.add(add); cb.add(new Label("                      ")) ;
	  cb.add(c6);
	  cb.add(new Label("Warnings    "));
	  // Kind 0 with the frame gives Open, Save, Clear and FindPos, so the list itself can be
	  // loaded from or saved to a file.
	  src = new TextF(0,"  Source Files: ",iF);
	  add("Center",src); add("North",cb);
	  fdi  = new FileDialog((Frame)iF,"Select file");
       } else
	  add("Center",new TextArea("\n\n\n          Translate in Applet not available\n\n\n           (access to file system needed)"));
	}

     public void Do()
      {
        // The capture flag is read before the frame check and restored at the end, so the setting
        // outside this batch is unchanged.
        boolean sv = Tools.isCap();
	if (iF == null) return;
        NTprocMonT.setNo(Translator.defaultTranslator);
        // XOR of LogLevel with itself clears it, so only the Warnings box can set bit 6 for this
        // run.
        Base.LogLevel.xor(Base.LogLevel);
        if (c6.getState()) Base.LogLevel.set(6);
        Tools.setCap(true) ;
        // The push and the popNT after the translation bracket it, so the Dp4IfTrans procedure is
        // installed only while the list is processed.
        Translator.defaultTranslator.pushNT("Dp4IfTrans", "Dp4.If.Dp4IfTrans") ;
	// The entire text is parsed as Dp4IfTrans input, one filename after another.
	Tools.translate(src.getSrc(),Translator.defaultTranslator.registNT("Dp4IfTrans"));
        Translator.defaultTranslator.popNT("Dp4IfTrans") ;
        NTprocMonT.set(Translator.defaultTranslator);
        Tools.setCap(sv);
     }

    public boolean action(Event e, Object a)
     { if (e.target == add)
        { fdi.show();
          // A cancelled dialog gives no file, and nothing is added.
          if (fdi.getFile() != null)
            src.ta.setText(src.ta.getText()+
                           fdi.getDirectory()+fdi.getFile()+"\n");
        }
       // Every action, including Add File, is still passed on to Panel's own handling.
       return super.action(e,a);
     }

  }
