package org.basex.query.item;

import org.basex.query.QueryContext;
import org.basex.query.QueryTokens;
import org.basex.util.Atts;
import org.basex.util.InputInfo;
import org.basex.util.Token;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/** Element node, read from a namespace-aware DOM element. */
public final class ANode extends Item {
  /** DOM element. */
  private final Element elem;

  /** Creates a node for the specified element. */
  public ANode(final Element e) {
    super(NodeType.ELM);
    elem = e;
  }

  /** Returns the document of the node. */
  public Document data() {
    return elem.getOwnerDocument();
  }

  /** Returns the parent element, or null. */
  public ANode parent() {
    final Node p = elem.getParentNode();
    return p instanceof Element ? new ANode((Element) p) : null;
  }

  /** Returns the name of the element. */
  public QNm qname() {
    final String uri = elem.getNamespaceURI();
    return new QNm(Token.token(elem.getTagName()), Token.token(uri == null ? "" : uri));
  }

  /** Returns the namespace declarations of the element. */
  public Atts ns() {
    final Atts at = new Atts();
    final NamedNodeMap map = elem.getAttributes();
    for(int i = 0; i < map.getLength(); i++) {
      final Node a = map.item(i);
      if(javax.xml.XMLConstants.XMLNS_ATTRIBUTE_NS_URI.equals(a.getNamespaceURI())) {
        at.add(Token.token(a.getPrefix() == null ? "" : a.getLocalName()), Token.token(a.getNodeValue()));
      }
    }
    return at;
  }

  /** Returns the namespaces of the element and, if inherit, of its ancestors. */
  public Atts nsScope(final boolean inherit) {
    final Atts at = new Atts();
    at.add(Token.XML, QueryTokens.XMLURI);
    for(ANode n = this; n != null; n = inherit ? n.parent() : null) {
      final Atts ns = n.ns();
      for(int i = 0; i < ns.size; i++) if(at.get(ns.key[i]) == -1) at.add(ns.key[i], ns.val[i]);
    }
    // xmlns="" binds no default namespace
    final int d = at.get(Token.EMPTY);
    if(d != -1 && at.val[d].length == 0) at.key[d] = null;
    return at;
  }

  /** Returns the URI bound to the prefix, the default element namespace, or null. */
  public byte[] uri(final byte[] pref, final QueryContext ctx) {
    final Atts at = nsScope(true);
    final int i = at.get(pref);
    return i != -1 ? at.val[i] : pref.length == 0 ? ctx.nsElem : null;
  }

  @Override
  public byte[] atom(final InputInfo ii) {
    return Token.token(elem.getTextContent());
  }
}
