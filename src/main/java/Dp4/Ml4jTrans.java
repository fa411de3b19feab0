/*
 * Compiles Ml4 grammar rules into Java parse classes at run time. parse reads every rule with a
 * recursive-descent reader into N trees, and rule turns each tree into class text, with gExp and
 * gSeq emitting the generated statements through o into b while scope and nts track bound names
 * and called nonterminals. Only after all rules are read are the files written and javac run on
 * them; each rule name is then rebound to the module loader so its next use loads the fresh class.
 */
package Dp4;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.util.Vector;

import javax.tools.ToolProvider;

/**
 * Translator of the rule language Ml4: every rule R of the input becomes R.java, compiled to
 * R.class in the working directory. Nothing is written when a rule has a fault.
 */
public class Ml4jTrans extends NTprocedure {
 /**
  * Node of a rule: k is '|' alternatives, ' ' sequence, '\'' literal, 'n' nonterminal (l its
  * label), '(' '[' '{' brackets, '@' call, '_' target of a name, '^' xapp (l its spec).
  */
 static class N {
   char k; String s, l; int pos;
   /**
    * For '|' the sequences, for ' ' the elements, for a bracket its single inner '|' node.
    */
   Vector v= new Vector();
   N(char k, int pos) {this.k= k; this.pos= pos;}
 }

 Translator tr;
 String s; int i;        // input and position
 StringBuffer b;         // code of the rule in hand
 int n, d;               // name counter, indentation
 /**
  * scope grows by two per named source element and is cut back at the end of each sequence.
  */
 Vector scope, nts;      // pairs name, variable in scope; nonterminals named

 public void init(Translator translator) {tr= translator;}

 public trgts parse(NonTermT t, Prs p) {
   Prs0 q= (Prs0)p;
   s= q.I.s; i= q.I.pos;
   Vector names= new Vector(), code= new Vector();
   try {
     // The whole rest of the input must be rules; reading stops only at its end or at a fault.
     for (skip(); i<s.length(); skip()) {
       int bg= i;
       String r= id();
       expect("=");
       // Without "->" the target tree is null and the generated rule returns a null target.
       N src= exp(true), trg= sym("->") ? exp(false) : null;
       expect(".");
       names.addElement(r);
       // The rule's own text from its name to the '.' becomes the first-line comment of the class.
       code.addElement(rule(r,s.substring(bg,i),src,trg));
     }
   } catch (IllegalArgumentException e) {
     OP.WrStr("*** "+e.getMessage()+"\n");
     q.I.pos= Math.min(i,s.length()); q.A= false;
     return new trgts();
   }
   q.I.pos= i;
   // Slots 0 to 4 hold the options; two rules R1 and R2 give length 7, with R1.java and R2.java in
   // slots 5 and 6.
   String[] a= new String[names.size()+5];
   a[0]= Base.LogLevel.get(6) ? "-Xlint" : "-nowarn"; a[1]= "-cp"; a[3]= "-d"; a[4]= ".";
   try {
     // The class path names where this class itself was loaded from plus the current class path,
     // so the generated "import Dp4.*" resolves.
     a[2]= new File(Ml4jTrans.class.getProtectionDomain().getCodeSource().getLocation().toURI())
           +File.pathSeparator+System.getProperty("java.class.path");
     for (int k=0; k<names.size(); k++) {
       a[k+5]= names.elementAt(k)+".java";
       FileWriter w= new FileWriter(a[k+5]);
       w.write((String)code.elementAt(k));
       w.close();
       OP.WrStr("-- "+a[k+5]+"\n");
     }
     ByteArrayOutputStream e= new ByteArrayOutputStream();
     // Warnings and notes are logged with the option Warnings, errors always.
     if (names.size()>0 && (ToolProvider.getSystemJavaCompiler().run(null,e,e,a)!=0 || Base.LogLevel.get(6)))
       OP.WrStr(e.toString());
   } catch (Exception e) {OP.WrStr("*** "+e+"\n");}
   // The rules go back to "not loaded", so the next use loads the new classes.
   for (int k=0; k<names.size(); k++) tr.installNT((String)names.elementAt(k),tr.ml);
   // A null loader makes ModLoader build a new one, since a loader keeps the classes it has
   // already defined and would return the old rule classes.
   ModLoader.ldr= null;
   return new trgts();
 }

