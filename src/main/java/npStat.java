// npStat = 'READ' ident | 'WRITE' npExpr   | 'IF' npExpr 'THEN' npStat [ 'ELSE' npStat ] | 'WHILE' npExpr 'DO' npStat   | 'BEGIN' npStat { ';' npStat } 'END' | ident ':=' npExpr   -> '\nscanf("%d", &' ident_ ');' | '\nprintf("%d\\n", ' npExpr_ ');'   | '\nif (' npExpr_ ')' ^I'+' npStat_ ^I'-' [ '\nelse' ^I'+' npStat_ ^I'-' ]   | '\nwhile (' npExpr_ ')' ^I'+' npStat_ ^I'-'   | '\n{' ^I'+' npStat_ { npStat_ } ^I'-' '\n}' | '\n' ident_ ' = ' npExpr_ ';' .
import Dp4.*;

/**
 * Parses one statement of the source language and builds its C target text, trying six
 * alternatives in a fixed order: READ, WRITE, IF, WHILE, BEGIN…END, and last an assignment. One
 * backtrack point is set on entry, and each failed alternative is rewound to it before the next is
 * tried. Target pieces are appended to r only after every source item of an alternative has
 * matched. The rule calls itself through ntnpStat for nested statements. Chars.Xapp with "I" and
 * "+" or "-" inserts markers that an indentation target, such as indStreamTrg, turns into deeper
 * or shallower indentation. init must run before parse, because parse dereferences the handles
 * that init registers.
 */
public final class npStat extends NTprocedure {
	private Translator translator;
	private NonTerm ntident;
	private NonTerm ntnpExpr;
	private NonTerm ntnpStat;

	public void init(Translator translator) {
		this.translator= translator;
		translator.installNT("npStat",this);
		ntident= translator.registNT("ident");
		ntnpExpr= translator.registNT("npExpr");
		ntnpStat= translator.registNT("npStat");
	}

