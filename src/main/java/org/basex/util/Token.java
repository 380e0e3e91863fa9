package org.basex.util;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Functions on tokens: UTF-8 byte arrays. */
public final class Token {
  /** Empty token. */
  public static final byte[] EMPTY = {};
  /** The xml prefix. */
  public static final byte[] XML = token("xml");
  /** The xml prefix and a colon. */
  public static final byte[] XMLC = token("xml:");

  /** Returns the token of a string. */
  public static byte[] token(final String s) {
    return s.getBytes(StandardCharsets.UTF_8);
  }

  /** Returns the string of a token. */
  public static String string(final byte[] t) {
    return new String(t, StandardCharsets.UTF_8);
  }

  /** Checks if two tokens are equal. */
  public static boolean eq(final byte[] a, final byte[] b) {
    return Arrays.equals(a, b);
  }

  /** Checks if the token contains the character. */
  public static boolean contains(final byte[] t, final char c) {
    for(final byte b : t) if(b == c) return true;
    return false;
  }

  /** Joins tokens. */
  public static byte[] concat(final byte[]... t) {
    final StringBuilder sb = new StringBuilder();
    for(final byte[] b : t) sb.append(string(b));
    return token(sb.toString());
  }

  /** Removes leading and trailing whitespace. */
  public static byte[] trim(final byte[] t) {
    return token(string(t).trim());
  }
}
