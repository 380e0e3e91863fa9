package org.basex.query;

import java.util.HashSet;

import org.basex.query.item.Uri;
import org.basex.util.Token;
import org.w3c.dom.Document;

/** Query context. */
public final class QueryContext {
  /** Documents of copied nodes. */
  public final HashSet<Document> copiedNods = new HashSet<>();
  /** Copy-namespaces mode: inherit. */
  public boolean nsInherit = true;
  /** Copy-namespaces mode: preserve. */
  public boolean nsPreserve = true;
  /** Default element namespace. */
  public byte[] nsElem = Token.EMPTY;
  /** Static base URI. */
  public Uri baseURI = Uri.uri(Token.EMPTY);
}
