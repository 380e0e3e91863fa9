import org.basex.query.*;
import org.basex.query.item.*;
import static org.basex.query.func.FunDef.*;
import static org.basex.util.Token.token;
var factory = javax.xml.parsers.DocumentBuilderFactory.newInstance();
factory.setNamespaceAware(true);
var xml = "<b:book xmlns:b='urn:books' xmlns='urn:default'><title/></b:book>";
var node = new ANode(factory.newDocumentBuilder().parse(new org.xml.sax.InputSource(new java.io.StringReader(xml))).getDocumentElement());
var ctx = new QueryContext();
var prefixes = INSCOPE.get(null, node).iter(ctx);
for(Item p; (p = prefixes.next()) != null;) System.out.println("prefix: '" + p + "'");
System.out.println("namespace of b: " + NSURIPRE.get(null, Str.get(token("b")), node).item(ctx, null));
var name = (QNm) RESQNAME.get(null, Str.get(token("b:title")), node).item(ctx, null);
System.out.println(name + ": local name " + LOCNAMEQNAME.get(null, name).item(ctx, null) + ", namespace " + name.uri());
try { RESQNAME.get(null, Str.get(token("x:title")), node).item(ctx, null); }
catch(QueryException ex) { System.out.println("error: " + ex.getMessage()); }
/exit
