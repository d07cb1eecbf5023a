// Part of the stand-in for the Xindice XML database: a collection kept as a folder of XML files.
package org.apache.xindice.client.xmldb;

import java.io.File;
import java.util.Arrays;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.xmldb.api.base.Collection;
import org.xmldb.api.base.ErrorCodes;
import org.xmldb.api.base.Resource;
import org.xmldb.api.base.Service;
import org.xmldb.api.base.XMLDBException;
import org.xmldb.api.modules.XMLResource;

public class CollectionImpl implements Collection {
    private File dir;

    CollectionImpl(File dir) {
        this.dir = dir;
    }

    private File file(String id) {
        return new File(dir, id + ".xml");
    }

    public String[] listResources() {
        String[] ids = dir.list((d, name) -> name.endsWith(".xml"));
        for (int i = 0; i < ids.length; i++) {
            ids[i] = ids[i].substring(0, ids[i].length() - 4);
        }
        Arrays.sort(ids);
        return ids;
    }

    public Resource createResource(String id, String type) {
        return new XMLResourceImpl(id, null);
    }

    public void storeResource(Resource res) throws XMLDBException {
        try {
            TransformerFactory.newInstance().newTransformer().transform(
                new DOMSource(((XMLResource) res).getContentAsDOM()), new StreamResult(file(res.getId())));
        } catch (Exception e) {
            throw new XMLDBException(ErrorCodes.VENDOR_ERROR, e);
        }
    }

    public Resource getResource(String id) throws XMLDBException {
        if (!file(id).isFile()) return null;
        try {
            return new XMLResourceImpl(id, DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file(id)));
        } catch (Exception e) {
            throw new XMLDBException(ErrorCodes.VENDOR_ERROR, e);
        }
    }

    public int getResourceCount() { return listResources().length; }
    /**
     * isOpen always stays true and close does nothing here, whereas an XML:DB collection reports
     * itself closed after close.
     */
    public boolean isOpen() { return true; }
    public void close() { }
    /**
     * Most calls from here on throw NOT_IMPLEMENTED in this stub, where Xindice answers them, for
     * example with the collection name or a new unique id.
     */
    public String getName() throws XMLDBException { throw new XMLDBException(ErrorCodes.NOT_IMPLEMENTED); }
    public Service[] getServices() throws XMLDBException { throw new XMLDBException(ErrorCodes.NOT_IMPLEMENTED); }
    public Service getService(String name, String version) throws XMLDBException { throw new XMLDBException(ErrorCodes.NOT_IMPLEMENTED); }
    public Collection getParentCollection() throws XMLDBException { throw new XMLDBException(ErrorCodes.NOT_IMPLEMENTED); }
    public int getChildCollectionCount() throws XMLDBException { throw new XMLDBException(ErrorCodes.NOT_IMPLEMENTED); }
    public String[] listChildCollections() throws XMLDBException { throw new XMLDBException(ErrorCodes.NOT_IMPLEMENTED); }
    public Collection getChildCollection(String name) throws XMLDBException { throw new XMLDBException(ErrorCodes.NOT_IMPLEMENTED); }
    public void removeResource(Resource res) throws XMLDBException { throw new XMLDBException(ErrorCodes.NOT_IMPLEMENTED); }
    public String createId() throws XMLDBException { throw new XMLDBException(ErrorCodes.NOT_IMPLEMENTED); }
    public String getProperty(String name) { return null; }
    public void setProperty(String name, String value) throws XMLDBException { throw new XMLDBException(ErrorCodes.NOT_IMPLEMENTED); }
}
