package org.basex.query.item;

import java.net.URI;

import org.basex.util.Token;

/** URI item. */
public final class Uri extends Str {
  /** Creates a URI item. */
  private Uri(final byte[] v) {
    super(v, AtomType.URI);
  }

  /** Returns a URI item. */
  public static Uri uri(final byte[] v) {
    return new Uri(v);
  }

  /** Returns the string value. */
  public byte[] atom() {
    return val;
  }

  /** Checks if the URI can be parsed. */
  public boolean valid() {
    try {
      URI.create(toString());
      return true;
    } catch(final IllegalArgumentException ex) {
      return false;
    }
  }

  /** Resolves the specified URI against this one. */
  public Uri resolve(final Uri rel) {
    return uri(Token.token(URI.create(toString()).resolve(rel.toString()).toString()));
  }
}
