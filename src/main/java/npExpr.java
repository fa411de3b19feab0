// npExpr = npFactor { ( '+' | '-' | '*' | 'DIV' | 'OR' | 'AND'                     | '=' | '<>' | '<=' | '>=' | '<' | '>' ) npFactor }   -> npFactor_ { ( '+' | '-' | '*' | '/' | ' || ' | ' && '                  | ' == ' | ' != ' | ' <= ' | ' >= ' | ' < ' | ' > ' ) npFactor_ } .
import Dp4.*;

public final class npExpr extends NTprocedure {
	private Translator translator;
	private NonTerm ntnpFactor;

	public void init(Translator translator) {
		this.translator= translator;
		translator.installNT("npExpr",this);
		ntnpFactor= translator.registNT("npFactor");
	}

	public trgts parse(NonTermT nt, Prs prs) {
		Prs0 p= (Prs0)prs;
		trgts result= new trgts();
		tNode r= null;
		NonTermT savedNT= translator.curNT;
		translator.curNT= nt;
		s1: {
			// The first factor is required; a failure here fails the whole expression.
			trgts x2= ntnpFactor.P.parse(ntnpFactor,p); if (!p.A) break s1;
			tNode t3= null;
			// Each round tries one operator followed by a factor; a round that fails rewinds to
			// before its operator and ends the loop.
			while (true) {
				p.SetB();
				s4: {
					tNode t5= null;
					// The operators are tried in order, each after rewinding to this mark.
					p.SetB();
					s6: {
						p.Lit("+"); if (!p.A) break s6;
						t5= tNode.apptN(t5,new CharacterTarget("+"));
					}
					if (!p.A) {
						p.BckTr();
						s7: {
							p.Lit("-"); if (!p.A) break s7;
							t5= tNode.apptN(t5,new CharacterTarget("-"));
						}
					}
					if (!p.A) {
						p.BckTr();
						s8: {
							p.Lit("*"); if (!p.A) break s8;
							t5= tNode.apptN(t5,new CharacterTarget("*"));
						}
					}
					if (!p.A) {
						p.BckTr();
						s9: {
							// Word operators do not match when a letter or digit follows, so
							// "DIVx" is not read as DIV.
							p.Lit("DIV"); if (!p.A) break s9;
							t5= tNode.apptN(t5,new CharacterTarget("/"));
						}
					}
					if (!p.A) {
						p.BckTr();
						s10: {
							p.Lit("OR"); if (!p.A) break s10;
							t5= tNode.apptN(t5,new CharacterTarget(" || "));
						}
					}
					if (!p.A) {
						p.BckTr();
						s11: {
							p.Lit("AND"); if (!p.A) break s11;
							t5= tNode.apptN(t5,new CharacterTarget(" && "));
						}
					}
					if (!p.A) {
						p.BckTr();
						s12: {
							p.Lit("="); if (!p.A) break s12;
							t5= tNode.apptN(t5,new CharacterTarget(" == "));
						}
					}
					if (!p.A) {
						p.BckTr();
						s13: {
							// "<>" and "<=" come before "<": otherwise "<" would match first and
							// the factor would then fail at '>' or '='.
							p.Lit("<>"); if (!p.A) break s13;
							t5= tNode.apptN(t5,new CharacterTarget(" != "));
						}
					}
					if (!p.A) {
						p.BckTr();
						s14: {
							p.Lit("<="); if (!p.A) break s14;
							t5= tNode.apptN(t5,new CharacterTarget(" <= "));
						}
					}
					if (!p.A) {
						p.BckTr();
						s15: {
							p.Lit(">="); if (!p.A) break s15;
							t5= tNode.apptN(t5,new CharacterTarget(" >= "));
						}
					}
					if (!p.A) {
						p.BckTr();
						s16: {
							p.Lit("<"); if (!p.A) break s16;
							t5= tNode.apptN(t5,new CharacterTarget(" < "));
						}
					}
					if (!p.A) {
						p.BckTr();
						s17: {
							p.Lit(">"); if (!p.A) break s17;
							t5= tNode.apptN(t5,new CharacterTarget(" > "));
						}
					}
					// BckTr sets A true, so A is set back to false when no operator matched.
					if (!p.A) { p.BckTr(); p.A= false; }
					p.DelB();
					if (!p.A) break s4;
					trgts x18= ntnpFactor.P.parse(ntnpFactor,p); if (!p.A) break s4;
					// The operator target is appended only once its factor has matched too, so "a
					// + )" keeps just a and leaves "+ )" to the caller.
					t3= tNode.apptN(t3,t5);
					t3= tNode.apptN(t3,new XtNode(x18.trg1));
				}
				if (!p.A) { p.BckTr(); p.DelB(); break; }
				p.DelB();
			}
			// "x <> 1" gives x, " != ", 1.
			r= tNode.apptN(r,new XtNode(x2.trg1));
			r= tNode.apptN(r,t3);
		}
		translator.curNT= savedNT;
		result.trg1= r;
		return result;
	}
}
