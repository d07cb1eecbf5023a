/*
 * Writes a DOM tree depth first to the given Writer. serialize writes an element's start tag,
 * recurses over each child in order and then writes the end tag. Text, CDATA, comment and
 * processing-instruction nodes write themselves and return at once.
 */
package com.sun.xnode.util;

import java.io.IOException;
import java.io.Writer;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Writes a DOM node as XML text.
 */
public class XNodeWriter {
    private Writer out;

    public XNodeWriter(Writer out) {
        this.out = out;
    }

    public void serialize(Node node) throws IOException {
        String name = node.getNodeName(), value = node.getNodeValue();
        switch (node.getNodeType()) {
            case Node.DOCUMENT_NODE:
                // A document writes no markup of its own, only its children.
                break;
            case Node.ELEMENT_NODE:
                out.write("<" + name);
                NamedNodeMap attrs = node.getAttributes();
                for (int i = 0; i < attrs.getLength(); i++) {
                    Node a = attrs.item(i);
                    // Escaping runs before quotes are replaced, so a"<b becomes a&quot;&lt;b and
                    // the new ampersand is not escaped again.
                    out.write(" " + a.getNodeName() + "=\"" + escape(a.getNodeValue()).replace("\"", "&quot;") + "\"");
                }
                // An element with no children closes as an empty tag, so <c></c> comes out as
                // <c/>.
                if (!node.hasChildNodes()) {
                    out.write("/>");
                    return;
                }
                out.write(">");
                break;
            case Node.TEXT_NODE:
                out.write(escape(value));
                return;
            case Node.CDATA_SECTION_NODE:
                out.write("<![CDATA[" + value + "]]>");
                return;
            case Node.COMMENT_NODE:
                out.write("<!--" + value + "-->");
                return;
            case Node.PROCESSING_INSTRUCTION_NODE:
                out.write("<?" + name + " " + value + "?>");
                return;
            // Other node types, such as doctype or entity reference, are dropped together with
            // their children.
            default:
                return;
        }
        for (Node n = node.getFirstChild(); n != null; n = n.getNextSibling()) {
            serialize(n);
        }
        if (node.getNodeType() == Node.ELEMENT_NODE) {
            out.write("</" + name + ">");
        }
    }

    private static String escape(String s) {
        // The ampersand must be replaced first, or the entities added after it would have their
        // own ampersands escaped again.
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
