// Part of the stand-in for the Xindice XML database: an XML resource held as a DOM node.
package org.apache.xindice.client.xmldb;

import org.w3c.dom.Node;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXNotSupportedException;
import org.xmldb.api.base.Collection;
import org.xmldb.api.base.ErrorCodes;
import org.xmldb.api.base.XMLDBException;
import org.xmldb.api.modules.XMLResource;

public class XMLResourceImpl implements XMLResource {
    private String id;
    private Node content;

    XMLResourceImpl(String id, Node content) {
        this.id = id;
        this.content = content;
    }

    public String getId() { return id; }
    public Node getContentAsDOM() { return content; }
    public void setContentAsDOM(Node content) { this.content = content; }
    public String getResourceType() { return RESOURCE_TYPE; }
    public String getDocumentId() { return id; }
    public Collection getParentCollection() throws XMLDBException { throw new XMLDBException(ErrorCodes.NOT_IMPLEMENTED); }
    /**
     * These throw NOT_IMPLEMENTED in this stub, while a Xindice XMLResource gives and takes its
     * content as text.
     */
    public Object getContent() throws XMLDBException { throw new XMLDBException(ErrorCodes.NOT_IMPLEMENTED); }
    public void setContent(Object value) throws XMLDBException { throw new XMLDBException(ErrorCodes.NOT_IMPLEMENTED); }
    public void getContentAsSAX(ContentHandler handler) throws XMLDBException { throw new XMLDBException(ErrorCodes.NOT_IMPLEMENTED); }
    public ContentHandler setContentAsSAX() throws XMLDBException { throw new XMLDBException(ErrorCodes.NOT_IMPLEMENTED); }
    public void setSAXFeature(String name, boolean value) throws SAXNotSupportedException { throw new SAXNotSupportedException(name); }
    public boolean getSAXFeature(String name) { return false; }
}
