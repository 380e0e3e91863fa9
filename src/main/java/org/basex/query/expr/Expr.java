package org.basex.query.expr;

import org.basex.query.QueryContext;
import org.basex.query.QueryException;
import org.basex.query.item.Item;
import org.basex.query.iter.ItemCache;
import org.basex.query.iter.Iter;
import org.basex.query.util.Err;
import org.basex.util.InputInfo;

/** Expression: a subclass overrides iter or item. */
public abstract class Expr {
  /** Properties that an expression may use. */
  public enum Use {
    /** Query context. */
    CTX
  }

  /** Returns an iterator over the result of item. */
  public Iter iter(final QueryContext ctx) throws QueryException {
    final ItemCache ic = new ItemCache(1);
    final Item it = item(ctx, null);
    if(it != null) ic.add(it);
    return ic;
  }

  /** Returns the single item of iter, or null. */
  public Item item(final QueryContext ctx, final InputInfo ii) throws QueryException {
    final Iter ir = iter(ctx);
    final Item it = ir.next();
    if(it != null && ir.next() != null) throw Err.TYPE.thrw(ii, "item", "sequence");
    return it;
  }

  /** Checks if the expression uses the specified property. */
  public boolean uses(final Use u) {
    return false;
  }
}
