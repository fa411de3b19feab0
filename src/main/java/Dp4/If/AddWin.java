/*
 * Shows a text field for the fully qualified name of a UseWin class. Do loads that class by
 * reflection, builds a throwaway instance with its no-argument constructor, and asks it through
 * New for the real window bound to iF. It then registers that window under its id in both where
 * and ch.
 */
package Dp4.If;

import Dp4.Messages;
import Dp4.OP;

import java.awt.Choice;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

public class AddWin extends Panel
  { public String id = "Add Use window";
    TextField tf = new TextField(20);
    Component iF;
    Panel where;
    Choice ch;

    public AddWin(Component I,Panel W,Choice C)
     { iF = I; where = W; ch = C;
       setLayout(new FlowLayout(FlowLayout.LEFT));
       add(new Label("      Name of new Use class:"));
       add(tf);
       add(new Label("             "));
     }

    public void Do()
     { UseWin uw = null;
       try
        { Class cls = Class.forName(tf.getText());
          // The cast throws if the named class is not a UseWin, and the catch below handles that
          // like any other failure.
          uw = (UseWin)cls.newInstance();
          uw = uw.New(iF);
        }catch(Exception e)
         { OP.WrStr( Messages.no[0]+tf.getText()+Messages.no[1]+"\n ---> "+e+"\n");
           // A failure to load, instantiate, cast or run New prints a message and returns before
           // anything is added.
           return;
         }
       where.add(uw.id,uw); where.validate(); ch.addItem(uw.id);
       ch.validate(); ch.show();
     }
  }
