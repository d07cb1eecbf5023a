/*
 * Root type for objects that write themselves to a Writer as XML text.
 */
package com.sun.registry_server.base;

import java.io.IOException;
import java.io.Writer;

public abstract class UDDIObject {
    public abstract void toXML(Writer out) throws IOException;
}
