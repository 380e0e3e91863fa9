package org.basex.query.item;

import org.basex.util.InputInfo;
import org.basex.util.Token;

/** String item. */
public class Str extends Item {
  /** The empty string. */
  public static final Str ZERO = get(Token.EMPTY);
  /** String value. */
  final byte[] val;

  /** Creates a string item of the specified type. */
  Str(final byte[] v, final Type t) {
    super(t);
    val = v;
  }

  /** Returns a string item. */
  public static Str get(final byte[] v) {
    return new Str(v, AtomType.STR);
  }

  @Override
  public byte[] atom(final InputInfo ii) {
    return val;
  }
}
