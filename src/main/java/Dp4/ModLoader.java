package Dp4;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Vector;

/**
 * Real procedure of every nonterminal not yet loaded: loads its module from the search paths,
 * installs it and parses with it.
 */
public class ModLoader extends NTprocedure {
 static Vector path= new Vector();
 static ClassLoader ldr= null;
 Translator tr;

 ModLoader(Translator tr) {this.tr= tr;}

 /** "" empties the list, any other argument adds a directory */
 public static void setModPath(String p) {
   if (p.length()==0) path.removeAllElements(); else path.addElement(p);
   ldr= null;
 }

 public trgts parse(NonTermT t, Prs p) {
   NonTerm n= (NonTerm)t;
   // The class pushed by pushNT comes first, then the config table, then the nonterminal's own
   // name.
   String c= n.cls!=null ? n.cls : (String)config.tab.get(n.name);
   if (c==null) c= n.name;
   if (Base.LogLevel.get(12)) OP.WrStr("-- load "+n.name+" from class "+c+"\n");
   NTprocedure m;
   try {
     if (ldr==null) {
       // With no path only the working directory is searched; path entries replace it.
       URL[] u= new URL[Math.max(path.size(),1)];
       u[0]= new File(".").toURI().toURL();
       for (int i=0; i<path.size(); i++) u[i]= new File((String)path.elementAt(i)).toURI().toURL();
       // Classes the parent loader can see are found there first.
       ldr= new URLClassLoader(u,ModLoader.class.getClassLoader());
     }
     // The loader is kept for later loads until ldr is reset.
     m= (NTprocedure)ldr.loadClass(c).newInstance();
   } catch (Exception e) {
     // A module that cannot be loaded fails this parse step.
     OP.WrStr("*** module "+n.name+" not found\n");
     if (Base.LogLevel.get(11)) OP.WrStr(" ---> "+e+"\n");
     ((Prs0)p).A= false;
     return new trgts();
   }
   // This loader stops being the procedure, so later calls go straight to the module.
   tr.installNT(n.name,m);
   m.init(tr);
   if (Base.LogLevel.get(2)) OP.WrStr("-- installed "+n.name+": "+n.impname+"\n");
   // The module's init may install another procedure, so the call goes through n.proc.
   return n.proc.parse(t,p);
 }
}
