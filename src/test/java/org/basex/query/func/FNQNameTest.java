/*
 * Parses a small namespace-aware document and runs calls of each QName function through eval,
 * which turns the result items, or the error code, into one string to compare. NONE is a call that
 * yields no item, used as an empty argument. JUnit makes a new instance for each test, so context
 * changes stay within one method, where their order matters.
 */
package org.basex.query.func;

import static org.basex.query.func.FunDef.*;
import static org.basex.util.Token.token;
import static org.junit.Assert.*;

import java.io.*;
import javax.xml.parsers.*;
import org.basex.query.*;
import org.basex.query.expr.*;
import org.basex.query.item.*;
import org.basex.query.iter.Iter;
import org.junit.*;
import org.w3c.dom.*;
import org.xml.sax.*;

/** Tests of the QName functions. */
public final class FNQNameTest {
  /** Yields no item: the prefix of a name without one. */
  private static final Expr NONE = PREQNAME.get(null, new QNm(token("n")));
  /** Query context. */
  private final QueryContext ctx = new QueryContext();
  /** Inner element, and its child that undeclares the default namespace. */
  private final ANode inner, child;

  /** Parses the document. */
  public FNQNameTest() throws Exception {
    final DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    // Without namespace awareness, ANode finds no namespace URIs and no xmlns declarations.
    f.setNamespaceAware(true);
    // The outer element binds the default namespace and p, the inner rebinds p, and the child
    // undeclares the default.
    final Document doc = f.newDocumentBuilder().parse(new InputSource(new StringReader(
        "<a xmlns='urn:d' xmlns:p='urn:p'><q:b xmlns:q='urn:q' xmlns:p='urn:p2'><c xmlns=''/></q:b></a>")));
    inner = new ANode((Element) doc.getElementsByTagName("q:b").item(0));
    child = new ANode((Element) doc.getElementsByTagName("c").item(0));
  }

  /** Returns a string item. */
  private static Str str(final String s) {
    return Str.get(token(s));
  }

  /** Returns the items of a call, a QName with its URI, or the error code. */
  private String eval(final FunDef f, final Expr... e) {
    String s = "";
    try {
      final Iter ir = f.get(null, e).iter(ctx);
      // A QName also shows its URI after a space, so an empty URI leaves a trailing space.
      for(Item it; (it = ir.next()) != null;) s += "[" + it + (it instanceof QNm ? " " + ((QNm) it).uri() : "") + "]";
    } catch(final QueryException ex) {
      // Keeps the bracket, the eight-character code and the closing bracket from the "[code]
      // message" format.
      s = ex.getMessage().substring(0, 10);
    }
    return s;
  }

  /** One call of each function. */
  @Test
  public void functions() {
    // The inner element's p shadows the outer one, so p appears once; the empty prefix is the
    // inherited default namespace.
    assertEquals("[xml][p][q][]", eval(INSCOPE, inner));
    assertEquals("[n]", eval(LOCNAMEQNAME, new QNm(token("p:n"))));
    // nsScope keeps the first binding found walking up, so p gives urn:p2, not urn:p.
    assertEquals("[urn:p2]", eval(NSURIPRE, str("p"), inner));
    assertEquals("[a:x urn:a]", eval(QNAME, str("urn:a"), str("a:x")));
    assertEquals("[p]", eval(PREQNAME, new QNm(token("p:n"))));
    assertEquals("[q:x urn:q]", eval(RESQNAME, str("q:x"), inner));
    assertEquals("[http://x.org/d/b.xml]", eval(RESURI, str("../b.xml"), str("http://x.org/d/e/")));
  }

  /** Empty sequences. */
  @Test
  public void empty() {
    for(final FunDef f : new FunDef[] { LOCNAMEQNAME, PREQNAME, RESQNAME, RESURI }) {
      assertEquals("", eval(f, NONE, inner));
    }
    assertEquals("[urn:d]", eval(NSURIPRE, NONE, inner));
    // The child's xmlns="" leaves no default binding, so no item is expected.
    assertEquals("", eval(NSURIPRE, NONE, child));
    assertEquals("[n ]", eval(QNAME, NONE, str("n")));
  }

  /** Errors. */
  @Test
  public void errors() {
    assertEquals("[XPTY0004]", eval(LOCNAMEQNAME, str("n")));
    assertEquals("[XPTY0004]", eval(INSCOPE, NONE));
    assertEquals("[XPTY0004]", eval(RESQNAME, str("n"), NONE));
    // "1x" fails the name pattern, which must start with a letter or underscore.
    assertEquals("[FOCA0002]", eval(QNAME, str("urn:a"), str("1x")));
    assertEquals("[FOCA0002]", eval(QNAME, NONE, str("p:n")));
    // Two colons fail the QName pattern.
    assertEquals("[FOCA0002]", eval(RESQNAME, str("a:b:c"), inner));
    assertEquals("[FONS0004]", eval(RESQNAME, str("z:n"), inner));
    assertEquals("[FORG0002]", eval(RESURI, str("a b:"), str("http://x.org/")));
    assertEquals("[FORG0002]", eval(RESURI, str("b"), str("::")));
  }

  /** XML namespace, padded names, default namespace, static base URI. */
  @Test
  public void names() {
    assertEquals("[xml:n http://www.w3.org/XML/1998/namespace]", eval(QNAME, Str.get(QueryTokens.XMLURI), str("n")));
    // Surrounding spaces are trimmed, and the unprefixed name takes the default namespace urn:d.
    assertEquals("[n urn:d]", eval(RESQNAME, str(" n "), inner));
    ctx.baseURI = Uri.uri(token("file:/d/"));
    // With one argument, "b" resolves against the static base URI, giving file:/d/b.
    assertEquals("[file:/d/b]", eval(RESURI, str("b")));
  }

  /** Namespace modes, copied nodes, use of the context. */
  @Test
  public void context() {
    ctx.nsPreserve = false;
    assertEquals("[xml][p][]", eval(INSCOPE, inner));
    ctx.nsPreserve = true;
    ctx.nsInherit = false;
    // With inheritance off, the default namespace declared only on the outer element disappears.
    assertEquals("[xml][p][q]", eval(INSCOPE, inner));
    assertEquals("[urn:d]", eval(NSURIPRE, NONE, inner));
    ctx.copiedNods.add(inner.data());
    // Once the node's document counts as copied, the empty prefix no longer finds urn:d.
    assertEquals("", eval(NSURIPRE, NONE, inner));
    // The context use of the inner call must reach the outer call through its arguments.
    assertTrue(PREQNAME.get(null, INSCOPE.get(null, inner)).uses(Expr.Use.CTX));
    assertFalse(QNAME.get(null, str("u"), str("n")).uses(Expr.Use.CTX));
  }
}
