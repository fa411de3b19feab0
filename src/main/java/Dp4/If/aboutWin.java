/*
 * An information panel with fixed labels at the top and a read-only text area below holding Java
 * and OS details. When constructed with a non-null parent it also lists the class path and working
 * directory, and on every show the current total and free memory; with a null parent those parts
 * are left out. The base text is built once in the constructor, and the memory part is added in
 * show.
 */
package Dp4.If;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.io.File;

/**
 * <br>About and information
 */
public final
class aboutWin extends Panel {

  Component parent;

  final Label l1= new Label("Depot4 for Java",Label.CENTER),
              l2= new Label("by M. Example",Label.CENTER),
              l3= new Label("maker@mail.example",Label.CENTER),
              l5= new Label("(c) M. Example 1997-2002",Label.CENTER),
              l6= new Label("Standard Interface V 1.9"+
                  "  (20-JUN-2002) - 'Non-swing version'",
                  Label.CENTER),
              l7= new Label("For more information resp. help see:",Label.CENTER),
              l8= new Label("http://depot4.example/Dp4Java.html",
                              Label.CENTER),
              l9= new Label("System information:",Label.LEFT);

  String sysinf;

  Panel p3= new Panel(),
        p4= new Panel();

  TextArea ta=new TextArea("");

  public aboutWin(Component pa) {
    parent= pa;
    sysinf= " System information:\n\n Java Version "+
            System.getProperty("java.version")+"\n "+
            System.getProperty("os.name")+" "+
            System.getProperty("os.version");
    // depot4 passes a null parent when running as an applet, so these properties are only read in
    // the application.
    if (parent!=null) {
      StringBuffer s= new StringBuffer(System.getProperty("java.class.path"));
      // Puts a line break and indent after each path separator; the inserted text holds no
      // separator, so the loop just steps over it. "a.jar:b.jar" on a ':' system becomes "a.jar:"
      // followed by "b.jar" on an indented line.
      for (int i=0; i<s.length(); i++)
        if (s.charAt(i)==File.pathSeparatorChar)
          s.insert(i+1,"\n            ");
      sysinf+= "\n CLASSPATH= "+s+
             "\n\n Working directory= "+System.getProperty("user.dir")+"\n\n";
    }
    p3.setLayout(new GridLayout(9,1));
    p3.setBackground(Color.white);
    p3.add(l1); p3.add(l2); p3.add(l3); p3.add(l5);
    p3.add(new Label("  ")); p3.add(l6); p3.add(l7); p3.add(l8);
    p4.setLayout(new FlowLayout());
    
    setLayout(new BorderLayout(20,2));
    add("North",p3);
    add("Center",ta);
    ta.setEditable(false);
  }


  public void show() {
    // Memory figures are read at each show, so they reflect the moment the panel is displayed.
    String stinf= "";
    if (parent!=null) stinf+=" Total memory "+
                             Runtime.getRuntime().totalMemory()+
                             "\n Free memory  "+
                             Runtime.getRuntime().freeMemory();
    ta.setText(sysinf+stinf);
    ta.validate();
    super.show();
  }
}
