// nanoPascal2C = @ Dp4x.indStreamTrg.install()     'VAR' ident { ',' ident } ';' 'BEGIN' npStat { ';' npStat } 'END' '.'   -> '#include <stdio.h>\n\nint main(void) {' ^I'+' '\nint ' ident_ { ', ' ident_ } ';'      npStat_ { npStat_ } '\nreturn 0;' ^I'-' '\n}\n' .
import Dp4.*;

public final class nanoPascal2C extends NTprocedure {
	private Translator translator;
	private NonTerm ntident;
	private NonTerm ntnpStat;

	public void init(Translator translator) {
		this.translator= translator;
		translator.installNT("nanoPascal2C",this);
		ntident= translator.registNT("ident");
		ntnpStat= translator.registNT("npStat");
	}

	public trgts parse(NonTermT nt, Prs prs) {
		Prs0 p= (Prs0)prs;
		trgts result= new trgts();
		tNode r= null;
		NonTermT savedNT= translator.curNT;
		translator.curNT= nt;
		s1: {
			// BckTr leaves A true, so a failing @ call never stops the rule.
			p.SetB(); Dp4x.indStreamTrg.install(); if (!p.A) p.BckTr(); p.DelB();
			p.Lit("VAR"); if (!p.A) break s1;
			trgts x2= ntident.P.parse(ntident,p); if (!p.A) break s1;
			// t3 collects ", " plus the target of each further ident, and is placed after the
			// first ident.
			tNode t3= null;
			while (true) {
				p.SetB();
				s4: {
					p.Lit(","); if (!p.A) break s4;
					trgts x5= ntident.P.parse(ntident,p); if (!p.A) break s4;
					t3= tNode.apptN(t3,new CharacterTarget(", "));
					t3= tNode.apptN(t3,new XtNode(x5.trg1));
				}
				// A failed round rewinds to before its ',' and leaves the loop with A true, so
				// only the following ';' can fail the rule.
				if (!p.A) { p.BckTr(); p.DelB(); break; }
				p.DelB();
			}
			p.Lit(";"); if (!p.A) break s1;
			p.Lit("BEGIN"); if (!p.A) break s1;
			trgts x6= ntnpStat.P.parse(ntnpStat,p); if (!p.A) break s1;
			tNode t7= null;
			while (true) {
				p.SetB();
				s8: {
					p.Lit(";"); if (!p.A) break s8;
					trgts x9= ntnpStat.P.parse(ntnpStat,p); if (!p.A) break s8;
					t7= tNode.apptN(t7,new XtNode(x9.trg1));
				}
				if (!p.A) { p.BckTr(); p.DelB(); break; }
				p.DelB();
			}
			p.Lit("END"); if (!p.A) break s1;
			p.Lit("."); if (!p.A) break s1;
			// Targets are built only after the whole source matched; "VAR a, b; BEGIN s END."
			// gives the header, "\nint a, b;", s, then "\nreturn 0;" and the closing brace.
			r= tNode.apptN(r,new CharacterTarget("#include <stdio.h>\n\nint main(void) {"));
			r= Chars.Xapp(translator,"I",r,"+");
			r= tNode.apptN(r,new CharacterTarget("\nint "));
			r= tNode.apptN(r,new XtNode(x2.trg1));
			r= tNode.apptN(r,t3);
			r= tNode.apptN(r,new CharacterTarget(";"));
			r= tNode.apptN(r,new XtNode(x6.trg1));
			r= tNode.apptN(r,t7);
			r= tNode.apptN(r,new CharacterTarget("\nreturn 0;"));
			r= Chars.Xapp(translator,"I",r,"-");
			r= tNode.apptN(r,new CharacterTarget("\n}\n"));
		}
		// Every break lands before this line, so curNT is restored on failure as well.
		translator.curNT= savedNT;
		result.trg1= r;
		return result;
	}
}