	public trgts parse(NonTermT nt, Prs prs) {
		Prs0 p= (Prs0)prs;
		trgts result= new trgts();
		tNode r= null;
		// curNT is swapped for this call and restored near the end, so nested rule calls see their
		// own nonterminal. No early return skips that restore.
		NonTermT savedNT= translator.curNT;
		translator.curNT= nt;
		p.SetB();
		s1: {
			p.Lit("READ"); if (!p.A) break s1;
			trgts x2= ntident.P.parse(ntident,p); if (!p.A) break s1;
			// Reaching here means READ and the identifier both matched, so r is still null and
			// this is its first piece.
			r= tNode.apptN(r,new CharacterTarget("\nscanf(\"%d\", &"));
			r= tNode.apptN(r,new XtNode(x2.trg1));
			r= tNode.apptN(r,new CharacterTarget(");"));
		}
		// Each later block runs only when p.A is false, that is, when every earlier alternative
		// failed. BckTr rewinds the input to the entry point first.
		if (!p.A) {
			p.BckTr();
			s3: {
				p.Lit("WRITE"); if (!p.A) break s3;
				trgts x4= ntnpExpr.P.parse(ntnpExpr,p); if (!p.A) break s3;
				r= tNode.apptN(r,new CharacterTarget("\nprintf(\"%d\\n\", "));
				r= tNode.apptN(r,new XtNode(x4.trg1));
				r= tNode.apptN(r,new CharacterTarget(");"));
			}
		}
		if (!p.A) {
			p.BckTr();
			s5: {
				p.Lit("IF"); if (!p.A) break s5;
				trgts x6= ntnpExpr.P.parse(ntnpExpr,p); if (!p.A) break s5;
				p.Lit("THEN"); if (!p.A) break s5;
				trgts x7= ntnpStat.P.parse(ntnpStat,p); if (!p.A) break s5;
				tNode t8= null;
				// An inner point makes ELSE optional. If ELSE or its statement fails, BckTr
				// rewinds to just after the THEN statement and also sets p.A back to true, as
				// RuntimeTest checks, so the IF still succeeds with t8 null.
				p.SetB();
				s9: {
					p.Lit("ELSE"); if (!p.A) break s9;
					trgts x10= ntnpStat.P.parse(ntnpStat,p); if (!p.A) break s9;
					t8= tNode.apptN(t8,new CharacterTarget("\nelse"));
					t8= Chars.Xapp(translator,"I",t8,"+");
					t8= tNode.apptN(t8,new XtNode(x10.trg1));
					t8= Chars.Xapp(translator,"I",t8,"-");
				}
				if (!p.A) p.BckTr();
				p.DelB();
				r= tNode.apptN(r,new CharacterTarget("\nif ("));
				r= tNode.apptN(r,new XtNode(x6.trg1));
				r= tNode.apptN(r,new CharacterTarget(")"));
				// For example, "IF j THEN k := 72" gives "\nif (", j, ")", a raise marker, "\nk =
				// 72;", and a lower marker. Printed through the indentation target this becomes
				// "if (j)" with "  k = 72;" on the next line.
				r= Chars.Xapp(translator,"I",r,"+");
				r= tNode.apptN(r,new XtNode(x7.trg1));
				r= Chars.Xapp(translator,"I",r,"-");
				r= tNode.apptN(r,t8);
			}
		}
		if (!p.A) {
			p.BckTr();
			s11: {
				p.Lit("WHILE"); if (!p.A) break s11;
				trgts x12= ntnpExpr.P.parse(ntnpExpr,p); if (!p.A) break s11;
				p.Lit("DO"); if (!p.A) break s11;
				trgts x13= ntnpStat.P.parse(ntnpStat,p); if (!p.A) break s11;
				r= tNode.apptN(r,new CharacterTarget("\nwhile ("));
				r= tNode.apptN(r,new XtNode(x12.trg1));
				r= tNode.apptN(r,new CharacterTarget(")"));
				r= Chars.Xapp(translator,"I",r,"+");
				r= tNode.apptN(r,new XtNode(x13.trg1));
				r= Chars.Xapp(translator,"I",r,"-");
			}
		}
		if (!p.A) {
			p.BckTr();
			s14: {
				p.Lit("BEGIN"); if (!p.A) break s14;
				trgts x15= ntnpStat.P.parse(ntnpStat,p); if (!p.A) break s14;
				tNode t16= null;
				// Each ';' npStat pair gets its own point. When it fails, the input is rewound to
				// before the ';' and the loop ends, so "BEGIN s END" leaves t16 null.
				while (true) {
					p.SetB();
					s17: {
						p.Lit(";"); if (!p.A) break s17;
						trgts x18= ntnpStat.P.parse(ntnpStat,p); if (!p.A) break s17;
						t16= tNode.apptN(t16,new XtNode(x18.trg1));
					}
					if (!p.A) { p.BckTr(); p.DelB(); break; }
					p.DelB();
				}
				// If END is missing, p.A is false and control falls through to the assignment
				// alternative after a rewind.
				p.Lit("END"); if (!p.A) break s14;
				r= tNode.apptN(r,new CharacterTarget("\n{"));
				r= Chars.Xapp(translator,"I",r,"+");
				r= tNode.apptN(r,new XtNode(x15.trg1));
				r= tNode.apptN(r,t16);
				r= Chars.Xapp(translator,"I",r,"-");
				r= tNode.apptN(r,new CharacterTarget("\n}"));
			}
		}
		if (!p.A) {
			p.BckTr();
			s19: {
				trgts x20= ntident.P.parse(ntident,p); if (!p.A) break s19;
				p.Lit(":="); if (!p.A) break s19;
				trgts x21= ntnpExpr.P.parse(ntnpExpr,p); if (!p.A) break s19;
				r= tNode.apptN(r,new CharacterTarget("\n"));
				r= tNode.apptN(r,new XtNode(x20.trg1));
				r= tNode.apptN(r,new CharacterTarget(" = "));
				r= tNode.apptN(r,new XtNode(x21.trg1));
				r= tNode.apptN(r,new CharacterTarget(";"));
			}
		}
		// When every alternative failed, the input goes back to the entry position. p.A must be
		// forced false because BckTr sets it true. In this case r is null.
		if (!p.A) { p.BckTr(); p.A= false; }
		p.DelB();
		translator.curNT= savedNT;
		result.trg1= r;
		return result;
	}
}
