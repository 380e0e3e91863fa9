package org.basex.query.item;

import org.basex.query.QueryContext;
import org.basex.query.expr.Expr;
import org.basex.util.InputInfo;
import org.basex.util.Token;

/** Item. */
public abstract class Item extends Expr {
  /** Type. */
  public final Type type;

  /** Creates an item of the specified type. */
  protected Item(final Type t) {
    type = t;
  }

  @Override
  public Item item(final QueryContext ctx, final InputInfo ii) {
    return this;
  }

  /** Returns the string value. */
  public abstract byte[] atom(InputInfo ii);

  @Override
  public String toString() {
    return Token.string(atom(null));
  }
}