 /**
  * The fault position becomes i, which parse hands back as the input position.
  */
 void err(String m, int at) {i= at; throw new IllegalArgumentException(m);}

 /**
  * At the end 0 comes back, which no test takes as a letter, blank or quote.
  */
 char ch() {return i<s.length() ? s.charAt(i) : 0;}

 /** white space and comments (* ... *) */
 void skip() {
   // Comments do not nest: the first "*)" closes one.
   while (Character.isWhitespace(ch()) || s.startsWith("(*",i))
     if (ch()=='(') {
       int e= s.indexOf("*)",i+2);
       if (e<0) err("comment not closed",i);
       i= e+2;
     } else i++;
 }

 boolean sym(String t) {
   skip();
   if (!s.startsWith(t,i)) return false;
   i+= t.length();
   return true;
 }

 void expect(String t) {if (!sym(t)) err("'"+t+"' expected",i);}

 String id() {
   skip();
   int bg= i;
   // '_' is not a letter or digit, so "ident_" stops before the '_' that the target side expects.
   if (Character.isLetter(ch())) while (Character.isLetterOrDigit(ch())) i++;
   if (i==bg) err("name expected",i);
   return s.substring(bg,i);
 }

 /**
  * Either quote opens a string, which runs to the next same quote with no escapes, so 'a"b' reads
  * as a"b.
  */
 String str() {
   skip();
   char c= ch();
   int e= s.indexOf(c,i+1);
   if ((c!='\'' && c!='"') || e<0) err("string expected",i);
   String r= s.substring(i+1,e);
   i= e+1;
   return r;
 }

 /**
  * At least one sequence always results; an empty one, as after a trailing '|', matches without
  * reading anything.
  */
 N exp(boolean src) {
   N a= new N('|',i);
   do {
     N q= new N(' ',i);
     for (N e= elem(src); e!=null; e= elem(src)) q.v.addElement(e);
     a.v.addElement(q);
   } while (sym("|"));
   return a;
 }

 /**
  * The first character picks the kind; any character with no meaning on this side, such as '|',
  * ')', '.' or the '-' of "->", ends the sequence by returning null.
  */
 N elem(boolean src) {
   skip();
   char c= ch();
   N e= new N(c,i);
   int j= "([{".indexOf(c);
   if (c=='\'' || c=='"') {e.k= '\''; e.s= str();}
   else if (j>=0) {i++; e.v.addElement(exp(src)); expect(")]}".substring(j,j+1));}
   else if (src && c=='@') {i++; e.s= call();}
   else if (!src && c=='^') {i++; e.s= id(); e.l= str();}
   else if (!Character.isLetter(c)) return null;
   else if (src) {
     e.k= 'n'; e.s= id();
     // In "l:nt" the first name is the label, under which the result is bound in scope.
     if (sym(":")) {e.l= e.s; e.s= id();}
   } else {e.k= '_'; e.s= id(); expect("_");}
   return e;
 }

 /** q.name(args): names, then any number of .name and (...) */
 String call() {
   // Parentheses are counted to balance, and quoted text inside them is skipped with backslash
   // escapes; reaching the end reports the fault at the start of the call.
   int bg= i;
   id();
   for (skip(); ; skip())
     if (ch()=='.' && i+1<s.length() && Character.isLetter(s.charAt(i+1))) {i++; id();}
     else if (ch()=='(') {
       int dp= 0;
       do {
         char c= ch(); i++;
         if (c=='(') dp++; else if (c==')') dp--;
         else if (c=='"' || c=='\'') {while (ch()!=c && ch()!=0) i+= ch()=='\\' ? 2 : 1; i++;}
         else if (c==0) err("')' expected",bg);
       } while (dp>0);
     } else return s.substring(bg,i).trim();
 }

