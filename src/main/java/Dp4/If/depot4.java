/*
 * The main applet, which main also runs as a standalone application. init builds a card panel with
 * About, Use, translator, add and log pages, a choice to switch pages, Do, Quit and List buttons,
 * and a log area that receives OP output. The Do button runs the Do of whichever page the choice
 * names. Whether isFr is set decides between exiting and hiding, between reading Depot4.cfg and
 * presetting applet implementations, and whether a demo is loaded.
 */
package Dp4.If;

import Dp4.ListNT;
import Dp4.OP;
import Dp4.config;

import java.applet.Applet;
import java.awt.Button;
import java.awt.CardLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Toolkit;

/**
 * <br>main applet frame
 */
public class depot4 extends Applet {
 final String VersionString=
        "  Depot4 for Java 1.9  ";
 /**
  * Set by main to the application frame; null when running as an applet.
  */
 static Component isFr= null;
 
 
 static Dimension ScS= Toolkit.getDefaultToolkit().getScreenSize();
 
 Choice crd= new Choice();
 Panel  cl= new Panel();
 Button qb= new Button("Quit"),
        lb= new Button("List"),
        db= new Button("Do");

 UseWin uw,dw=null;
 TraWin tw;TraFWin tfw;
 AddWin aw;
 TextF  log,log2;
 
/// choice of subpanel
 public boolean action(Event e, Object arg) {

   if (e.target==crd) {
     // The Debug page is created on its first selection and then kept, with id "Debug" so its card
     // name matches the choice item.
     if (((String) arg).equals("Debug") && dw==null) {
       Debug dd= new Debug();
       dw= dd.New(isFr);
       dw.id= "Debug";
       cl.add(dw.id,dw);
     }
     (((CardLayout)cl.getLayout())).show(cl,(String) arg);
     // The second log page shows a copy of the main log taken at selection time.
     if (((String) arg).equals("Show Log")) log2.ta.setText(log.ta.getText());
   } else
   /// Quit button or 'X'
   if (e.target==qb || e.id==Event.WINDOW_DESTROY) {
     if (isFr!=null) {
       System.exit(0);
     } else {
       getParent().hide();
     }
   } else
   /// List of standard nonterminal definitions
   if (e.target==lb) {
     ListNT.list();
   } else
   if (e.target==db) {
     // Matches the choice text to page ids. The first six cards are fixed, so any card from index
     // 6 on is cast to UseWin and run if its id matches.
     if (crd.getSelectedItem().equals(uw.id)) uw.Do(); else
     if (crd.getSelectedItem().equals(tw.id)) tw.Do(); else
     if (crd.getSelectedItem().equals(tfw.id)) tfw.Do(); else
     if (crd.getSelectedItem().equals(aw.id)) aw.Do(); else
     if (dw!=null && crd.getSelectedItem().equals(dw.id)) dw.Do(); else
     if (crd.getSelectedItem().equals("Show Log")) log2.ta.setText(log.ta.getText()); else
     for (int j=6; j<cl.countComponents(); j++)
       if (crd.getSelectedItem().equals(((UseWin) cl.getComponent(j)).id))
         ((UseWin) cl.getComponent(j)).Do();
   }
   return super.action(e,arg);
 }
 
 
 public String getAppletInfo() {
 
   return "\n\n\t\tDepot4 interface\n by Max Example 1997-98\n";
 }
 
 
 /**
  * Action events go to action; all other events except window closing return false without
  * reaching the superclass.
  */
 public boolean handleEvent(Event ev) {
   switch (ev.id)  {
     case Event.WINDOW_DESTROY:
       if (isFr!=null) System.exit(0);
       return super.handleEvent(ev);
       
     case Event.ACTION_EVENT:
       return action(ev,ev.arg);
       
     default:
       return false;
   }
 }
 

 public void init() {
 
   // Loads these classes up front; any failure is ignored.
   try {
     Class.forName("Dp4.StringStream");
     Class.forName("Dp4.XtNode");
     Class.forName("Dp4.Chars");
     Class.forName("Dp4.trgts");
     Class.forName("Dp4.config");
   } catch (Exception e) {}
 
   Panel p1= new Panel();

   log= new TextF(1,"    Log: ",isFr);
   log2= new TextF(2,"    Log: ",isFr);

   GridBagLayout gbl= new GridBagLayout();
   setLayout(gbl);
   GridBagConstraints gbc= new GridBagConstraints();
   // Each component takes its own full-width row.
   gbc.gridwidth= GridBagConstraints.REMAINDER;
   gbc.weightx=   1.0;
   gbc.fill=      GridBagConstraints.HORIZONTAL;
   gbc.insets=    new Insets(5,5,0,5);
  
   cl.setLayout(new CardLayout());
   cl.add("About",new aboutWin(isFr));

   tw=  new TraWin(isFr);
   tfw= new TraFWin(isFr);
   // The application reads its settings from Depot4.cfg; the applet instead maps "ident" and "id"
   // to Dp4.idForApplet.
   if (isFr!=null) config.read("Depot4.cfg");
   else {
     config.setImplementation("ident","Dp4.idForApplet");
     config.setImplementation("id","Dp4.idForApplet");
   }
   // Resetting the counter makes this panel's id "Use", the name that init selects at its end.
   UseWin.rstuc();
   uw=new UseWin(isFr);
   aw=new AddWin(isFr,cl,crd);

   cl.add(uw.id,uw);
   cl.add(tw.id,tw);
   cl.add(aw.id,aw);
   cl.add(tfw.id,tfw);
   cl.add("Show Log",log2);

   crd.addItem("About");
   crd.addItem(uw.id);
   crd.addItem(tw.id);
   crd.addItem(tfw.id);
   crd.addItem("Show Log");
   crd.addItem(aw.id);
   crd.addItem("Debug");
   p1.setLayout(new FlowLayout(FlowLayout.LEFT));
   p1.add(crd);
   p1.add(db);
   p1.add(qb);
   
   VersionLabel p1l= new VersionLabel(VersionString,Color.yellow);
   p1.add(p1l);

   p1.add(lb);
   gbc.fill=   GridBagConstraints.HORIZONTAL;
   gbl.setConstraints(p1,gbc);
   add(p1);
   // Only the card panel gets vertical weight, so it takes the extra height while the log keeps
   // its own.
   gbc.weighty= 2.0;
   gbc.fill=   GridBagConstraints.BOTH;
   gbl.setConstraints(cl,gbc);
   add(cl);
   // From here on, OP output is written into the bottom log area.
   OP.act= new OPT(log.ta);
   gbc.weighty= 0.0;
   gbl.setConstraints(log,gbc);
   add(log);
   
 /// preset our little sample
   if (isFr==null) uw.demo();
   crd.select("Use");
   ((CardLayout)cl.getLayout()).show(cl,"Use");
 }
 

/**
 * mk a frame without appletviewer
 */
 public static void main(String args[]) {
   // Setting isFr before init makes init take the application branches.
   Frame Fr= new fram(" Depot4 ");
   isFr= Fr;
   depot4 Dp4If= new depot4();
   Dp4If.init();
   Dp4If.start();
   Fr.add("Center",Dp4If);
   Fr.pack();
/* the following by hand because we do not
 * use dp4applet within appletviewer
 * and therefore have no width and/or height
 */
   Fr.reshape(20,60,ScS.width-60,ScS.height-100);
   Fr.show();
 }


 /**
  * start and stop show and hide the applet itself.
  */
 public void start() {
   show();
 }


 public void stop() {
   hide();
 }
}
