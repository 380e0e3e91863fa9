package org.basex.query.item;

import org.basex.query.QueryContext;
import org.basex.util.InputInfo;

/** Atomic types. */
public enum AtomType implements Type {
  /** xs:string. */
  STR("string"),
  /** xs:NCName. */
  NCN("NCName"),
  /** xs:anyURI. */
  URI("anyURI"),
  /** xs:QName. */
  QNM("QName");

  /** Local name of the type. */
  private final String name;

  /** Creates a type with the specified local name. */
  AtomType(final String n) {
    name = n;
  }

  /** Casts a string item to this string type. */
  public Item e(final Item it, final QueryContext ctx, final InputInfo ii) {
    return new Str(it.atom(ii), this);
  }

  @Override
  public String toString() {
    return "xs:" + name;
  }
}
