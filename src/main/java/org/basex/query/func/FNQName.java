package org.basex.query.func;

import org.basex.query.QueryContext;
import org.basex.query.QueryException;
import org.basex.query.QueryTokens;
import org.basex.query.expr.Expr;
import org.basex.query.item.ANode;
import org.basex.query.item.AtomType;
import org.basex.query.item.Item;
import org.basex.query.item.NodeType;
import org.basex.query.item.QNm;
import org.basex.query.item.Str;
import org.basex.query.item.Uri;
import org.basex.query.iter.ItemCache;
import org.basex.query.iter.Iter;
import org.basex.query.util.Err;
import org.basex.util.Atts;
import org.basex.util.InputInfo;
import org.basex.util.Token;
import org.basex.util.TokenSet;
import org.basex.util.XMLToken;

/**
 * Functions on QNames.
 */
final class FNQName extends Fun {
  /**
   * Constructor.
   * @param ii input info
   * @param f function definition
   * @param e arguments
   */
  protected FNQName(final InputInfo ii, final FunDef f, final Expr... e) {
    super(ii, f, e);
  }

  @Override
  public Iter iter(final QueryContext ctx) throws QueryException {
    switch(def) {
      case INSCOPE:
        return inscope(ctx,
            (ANode) checkType(expr[0].item(ctx, input), NodeType.ELM));
      default:
        return super.iter(ctx);
    }
  }

  @Override
  public Item item(final QueryContext ctx, final InputInfo ii)
      throws QueryException {

    final Item it = expr[0].item(ctx, input);
    final Item one = expr.length == 2 ? expr[1].item(ctx, input) : null;
    byte[] pref, uri, str;

    switch(def) {
      case LOCNAMEQNAME:
        if(it == null) return null;
        final QNm nm = (QNm) checkType(it, AtomType.QNM);
        return AtomType.NCN.e(Str.get(nm.ln()), ctx, input);
      case NSURIPRE:
        pref = checkEStr(it);
        final ANode elm = (ANode) checkType(one, NodeType.ELM);
        final boolean copied = ctx.copiedNods.contains(elm.data());
        // include inherited namespaces if node is not a copy, or nsInherit variable is set
        final Atts atts = elm.nsScope(!copied || ctx.nsInherit);
        // A missing namespace list or an unbound prefix yields the empty sequence.
        final int i = atts != null ? atts.get(pref) : -1;
        return i != -1 ? Uri.uri(atts.val[i]) : null;
      case QNAME:
        uri = it == null ? Token.EMPTY : checkType(it, AtomType.STR).atom(input);
        final Item lex = one == null ? Str.ZERO : checkType(one, AtomType.STR);
        str = lex.atom(input);
        // add xml prefix if the XML namespace URI is given without a prefix
        str = !Token.contains(str, ':') && Token.eq(uri, QueryTokens.XMLURI) ?
            Token.concat(Token.XMLC, str) : str;
        if(!XMLToken.isQName(str)) Err.value(input, AtomType.QNM, lex);
        final QNm q = new QNm(str, uri);
        // A prefixed name may not be bound to the empty namespace URI.
        if(q.ns() && uri.length == 0) Err.value(input, AtomType.URI, q.uri());
        return q;
      case PREQNAME:
        if(it == null) return null;
        final QNm nm2 = (QNm) checkType(it, AtomType.QNM);
        // Returns the empty sequence for names without a prefix.
        return !nm2.ns() ? null : AtomType.NCN.e(Str.get(nm2.pref()), ctx, input);
      case RESQNAME:
        return it == null ? null : resolve(ctx, it, checkEmpty(one));
      case RESURI:
        if(it == null) return null;

        pref = checkEStr(it);
        final Uri u1 = Uri.uri(pref);
        if(!u1.valid()) Err.URIINV.thrw(input, it);
        // Without a second argument, the static base URI of the query is used.
        final Uri u2 = one == null ? ctx.baseURI : Uri.uri(checkEStr(one));
        if(!u2.valid()) Err.URIINV.thrw(input, u2);
        return u2.resolve(u1);

      default:
        return super.item(ctx, ii);
    }
  }

  /**
   * Finds and resolves a namespace declaration.
   * @param ctx query context
   * @param it name item
   * @param e element in which the prefix will be searched
   * @return item
   * @throws QueryException query exception
   */
  private Item resolve(final QueryContext ctx, final Item it, final Item e)
      throws QueryException {

    // Whitespace is trimmed before the lexical check, so padded names are accepted.
    final byte[] str = Token.trim(checkEStr(it));
    if(!XMLToken.isQName(str)) Err.value(input, AtomType.QNM, it);
    final QNm nm = new QNm(str);
    final byte[] pref = nm.pref();
    final ANode elm = (ANode) checkType(e, NodeType.ELM);
    final byte[] uri = elm.uri(pref, ctx);
    // Raises an error if the prefix is not bound on the element.
    if(uri == null) Err.NSDECL.thrw(input, pref);
    nm.uri(uri);
    return nm;
  }

  /**
   * Returns an iterator with all prefixes which are currently present in
   * the context, or defined as local namespace for the specified element.
   * @param ctx query context
   * @param node context node
   * @return iterator with in-scope namespaces
   */
  private Iter inscope(final QueryContext ctx, final ANode node) {
    // create token set for collecting in-scope namespaces
    final TokenSet set = new TokenSet();
    // add xml prefix
    set.add(Token.XML);
    byte[] ns = null;
    ANode n = node;
    do {
      // add prefix attributes
      final Atts at = n.ns();
      // The walk stops at the first node without a namespace list; prefixes of its ancestors are
      // not collected.
      if(at == null) break;
      // local declarations of the node itself are only added if namespaces are preserved
      if(n != node || ctx.nsPreserve) {
        for(int s = 0; s < at.size; ++s) {
          final byte[] pre = at.key[s];
          if(pre.length == 0) {
            // Only the first default declaration found is kept, so the innermost one wins over any
            // on outer ancestors.
            if(ns == null) ns = at.val[s];
          } else {
            set.add(pre);
          }
        }
      }
      // use namespace of an unprefixed element name as default namespace
      if(ns == null) {
        final QNm nm = n.qname();
        if(!nm.ns()) ns = nm.uri().atom();
      }
      n = n.parent();
    } while(n != null && ctx.nsInherit);
    // Without a default declaration or an unprefixed element name, the query's default element
    // namespace applies.
    if(ns == null) ns = ctx.nsElem;
    // add default prefix if checked namespace is not empty
    if(ns.length != 0) set.add(Token.EMPTY);

    // create sequence for return values
    final ItemCache seq = new ItemCache(set.size());
    for(final byte[] p : set.keys()) seq.add(Str.get(p));
    return seq;
  }

  @Override
  public boolean uses(final Use u) {
    // in-scope-prefixes reads the namespace settings of the query context, so its result depends
    // on that context.
    return u == Use.CTX && def == FunDef.INSCOPE || super.uses(u);
  }
}
