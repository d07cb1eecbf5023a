/*
 * Checks that a parsed request has a save_business root with at least one businessEntity, and
 * keeps its generic attribute, authInfo element and businessEntity elements as the DOM nodes
 * themselves. toXML then writes them back inside a new save_business element through XNodeWriter,
 * so changes made to the source DOM after construction show in the output.
 */
package com.sun.registry_server.request;

import com.sun.registry_server.base.UDDIObject;
import com.sun.xnode.util.XNodeWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A UDDI save_business request: its generic attribute, the optional authInfo and the
 * businessEntity elements.
 */
public class SaveBusiness extends UDDIObject {
    private String generic;
    private Node authInfo = null;
    private Vector businessEntities = new Vector();

    public SaveBusiness(Node node) {
        // A Document is replaced by its root element; any other node must be an Element, or the
        // cast throws.
        Element root = node instanceof Document ? ((Document) node).getDocumentElement() : (Element) node;
        if (!localName(root).equals("save_business")) {
            throw new IllegalArgumentException("not a save_business request: " + root.getNodeName());
        }
        generic = root.getAttribute("generic");
        for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() != Node.ELEMENT_NODE) continue;
            if (localName(n).equals("authInfo")) {
                // A later authInfo replaces an earlier one, so only the last one is written.
                authInfo = n;
            } else if (localName(n).equals("businessEntity")) {
                businessEntities.addElement(n);
            }
        }
        if (businessEntities.isEmpty()) {
            throw new IllegalArgumentException("save_business holds no businessEntity");
        }
    }

    // The node name less any prefix, with or without namespace-aware parsing.
    private static String localName(Node n) {
        String name = n.getNodeName();
        // Without a colon, indexOf gives -1 and substring(0) keeps the whole name; uddi:authInfo
        // gives authInfo.
        return name.substring(name.indexOf(':') + 1);
    }

    public void toXML(Writer out) throws IOException {
        XNodeWriter w = new XNodeWriter(out);
        // The namespace written is always the UDDI v2 one, whatever the source declared.
        out.write("<save_business generic=\"" + generic + "\" xmlns=\"urn:uddi-org:api_v2\">");
        if (authInfo != null) w.serialize(authInfo);
        for (int i = 0; i < businessEntities.size(); i++) {
            w.serialize((Node) businessEntities.elementAt(i));
        }
        out.write("</save_business>");
    }
}
