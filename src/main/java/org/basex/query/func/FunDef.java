package org.basex.query.func;

import org.basex.query.expr.Expr;
import org.basex.util.InputInfo;

/** Function definitions. */
public enum FunDef {
  /** fn:in-scope-prefixes. */
  INSCOPE,
  /** fn:local-name-from-QName. */
  LOCNAMEQNAME,
  /** fn:namespace-uri-for-prefix. */
  NSURIPRE,
  /** fn:QName. */
  QNAME,
  /** fn:prefix-from-QName. */
  PREQNAME,
  /** fn:resolve-QName. */
  RESQNAME,
  /** fn:resolve-uri. */
  RESURI;

  /** Creates a call of this function with the specified arguments. */
  public Fun get(final InputInfo ii, final Expr... e) {
    return new FNQName(ii, this, e);
  }
}
