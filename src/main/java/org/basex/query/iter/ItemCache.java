package org.basex.query.iter;

import java.util.ArrayList;

import org.basex.query.item.Item;

/** Iterator over the items added to it. */
public final class ItemCache extends Iter {
  /** Items. */
  private final ArrayList<Item> items;
  /** Position of the next item. */
  private int pos;

  /** Creates a cache with the specified capacity. */
  public ItemCache(final int c) {
    items = new ArrayList<>(c);
  }

  /** Adds an item. */
  public void add(final Item it) {
    items.add(it);
  }

  @Override
  public Item next() {
    return pos < items.size() ? items.get(pos++) : null;
  }
}
