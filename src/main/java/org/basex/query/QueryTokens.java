package org.basex.query;

import org.basex.util.Token;

/** Query tokens. */
public interface QueryTokens {
  /** XML namespace URI. */
  byte[] XMLURI = Token.token("http://www.w3.org/XML/1998/namespace");
}
