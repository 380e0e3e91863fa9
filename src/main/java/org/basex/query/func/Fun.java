package org.basex.query.func;

import org.basex.query.QueryException;
import org.basex.query.expr.Expr;
import org.basex.query.item.AtomType;
import org.basex.query.item.Item;
import org.basex.query.item.Str;
import org.basex.query.item.Type;
import org.basex.query.util.Err;
import org.basex.util.InputInfo;
import org.basex.util.Token;

/** Function call. */
public abstract class Fun extends Expr {
  /** Input info. */
  protected final InputInfo input;
  /** Function definition. */
  protected final FunDef def;
  /** Arguments. */
  protected final Expr[] expr;

  /** Creates a call of the specified function. */
  protected Fun(final InputInfo ii, final FunDef f, final Expr... e) {
    input = ii;
    def = f;
    expr = e;
  }

  @Override
  public boolean uses(final Use u) {
    for(final Expr e : expr) if(e.uses(u)) return true;
    return false;
  }

  /** Returns the item if it has the specified type; a string item passes as xs:string. */
  protected final Item checkType(final Item it, final Type t) throws QueryException {
    if(it == null || it.type != t && !(t == AtomType.STR && it instanceof Str)) {
      throw Err.TYPE.thrw(input, t, it == null ? "()" : it.type);
    }
    return it;
  }

  /** Returns the string of an optional string item, or an empty token. */
  protected final byte[] checkEStr(final Item it) throws QueryException {
    return it == null ? Token.EMPTY : checkType(it, AtomType.STR).atom(input);
  }

  /** Returns the item if it is not null. */
  protected final Item checkEmpty(final Item it) throws QueryException {
    if(it == null) throw Err.TYPE.thrw(input, "item", "()");
    return it;
  }
}
