package org.basex.query.item;

import java.util.Arrays;

import org.basex.util.InputInfo;
import org.basex.util.Token;

/** QName item. */
public final class QNm extends Item {
  /** Lexical name. */
  private final byte[] name;
  /** Namespace URI. */
  private Uri uri;

  /** Creates a QName with no namespace URI. */
  public QNm(final byte[] n) {
    this(n, Token.EMPTY);
  }

  /** Creates a QName with the specified namespace URI. */
  public QNm(final byte[] n, final byte[] u) {
    super(AtomType.QNM);
    name = n;
    uri(u);
  }

  /** Returns the position of the colon, or -1. */
  private int colon() {
    int i = name.length;
    while(--i >= 0 && name[i] != ':');
    return i;
  }

  /** Checks if the name has a prefix. */
  public boolean ns() {
    return colon() != -1;
  }

  /** Returns the prefix, or an empty token. */
  public byte[] pref() {
    return Arrays.copyOf(name, Math.max(colon(), 0));
  }

  /** Returns the local name. */
  public byte[] ln() {
    return Arrays.copyOfRange(name, colon() + 1, name.length);
  }

  /** Returns the namespace URI. */
  public Uri uri() {
    return uri;
  }

  /** Sets the namespace URI. */
  public void uri(final byte[] u) {
    uri = Uri.uri(u);
  }

  @Override
  public byte[] atom(final InputInfo ii) {
    return name;
  }
}
