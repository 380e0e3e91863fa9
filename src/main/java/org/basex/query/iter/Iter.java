package org.basex.query.iter;

import org.basex.query.QueryException;
import org.basex.query.item.Item;

/** Iterator over items. */
public abstract class Iter {
  /** Returns the next item, or {@code null}. */
  public abstract Item next() throws QueryException;
}
