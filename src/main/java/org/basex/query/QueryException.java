package org.basex.query;

/** Query exception. */
public final class QueryException extends Exception {
  /** Creates an exception with the specified message. */
  public QueryException(final String msg) {
    super(msg);
  }
}
