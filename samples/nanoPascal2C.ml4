(* nanoPascal to C: VAR list, BEGIN ... END., READ, WRITE, :=, IF, WHILE, blocks, expressions *)
nanoPascal2C = @ Dp4x.indStreamTrg.install()
    'VAR' ident { ',' ident } ';' 'BEGIN' npStat { ';' npStat } 'END' '.'
  -> '#include <stdio.h>\n\nint main(void) {' ^I'+' '\nint ' ident_ { ', ' ident_ } ';'
     npStat_ { npStat_ } '\nreturn 0;' ^I'-' '\n}\n' .

npStat = 'READ' ident | 'WRITE' npExpr
  | 'IF' npExpr 'THEN' npStat [ 'ELSE' npStat ] | 'WHILE' npExpr 'DO' npStat
  | 'BEGIN' npStat { ';' npStat } 'END' | ident ':=' npExpr
  -> '\nscanf("%d", &' ident_ ');' | '\nprintf("%d\\n", ' npExpr_ ');'
  | '\nif (' npExpr_ ')' ^I'+' npStat_ ^I'-' [ '\nelse' ^I'+' npStat_ ^I'-' ]
  | '\nwhile (' npExpr_ ')' ^I'+' npStat_ ^I'-'
  | '\n{' ^I'+' npStat_ { npStat_ } ^I'-' '\n}' | '\n' ident_ ' = ' npExpr_ ';' .

(* C has the precedence of Pascal for these operators; parentheses are kept *)
npExpr = npFactor { ( '+' | '-' | '*' | 'DIV' | 'OR' | 'AND'
                    | '=' | '<>' | '<=' | '>=' | '<' | '>' ) npFactor }
  -> npFactor_ { ( '+' | '-' | '*' | '/' | ' || ' | ' && '
                 | ' == ' | ' != ' | ' <= ' | ' >= ' | ' < ' | ' > ' ) npFactor_ } .

npFactor = num | 'NOT' npFactor | '-' npFactor | '(' npExpr ')' | ident
  -> num_ | '!' npFactor_ | '-' npFactor_ | '(' npExpr_ ')' | ident_ .
