// npFactor = num | 'NOT' npFactor | '-' npFactor | '(' npExpr ')' | ident   -> num_ | '!' npFactor_ | '-' npFactor_ | '(' npExpr_ ')' | ident_ .
import Dp4.*;

public final class npFactor extends NTprocedure {
	private Translator translator;
	private NonTerm ntnum;
	private NonTerm ntnpFactor;
	private NonTerm ntnpExpr;
	private NonTerm ntident;

	public void init(Translator translator) {
		this.translator= translator;
		translator.installNT("npFactor",this);
		ntnum= translator.registNT("num");
		ntnpFactor= translator.registNT("npFactor");
		ntnpExpr= translator.registNT("npExpr");
		ntident= translator.registNT("ident");
	}

	public trgts parse(NonTermT nt, Prs prs) {
		Prs0 p= (Prs0)prs;
		trgts result= new trgts();
		tNode r= null;
		NonTermT savedNT= translator.curNT;
		translator.curNT= nt;
		// One mark serves all five alternatives, each tried after rewinding to it.
		p.SetB();
		s1: {
			// num comes first, and a failing num leaves the position for the next alternative
			// after BckTr.
			trgts x2= ntnum.P.parse(ntnum,p); if (!p.A) break s1;
			r= tNode.apptN(r,new XtNode(x2.trg1));
		}
		if (!p.A) {
			p.BckTr();
			s3: {
				// "NOT" is tried before ident, which would also read it as a name; "NOTE" does not
				// match because a letter follows.
				p.Lit("NOT"); if (!p.A) break s3;
				trgts x4= ntnpFactor.P.parse(ntnpFactor,p); if (!p.A) break s3;
				r= tNode.apptN(r,new CharacterTarget("!"));
				r= tNode.apptN(r,new XtNode(x4.trg1));
			}
		}
		if (!p.A) {
			p.BckTr();
			s5: {
				p.Lit("-"); if (!p.A) break s5;
				// Recursion goes through ntnpFactor.P, so a routed monitor sees the inner calls
				// too.
				trgts x6= ntnpFactor.P.parse(ntnpFactor,p); if (!p.A) break s5;
				r= tNode.apptN(r,new CharacterTarget("-"));
				r= tNode.apptN(r,new XtNode(x6.trg1));
			}
		}
		if (!p.A) {
			p.BckTr();
			s7: {
				p.Lit("("); if (!p.A) break s7;
				trgts x8= ntnpExpr.P.parse(ntnpExpr,p); if (!p.A) break s7;
				p.Lit(")"); if (!p.A) break s7;
				r= tNode.apptN(r,new CharacterTarget("("));
				r= tNode.apptN(r,new XtNode(x8.trg1));
				r= tNode.apptN(r,new CharacterTarget(")"));
			}
		}
		// ident comes last and takes any name that no earlier alternative matched.
		if (!p.A) {
			p.BckTr();
			s9: {
				trgts x10= ntident.P.parse(ntident,p); if (!p.A) break s9;
				r= tNode.apptN(r,new XtNode(x10.trg1));
			}
		}
		// BckTr sets A true, so A is set back to false when no alternative matched.
		if (!p.A) { p.BckTr(); p.A= false; }
		p.DelB();
		translator.curNT= savedNT;
		result.trg1= r;
		return result;
	}
}
