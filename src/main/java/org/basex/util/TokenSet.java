package org.basex.util;

import java.util.ArrayList;

/** Set of tokens, in the order added. */
public final class TokenSet {
  /** Tokens. */
  private final ArrayList<byte[]> keys = new ArrayList<>();

  /** Adds a token if it is not yet in the set. */
  public void add(final byte[] t) {
    for(final byte[] k : keys) if(Token.eq(k, t)) return;
    keys.add(t);
  }

  /** Returns the number of tokens. */
  public int size() {
    return keys.size();
  }

  /** Returns the tokens. */
  public byte[][] keys() {
    return keys.toArray(new byte[0][]);
  }
}
