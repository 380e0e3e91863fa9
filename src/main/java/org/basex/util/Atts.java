package org.basex.util;

import java.util.Arrays;

/** List of namespaces: prefixes and URIs. */
public final class Atts {
  /** Prefixes. */
  public byte[][] key = new byte[0][];
  /** URIs. */
  public byte[][] val = new byte[0][];
  /** Number of entries. */
  public int size;

  /** Adds an entry. */
  public void add(final byte[] k, final byte[] v) {
    key = Arrays.copyOf(key, size + 1);
    val = Arrays.copyOf(val, size + 1);
    key[size] = k;
    val[size++] = v;
  }

  /** Returns the index of the prefix, or -1. */
  public int get(final byte[] k) {
    for(int i = 0; i < size; i++) if(Token.eq(key[i], k)) return i;
    return -1;
  }
}
