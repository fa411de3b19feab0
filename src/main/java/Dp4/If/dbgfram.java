/*
 * A breakpoint window that drives a Debug panel. The user enters a name, an invocation count and
 * entry/exit flags, adds the breakpoint to the list and to the Debug object, removes one or all,
 * and starts with GO. The list widget holds only names, and each button forwards to the matching
 * Debug method. The window is placed at the lower right of the screen, and closing it only hides
 * it.
 */
package Dp4.If;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.Toolkit;

public class dbgfram extends Frame {

 /**
  * Receives every breakpoint change and the GO action; it is never replaced after construction.
  */
 private Debug uw;

 Button GO= new Button("GO"),
        rm= new Button("remove"),
        ad= new Button("add"),
        RS= new Button("RESET"),
        rma=new Button("removeAll");

 Panel  bps=  new Panel(),
        bps1= new Panel(), bps11=new Panel(),bps12=new Panel(),
        bps2= new Panel(), bps21=new Panel(),bps22=new Panel(),bps23= new Panel(),
        bps3= new Panel();

 /**
  * Invocation count field, preset to " 1" so a breakpoint stops on its first invocation.
  */
 TextField tnt= new TextField(12), tnr= new TextField(" 1");

 List bpl= new List(1,false);
 Checkbox inx= new Checkbox("on entry",null,true),
          outx=new Checkbox("on exit");

 Dimension ScS= Toolkit.getDefaultToolkit().getScreenSize();
 
 public dbgfram(String t,Debug x) {

   super(t); uw= x;
 
   setLayout(new BorderLayout());
   bps.setLayout(new GridLayout(1,2));
   bps11.setLayout(new FlowLayout(FlowLayout.CENTER));
   bps11.add(rm);
   bps11.add(rma);
   bps1.setLayout(new BorderLayout());
   bps1.add("Center",bpl);
   bps1.add("South",bps11);
   bps.add(bps1);
   bps21.setLayout(new FlowLayout(FlowLayout.CENTER));
   bps21.add(new Label("Stop at "));
   bps21.add(tnt);
   bps22.setLayout(new FlowLayout(FlowLayout.LEFT));
   bps22.add(new Label("on",Label.RIGHT));
   bps22.add(tnr);
   bps22.add(new Label("th invocation",Label.LEFT));
   bps23.setLayout(new GridLayout(3,1));
   bps23.add(inx); bps23.add(outx); bps23.add(bps22);
   bps2.setLayout(new FlowLayout(FlowLayout.LEFT));
   bps2.add(bps21); bps2.add(bps23);
   bps12.setLayout(new FlowLayout(FlowLayout.CENTER));
   bps12.add(ad);
   bps2.add(bps12);
   bps.add(bps2);
   add("North",new Label("Breakpoints",Label.CENTER));
   add("Center",bps);
   bps3.setLayout(new FlowLayout(FlowLayout.CENTER));
   bps3.add(GO);
   add("South",bps3);
   pack();
   int h= ScS.height/3, w=ScS.width/2;
   // Lower third of the screen, right half: on 1024x768 this gives h=256 and w=512, so the frame
   // sits at 492,512 and is 502 by 246.
   reshape(w-20,2*h,w-10,h-10);

 }
 
 public boolean action(Event e, Object arg) {
   // Set when the entered name is already in the list, so it is not listed twice; Debug.add is
   // still called with the new flags and count.
   boolean found=false;
   int n= 0;
   if (e.target==GO) uw.Do();  else
   if (e.target==ad) {
     for (int i=0; i<bpl.countItems(); i++)
       if (bpl.getItem(i).equals(tnt.getText()))
         found=true;
     // Reads the first run of digits up to the next space, so " 1" gives 1 and "3 x" gives 3.
     // Without a digit, or with "12a", nothing is listed or registered.
     int i= 0; String s= tnr.getText();
     int sl= s.length();
     while (sl>i && !Character.isDigit(s.charAt(i))) i++;
     sl= s.indexOf(" ",i);
     sl= (sl>=i) ? sl : s.length();
     try { n= Integer.parseInt(s.substring(i,sl)); }
     catch (NumberFormatException x) { return true; }
     if (!found) bpl.addItem(tnt.getText());
     bpl.validate();
     // A count of 0 still lists the name but registers nothing with Debug.
     if (n>0) uw.add(tnt.getText(),inx.getState(),outx.getState(),n);
   } else
   if (e.target==RS) uw.reset();  else
   if (e.target==rm) {
     // Nothing happens unless an item is selected; the Debug entry is removed before the list row.
     if (bpl.getSelectedItem()!=null) {
       uw.rm(bpl.getSelectedItem());
       int i= bpl.getSelectedIndex();
       bpl.deselect(i);
       bpl.delItems(i,i);
       bpl.validate();
     }
   } else
   if (e.target==rma) {
     uw.rmAll();
     bpl.clear();
     bpl.validate();
   }
   // Every event except a failed count parse also passes on to the superclass.
   return super.action(e,arg);
 }
 
 public boolean handleEvent(Event ev) {
   switch (ev.id) {
     case Event.WINDOW_DESTROY:
       // Hiding rather than disposing keeps the breakpoint list for when the window is shown
       // again.
       hide();
       return false;
       
     default:
       return super.handleEvent(ev);
   }
 }
}