 String rule(String r, String text, N src, N trg) {
   // Names restart from 1 for each rule; the body starts two levels deep, inside class and method.
   b= new StringBuffer(); n= 0; d= 2;
   scope= new Vector(); nts= new Vector();
   gExp(src,trg,"r");
   // Line breaks in the rule text become blanks so the comment stays on one line.
   StringBuffer h= new StringBuffer("// "+text.replace('\n',' ').replace('\r',' ')
     +"\nimport Dp4.*;\n\npublic final class "+r+" extends NTprocedure {\n\tprivate Translator translator;\n");
   // One field per distinct nonterminal, in order of first use, each registered in the generated
   // init.
   for (int k=0; k<nts.size(); k++) h.append("\tprivate NonTerm nt"+nts.elementAt(k)+";\n");
   h.append("\n\tpublic void init(Translator translator) {\n\t\tthis.translator= translator;\n"
     +"\t\ttranslator.installNT(\""+r+"\",this);\n");
   for (int k=0; k<nts.size(); k++)
     h.append("\t\tnt"+nts.elementAt(k)+"= translator.registNT(\""+nts.elementAt(k)+"\");\n");
   // The generated parse sets curNT to its own nonterminal around the body and returns r as trg1.
   return h.append("\t}\n\n\tpublic trgts parse(NonTermT nt, Prs prs) {\n\t\tPrs0 p= (Prs0)prs;\n"
     +"\t\ttrgts result= new trgts();\n\t\ttNode r= null;\n"
     +"\t\tNonTermT savedNT= translator.curNT;\n\t\ttranslator.curNT= nt;\n").append(b)
     .append("\t\ttranslator.curNT= savedNT;\n\t\tresult.trg1= r;\n\t\treturn result;\n\t}\n}\n")
     .toString();
 }

 /**
  * A line starting with "}" is indented one level less and a line ending in "{" raises the level
  * for the lines after it.
  */
 void o(String x) {
   if (x.startsWith("}")) d--;
   for (int k=0; k<d; k++) b.append('\t');
   b.append(x).append('\n');
   if (x.endsWith("{")) d++;
 }

 /** alternatives of src; the one that matched appends the target alternative of its number to tv */
 void gExp(N a, N t, String tv) {
   // A single alternative needs no backtrack point.
   int m= a.v.size();
   if (m>1) o("p.SetB();");
   for (int k=0; k<m; k++) {
     // A later alternative runs only when the earlier ones failed, after rewinding to the shared
     // mark.
     if (k>0) {o("if (!p.A) {"); o("p.BckTr();");}
     // The k-th source alternative builds the k-th target alternative; with none, nothing is
     // appended.
     gSeq((N)a.v.elementAt(k),t!=null && k<t.v.size() ? (N)t.v.elementAt(k) : null,tv);
     if (k>0) o("}");
   }
   // BckTr sets A true, so A is set back to false when every alternative failed; the mark is
   // dropped either way.
   if (m>1) {o("if (!p.A) { p.BckTr(); p.A= false; }"); o("p.DelB();");}
 }

