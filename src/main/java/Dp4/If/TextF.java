/*
 * Builds an editable text panel with a button row that depends on the kind code K and on whether a
 * parent frame is given; Open and Save need the frame for their file dialogs. Open reads a file
 * byte by byte into the area and turns CR and CRLF into single newlines. Save writes the text back
 * with each newline replaced by the platform line separator. FindPos selects the character at a
 * typed position, and getSrc hands the whole text or the selection to the translator as a Source.
 */
package Dp4.If;

import Dp4.OP;
import Dp4.Source;
import Dp4.Streams;
import Dp4.StringStream;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Component;
import java.awt.Event;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class TextF extends Panel
  {
    Component iF = null;
    public TextArea ta = new TextArea();
    Button  ob = new Button("Open");
    Button  sb = new Button("Save");
    Button  cb = new Button("Clear");
    Button  fb = new Button("FindPos");
    /**
     * Holds the position that FindPos reads; the initial text parses as 0.
     */
    TextField post = new TextField("0000 ");
    FileDialog fdi = null; // open file
    FileDialog fdo = null; // save file

    public TextF()                        { cTextF(0,null); }
    public TextF(int K)                   { cTextF(K,null); }
    public TextF(int K,String L)          { cTextF(K,L);    }
    public TextF(int K,String L,Component F) { iF=F; cTextF(K,L); }
    public TextF(String L)                { cTextF(0,L);    }

    /**
     * Returns false only for events from components other than the four buttons, so the caller
     * handles those.
     */
    public boolean action(Event evt,Object arg)
      { int j = 0;
        int k = 0;
        if (evt.target == ob)
          { fdi.show();
            if (fdi.getFile() != null)
              open(fdi.getDirectory()+File.separator+fdi.getFile());
          }
        else
        if (evt.target == sb)
          { fdo.show();
            if (fdo.getFile() != null)
              save(fdo.getDirectory()+File.separator+fdo.getFile());
          }
        else
        if (evt.target == cb)
          { ta.replaceText("",0,ta.getText().length()); }
        else
        if (evt.target == fb)
          { int i  = 0;
            String g = post.getText(); k = g.length();
            while ( ( k > i ) && !Character.isDigit(g.charAt(i))) i++ ;
            // The number ends at the next space, or at the end of the text. For "pos 12 x", i
            // skips to 4, k becomes 6 and j is 12.
            k = g.indexOf(" ",i);
            k = (k >= i) ? k : g.length();
            // Text with no digits gives an empty substring, and the parse failure ends the action
            // without selecting anything.
            try { j = Integer.parseInt(g.substring(i,k)); }
            catch (NumberFormatException e) { return true; }
            // Positions count from 1, so j 12 selects the 12th character (offsets 11 to 12), and
            // both 0 and 1 select the first character.
            ta.select(j > 0 ? j-1 : j, j > 0 ? j : j+1);
          }
        else return false;
        return true;
      }

    /**
     * For example, K 1 with a frame shows Save and Clear, while K 0 with a frame adds Open and
     * FindPos.
     */
    void cTextF(int K,String L)
      { Panel bbs = new Panel();
        bbs.setLayout(new FlowLayout(FlowLayout.LEFT));
              if (L != null)           bbs.add(new Label(L));
              if (iF != null)
	        { if ((K == 0) || (K==2)) bbs.add(ob);
	                                  bbs.add(sb);
	        }
              bbs.add(cb);
              if (K == 0) {bbs.add(post);bbs.add(fb);}

        setLayout(new BorderLayout());
        add("Center",ta);
        add("North",bbs);

        // The cast requires iF to be a Frame whenever it is not null.
        if (iF != null)
         { fdi  = new FileDialog((Frame)iF,"Open file");
           fdo  = new FileDialog((Frame)iF,"Save file",FileDialog.SAVE);
         }

        show();
      }

     public Source getSrc() {
	return StringStream.IString(ta.getText());
     }

     /**
      * With sel true, only the selected text is used; an empty selection prints a notice but still
      * returns a source over the empty string.
      */
     public Source getSrc(boolean sel) {
      if (sel)
       { String st = ta.getSelectedText();
         if (st.length() <= 0)
          OP.WrStr("Nothing selected\n");
         return Streams.StrmSrc(StringStream.OldB(st));
       }
      else
         return Streams.StrmSrc(StringStream.OldB(ta.getText()));
     }

       public void open(String fn)
         { int i = 2048;
           int h,no = 0;
           byte[] b = new byte[1];
          try
            { FileInputStream f  = new FileInputStream(fn) ;
              // The area is cleared before reading, so open replaces the text rather than adding
              // to it.
              h = f.available(); ta.replaceText("",0,ta.getText().length());
              if (h > i) i = h;
              char[] c = new char[i];
              do
               { int r = 0;
                 // no holds -1 once the stream ends, which stops this loop and the outer do-while.
                 // Each byte becomes one char.
                 for (h=0;(h < i) & (no != -1) && ((no = f.read(b)) != -1); h++)
                    { c[h] = (char)b[0];
                      // A CR is stored as a newline, and a LF right after it is overwritten. So CR
                      // LF gives one newline, while CR CR LF gives two.
                      if (c[h] == '\r')
                        { c[h] = '\n'; r++; }
                      else
                       { if ((r > 0) && ( c[h] == '\n'))
                           h--;
                         r = 0;
                       }
                    }
                 ta.appendText(String.copyValueOf(c,0,h));
               } while (no != -1);
              f.close();
            } catch (Exception e) { OP.WrStr("*** cannot read "+fn+"\n"); }
         }

     static final String newLine = System.getProperty("line.separator");
     /**
      * Holds the platform line separator as bytes, for example CR LF on Windows and LF on
      * Unix-like systems.
      */
     static byte[] NLbytes;
     static { int i = newLine.length(); NLbytes = new byte[i]; newLine.getBytes(0,i,NLbytes,0); }

         public void save(String fn)
         { if (fn == null) return;
           // This getBytes form keeps only the low eight bits of each char, so each character is
           // written as one byte.
           int i = ta.getText().length();
           byte[] c = new byte[i];
           ta.getText().getBytes(0,i,c,0);
          try
            { FileOutputStream f = new FileOutputStream(fn);
              if (f == null) return;
              // Each newline is written as the platform separator, so text loaded by open and
              // saved again gets native line endings.
              for(int k = 0; k < i; k++)
               if ((char)c[k] == '\n') f.write(NLbytes); else f.write(c[k]);
              f.close();
            } catch (Exception e) { OP.WrStr("*** cannot write "+fn+"\n"); }
         }

  }
