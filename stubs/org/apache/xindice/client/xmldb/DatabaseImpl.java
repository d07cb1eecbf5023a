// Stands in for the Xindice XML database driver: a collection is a folder under the directory
// named by the system property xindice.home, and each resource in it an XML file.
package org.apache.xindice.client.xmldb;

import java.io.File;

import org.xmldb.api.base.Collection;
import org.xmldb.api.base.Database;
import org.xmldb.api.base.ErrorCodes;
import org.xmldb.api.base.XMLDBException;

public class DatabaseImpl implements Database {
    public String getName() { return "xindice"; }

    // uri is xindice://host/path; a missing folder is a missing collection.
    public Collection getCollection(String uri, String user, String password) {
        File dir = new File(System.getProperty("xindice.home", "."), uri.replaceFirst("^[^/]*//[^/]*", ""));
        return dir.isDirectory() ? new CollectionImpl(dir) : null;
    }

    public boolean acceptsURI(String uri) throws XMLDBException { throw new XMLDBException(ErrorCodes.NOT_IMPLEMENTED); }
    public String getConformanceLevel() throws XMLDBException { throw new XMLDBException(ErrorCodes.NOT_IMPLEMENTED); }
    public String getProperty(String name) { return null; }
    public void setProperty(String name, String value) throws XMLDBException { throw new XMLDBException(ErrorCodes.NOT_IMPLEMENTED); }
}
