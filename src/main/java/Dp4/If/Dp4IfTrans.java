/*
 * Implements the Dp4IfTrans nonterminal from the syntax comment. It parses filenames one after
 * another and translates each file with Ml4jTrans as soon as its name is read, stopping at the
 * first point where no filename parses. init must run before parse, because it installs the
 * procedure and resolves the nonterminals used here.
 */
package Dp4.If;

import Dp4.Files;
import Dp4.NTprocedure;
import Dp4.NonTerm;
import Dp4.NonTermT;
import Dp4.Prs;
import Dp4.Prs0;
import Dp4.Tools;
import Dp4.Translator;
import Dp4.trgts;

// syntax Dp4IfTrans = { filename @ translate(Files.IFile(filename),"Ml4jTrans") }.
public final class Dp4IfTrans extends NTprocedure {

	private Dp4IfTrans ntp;
	private Translator translator;
	private NonTerm nt;
	private NonTerm ntFilename;
	private final int index;

	public Dp4IfTrans() {index = -1;}
	Dp4IfTrans(int index) {this.index = index;}
	public void init(final Translator translator) {
		final Dp4IfTrans[] ntps = new Dp4IfTrans[1];
		// Only one instance is created, and the loop below points ntp of each instance at it.
		for (int i = 0; i < ntps.length; i ++) ntps[i] = new Dp4IfTrans(i);
		translator.installNT("Dp4IfTrans",ntps[0]);
		for (int i = 0; i < ntps.length; i ++) {
			ntps[i].translator = translator;
			ntps[i].nt = translator.registNT("Dp4IfTrans");
			ntps[i].ntFilename  = translator.registNT("filename");
			ntps[i].ntp = ntps[0];
		}
	}

	public trgts parse( final NonTermT nt, final Prs prs ) {
		return parseDp4IfTrans(nt,prs) ;
	}

	private trgts parseDp4IfTrans( NonTermT nt, Prs prs ) {
		trgts result;
		trgts filename = null;
		// curNT is set to this nonterminal for the whole parse and restored on the single return
		// path below.
		NonTermT savedNT = translator.curNT;
		translator.curNT = nt;

		result = new trgts();
		while (true) {
			// SetB before each attempt and BckTr when it fails bracket every filename attempt.
			prs.SetB();
			filename = ntFilename.P.parse(ntFilename,prs);
			if (((Prs0)prs).A) {

				/* <filename> */
				/* @ */
				/* translate(Files.IFile(<filename>),"Ml4jTrans") */
				prs.SetB();
				Tools.translate(Files.IFile(filename.trg0),"Ml4jTrans");
				System.gc();

				if (!(((Prs0)prs).A)) prs.BckTr();
				prs.DelB();
			}
			if (!(((Prs0)prs).A)) {
				prs.BckTr();
				prs.DelB();
				translator.curNT = savedNT;
				// The result carries no target text; the work is done as a side effect, by
				// translating each file.
				return result;
			}
			prs.DelB();
		}
	}
}
