package org.basex.util;

import java.util.regex.Pattern;

/** Functions on XML names. */
public final class XMLToken {
  /** NCName pattern: a letter or underscore, then letters, digits, marks, '.', '-', '_' or middle dots. */
  private static final String NCNAME = "[\\p{L}_][\\p{L}\\p{N}\\p{M}._\\-\u00B7]*";
  /** QName pattern. */
  private static final Pattern QNAME = Pattern.compile(NCNAME + "(:" + NCNAME + ")?");

  /** Checks if the token is an NCName, or two joined by one colon. */
  public static boolean isQName(final byte[] v) {
    return QNAME.matcher(Token.string(v)).matches();
  }
}
