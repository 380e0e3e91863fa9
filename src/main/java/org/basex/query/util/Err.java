package org.basex.query.util;

import org.basex.query.QueryException;
import org.basex.query.item.Type;
import org.basex.util.InputInfo;
import org.basex.util.Token;

/** Errors. */
public enum Err {
  /** Invalid URI. */
  URIINV("FORG0002", "Invalid URI: %s"),
  /** No namespace for a prefix. */
  NSDECL("FONS0004", "No namespace declared for '%s'."),
  /** Wrong type. */
  TYPE("XPTY0004", "%s expected, %s found."),
  /** Invalid value. */
  INVALID("FOCA0002", "Invalid %s: \"%s\"");

  /** Error code. */
  private final String code;
  /** Message. */
  private final String msg;

  /** Creates an error. */
  Err(final String c, final String m) {
    code = c;
    msg = m;
  }

  /** Throws this error, its extensions put into the message. */
  public QueryException thrw(final InputInfo ii, final Object... ext) throws QueryException {
    for(int i = 0; i < ext.length; i++) if(ext[i] instanceof byte[]) ext[i] = Token.string((byte[]) ext[i]);
    throw new QueryException("[" + code + "] " + String.format(msg, ext));
  }

  /** Throws an error for an invalid value of the specified type. */
  public static QueryException value(final InputInfo ii, final Type t, final Object v) throws QueryException {
    return INVALID.thrw(ii, t, v);
  }
}
