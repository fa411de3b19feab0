/*
 * A panel for running a transducer. Do reads the root name, source text, option boxes, log list
 * and module path lines from the widgets, applies them as global settings, translates, and appends
 * the target text on success. Monitors are set on the default translator before the run and
 * detached at its end. The static counter uc gives each panel a distinct id, and rstuc resets it
 * so the next panel built is named "Use" again.
 */
package Dp4.If;

import Dp4.Base;
import Dp4.ModLoader;
import Dp4.NTprocMonT;
import Dp4.OP;
import Dp4.StrBuf;
import Dp4.Tools;
import Dp4.Translator;
import Dp4.trgts;

import Dp4x.Check;
import Dp4x.Trace;
import Dp4x.indStreamTrg;

import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;

/**
*  Standard window for using a transducer module
*/
public class UseWin extends Panel
{
 private static int uc=0;  // count UseWin panels to generate unique identifiers
 
 public String  id= "Use";

 Component  pF= null;
 
 TextF      src,ta;
 TextField  tf= new TextField(20);

 Checkbox   trace= new Checkbox("Trace"),
            check= new Checkbox("Check"),
            select=new Checkbox("Sel. only"),
            caps=  new Checkbox("Case sensitive");
 TextArea   Paths= new TextArea(2,40);
 /**
  * Index 0 is never listed, so list row k shows LogOpts[k+1] and maps to log level bit k+1; for
  * example "Timing" is row 6 and bit 7.
  */
 String[]   LogOpts= { null,"ComDefs","ModInst","ModWarn","Globals"," reserved"," reserved","Timing"," unused"," unused"," unused","LdExcpt","ModLoad" };
 List ll= new List(3,true);
 Panel cbp=     new Panel(), subpanf1= new Panel(),
       subpanf= new Panel(), tap=      new Panel(),
       spp1=    new Panel(), spp2=     new Panel();

 public UseWin() {}


 public UseWin(Component pf) {pF= pf; useWin();}
 

 public void Do() {
 // Standard action for transducer use
   if (tf.getText().length()==0) {
     // With an empty root name nothing is configured or translated.
     OP.WrStr("*** No root specified ***\n"); return;
   }
   if (check.getState()) NTprocMonT.set(Translator.defaultTranslator,new Check());
   if (trace.getState()) NTprocMonT.set(Translator.defaultTranslator,new Trace());
   NTprocMonT.All(Translator.defaultTranslator);

   // Every log level bit is set or cleared on each run, so bits chosen on an earlier run do not
   // linger.
   for (int i=0; i<LogOpts.length; i++) {
     if (ll.isSelected(i)) Base.LogLevel.set(i+1);
     else                  Base.LogLevel.clear(i+1);
   }

   Tools.setCap(caps.getState());

   String p= Paths.getText();
   int l= p.length();
   // Takes one path per line and reads "\r" as a line break. A text not starting with a line break
   // first passes "" to setModPath, and one trailing "/" is dropped from each line, so
   // "lib/\nmods" passes "", "lib", "mods". Parsing stops at the first line of at most one
   // character, such as a blank line.
   if (l>0) {
     p=p.replace('\r','\n');
     int nstart= p.indexOf('\n');
     if (nstart!=0) { ModLoader.setModPath(""); nstart= -1; }
     nstart++;
     int nend= p.indexOf('\n',nstart);
     if (nend==-1) nend=l;
     while (nend!=-1 & nend-nstart>1) {
       int nend1= nend;
       if (p.charAt(nend-1)=='/') nend1--;
       ModLoader.setModPath(p.substring(nstart,nend1));
       nstart=nend+1; nend=p.indexOf('\n',nstart);
       if (nend==-1 & l>nstart) nend=l;
     }
   }
   else ModLoader.setModPath("");

   long t= System.currentTimeMillis();

   // With "Sel. only" checked, only the selected part of the source is translated.
   trgts  result=       Tools.translate(src.getSrc(select.getState()),
                          tf.getText());

   if (Tools.isOk()) OP.WrStr(" OK"); else OP.WrStr(" ERROR(S)");
   OP.WrLn();

   if (Tools.isOk()) {
     StrBuf targ= new StrBuf();
     indStreamTrg.Tar2Strm(result.trg1,targ);
     ta.ta.setText(ta.ta.getText() + targ.toString());
   }

   // Detaches the monitor set above, so the next run starts without Check, Trace or a subclass's
   // monitor.
   NTprocMonT.set(Translator.defaultTranslator,null);
   NTprocMonT.No(Translator.defaultTranslator);

   t= System.currentTimeMillis()-t;
   // Printed only when "Timing" (row 6) is selected, as minutes:seconds.millis; 75123 ms prints
   // "1:15.123".
   if (ll.isSelected(6)) OP.WrStr(
                 "  "+t/60000+":"+
                 t/1000%60+"."+
                 t%1000/100+
                 t%100/10+
                 t%10+"\n");
 }


 public
 UseWin New(Component pf) {return new UseWin(pf); }


 /**
  * Any action from the log list reselects row 0, so "ComDefs" stays selected, and the event is
  * consumed.
  */
 public boolean action(Event e, Object arg) {
    if (e.target==ll) {
      ll.select(0);
      return true;
    }
    return false;
 }
 
 
 public void demo() {
   src.ta.setText("VAR i, j, k;\nBEGIN\n"+
                  "  READ i;\n  j:= 2*i+1;\n"+
                  "  IF j<>i+2 THEN k:=(i+j)DIV 12 ELSE k:= 72;\n"+
                  "  WRITE j;\n  WRITE j-2\nEND.");
   tf.setText("nanoPascal2C");
 }
 

 public static void rstuc() {uc=0;}


 public void show() {
   super.show(); tf.requestFocus();
 }
   

 void useWin() {
 
   // The first panel after a reset keeps "Use" and the second becomes "Use 2", since uc is read
   // before the increment.
   if (uc++!=0) id+= " "+uc;
 
   caps.setState(Tools.isCap());
   
   src= new TextF(0,"  Source: ",pF);
   cbp.setLayout(new GridLayout(3,1));
   cbp.add(trace); cbp.add(check); cbp.add(select); 
   spp1.setLayout(new BorderLayout());
   spp1.add("North",new Label("Log Options"));
   spp1.add("Center",ll);
   for (int i=1; i<LogOpts.length; i++) ll.addItem(LogOpts[i]);
   spp2.setLayout(new BorderLayout());
   spp2.add("North",new Label("Module search paths"));
   spp2.add("Center",Paths);
   subpanf1.setLayout(new GridLayout(3,1));
   subpanf1.add(new Label(" Root: "));
   subpanf1.add(tf);
   subpanf1.add(caps);
   subpanf.setLayout(new FlowLayout(FlowLayout.LEFT));
   subpanf.add(subpanf1);
   subpanf.add(cbp);
   subpanf.add(spp1);
   subpanf.add(spp2);
   ta= new TextF(1,"   Target: ",pF);
   setLayout(new BorderLayout());
   add("North",subpanf);
   tap.setLayout(new GridLayout(1,2));
   tap.add(src); tap.add(ta);
   add("Center",tap);
   tf.requestFocus();
 }
}