 void gSeq(N q, N t, String tv) {
   int m= scope.size();
   // Every failing step breaks out of the labelled block, which also skips the target code emitted
   // at its end.
   String l= "s"+(++n), brk= "if (!p.A) break "+l+";";
   Vector br= new Vector();
   o(l+": {");
   for (int j=0; j<q.v.size(); j++) {
     N e= (N)q.v.elementAt(j);
     if (e.k=='\'') o("p.Lit("+jstr(e.s)+"); "+brk);
     else if (e.k=='@') o("p.SetB(); "+jcall(e.s)+"; if (!p.A) p.BckTr(); p.DelB();");
     else if (e.k=='n') {
       String x= "x"+(++n);
       if (!nts.contains(e.s)) nts.addElement(e.s);
       o("trgts "+x+"= nt"+e.s+".P.parse(nt"+e.s+",p); "+brk);
       // The result variable is bound under the label when there is one, else under the
       // nonterminal's name.
       scope.addElement(e.l!=null ? e.l : e.s);
       scope.addElement(x);
     } else {
       String x= "t"+(++n);
       br.addElement(x);
       // The n-th bracket of the source sequence pairs with the n-th bracket of the target
       // sequence.
       N tb= bracket(t,br.size()), in= (N)e.v.elementAt(0);
       o("tNode "+x+"= null;");
       if (e.k=='[') o("p.SetB();");
       if (e.k=='{') {o("while (true) {"); o("p.SetB();");}
       gExp(in,tb==null ? null : (N)tb.v.elementAt(0),x);
       // '(' failing fails the sequence; '[' rewinds and goes on; '{' repeats until a round fails,
       // then rewinds that round and stops.
       if (e.k=='(') o(brk);
       if (e.k=='[') {o("if (!p.A) p.BckTr();"); o("p.DelB();");}
       if (e.k=='{') {o("if (!p.A) { p.BckTr(); p.DelB(); break; }"); o("p.DelB();"); o("}");}
     }
   }
   // k counts the target brackets used so far.
   for (int j=0, k=0; t!=null && j<t.v.size(); j++) {
     N e= (N)t.v.elementAt(j);
     String x= e.k=='\'' ? "new CharacterTarget("+jstr(e.s)+")" : null;
     if (e.k=='_') {
       x= find(e.s);
       if (x==null) err(e.s+" not in scope",e.pos);
       // Wrapping in an XtNode means apptN links the wrapper, not the nonterminal's own list.
       x= "new XtNode("+x+".trg1)";
     }
     // The xapp is applied to the list built so far and replaces it.
     if (e.k=='^') o(tv+"= Chars.Xapp(translator,"+jstr(e.s)+","+tv+","+jstr(e.l)+");");
     else if (x==null) {
       // Target brackets take the source bracket variables in order; one more than there are
       // source brackets is a fault.
       if (++k>br.size()) err("no source bracket for this target bracket",e.pos);
       x= (String)br.elementAt(k-1);
     }
     if (x!=null) o(tv+"= tNode.apptN("+tv+","+x+");");
   }
   o("}");
   // Names bound inside this sequence leave scope here.
   scope.setSize(m);
 }

 /** the k-th bracket of target sequence t */
 static N bracket(N t, int k) {
   for (int j=0; t!=null && j<t.v.size(); j++) {
     N e= (N)t.v.elementAt(j);
     // Only bracket elements are counted; other target elements are passed over.
     if ("([{".indexOf(e.k)>=0 && --k==0) return e;
   }
   return null;
 }

 /** the variable of the innermost occurrence of name in scope */
 String find(String name) {
   // Searching from the end finds the latest binding: with scope ident,x2,ident,x5 the name ident
   // gives x5.
   for (int k= scope.size()-2; k>=0; k-= 2)
     if (scope.elementAt(k).equals(name)) return (String)scope.elementAt(k+1);
   return null;
 }

 /** a literal; \n, \t and \\ in it stay newline, tab and backslash */
 static String jstr(String x) {
   StringBuffer j= new StringBuffer("\"");
   for (int k=0; k<x.length(); k++) {
     char c= x.charAt(k);
     // Backslash-n becomes the Java escape \n, while any other backslash and every double quote
     // are escaped, so \q gives "\\q".
     if (c=='\\' && k+1<x.length() && "nt\\".indexOf(x.charAt(k+1))>=0) j.append(c).append(x.charAt(++k));
     else if (c=='"' || c=='\\') j.append('\\').append(c);
     else j.append(c);
   }
   return j.append('"').toString();
 }

 /** the Java text of a call: names in scope stand for their trg0, a leading translate for Tools.translate */
 String jcall(String c) {
   StringBuffer j= new StringBuffer();
   for (int k=0, e; k<c.length(); k= e) {
     char h= c.charAt(k);
     e= k+1;
     if (Character.isJavaIdentifierStart(h)) {
       while (e<c.length() && Character.isJavaIdentifierPart(c.charAt(e))) e++;
       // A name just after '.' is a member name and is never replaced.
       String w= c.substring(k,e), x= k>0 && c.charAt(k-1)=='.' ? null : find(w);
       // With ident bound to x2, "emit(ident)" becomes "emit(x2.trg0)", and "translate(s)" becomes
       // "Tools.translate(s)".
       j.append(k==0 && w.equals("translate") ? "Tools.translate" : x!=null ? x+".trg0" : w);
     } else {
       if (h=='"' || h=='\'') {
         while (e<c.length() && c.charAt(e)!=h) e+= c.charAt(e)=='\\' ? 2 : 1;
         e= Math.min(e+1,c.length());
       }
       j.append(c.substring(k,e));
     }
   }
   return j.toString();
 }
}
