package org.basex.query.item;

/** Type of an item. */
public interface Type {
}
