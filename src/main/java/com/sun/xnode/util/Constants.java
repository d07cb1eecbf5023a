package com.sun.xnode.util;

public interface Constants {
    String NL = System.getProperty("line.separator");
    // The XML:DB driver and the collection that the storage viewer opens.
    String DRIVER = "org.apache.xindice.client.xmldb.DatabaseImpl";
    String COLLECTION = "xmldb:xindice:///db/uddi";
}
