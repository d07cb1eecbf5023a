/*
 * Parses XML files and builds registry objects from them by reflection, writing each object's XML
 * form out. main prepares a namespace-aware, non-validating parser in the shared field b, which
 * doOne needs. With fewer than two arguments, doAll handles every .xml file in ./data, taking the
 * class name from the file name and writing to NodeCons-output.txt. Otherwise doOne handles file
 * args[0] with class args[1] and writes to standard output. getConstructor resolves the class name
 * and finds its constructor taking one org.w3c.dom.Node.
 */
import com.sun.registry_server.base.UDDIObject;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.reflect.Constructor;
import java.util.Arrays;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class NodeCons {

    private static DocumentBuilderFactory fact = null;
    private static DocumentBuilder b = null;
    private static BufferedWriter out = new BufferedWriter(new OutputStreamWriter(System.out));

    public static void main(String args[]) {
	try {
	    fact = DocumentBuilderFactory.newInstance();
	    fact.setNamespaceAware(true);
	    fact.setValidating(false);
	    b = fact.newDocumentBuilder();

	    if (args.length < 2) {
		doAll();
	    } else {
		File f = new File(args[0]);
		doOne(f, args[1]);
	    }
	    out.flush();
	    out.close();
	} catch (Exception e) {
	    e.printStackTrace(System.out);
	    try {
		if (out != null) {
		    out.flush();
		    out.close();
		}
	    } catch (IOException ioe) { }
	}
    }

    private static void doAll() throws Exception {
	// doAll replaces out, so the flush and close in main then act on this file rather than
	// standard output.
	out = new BufferedWriter(new FileWriter("NodeCons-output.txt"));
	File dataDir = new File("data");
	if (!dataDir.isDirectory()) {
	    System.err.println("No \"data\" directory here!");
	    System.exit(1);
	}
	File fa[] = dataDir.listFiles();
	// Sorting fixes the processing and output order by file name.
	Arrays.sort(fa);
	for (int i=0; i<fa.length; i++) {
	    String fileName = fa[i].getName();
	    if (!fileName.endsWith(".xml")) continue;

	    // Each file's failure is caught here, so one bad file does not stop the rest; the message
	    // follows the "className: " prefix already printed.
	    try {
		// strip extension
		String className = 
		    fileName.substring(0, fileName.length() - 4);
		doOne(fa[i], className);
	    } catch (Exception e) {
		System.out.print(".." + e.getMessage() + "\n");
	    }
	}
    }
    private static void doOne(File file, String className) throws Exception {
	System.out.print(className + ": ");
	Constructor cons = getConstructor(className);
	if (cons == null) {
	    System.out.println("can't find class!");
	    return;
	}

	InputSource src = new InputSource(new FileReader(file));
	Document doc = b.parse(src);
	// The root element is passed as the single constructor argument, matching the Node parameter
	// type that getConstructor asks for.
	Object ctorArgs[] = { doc.getDocumentElement() };
	// The cast requires the built class to be a UDDIObject; any other type throws
	// ClassCastException up to the caller.
	UDDIObject obj = (UDDIObject) cons.newInstance(ctorArgs);
	System.out.println("okay.");

	out.write("\n -- " + className + " --\n");
	obj.toXML(out);
	out.write("\n ----------------\n");
	out.flush();
    }

    /**
     * Cached Class for org.w3c.dom.Node, filled on first use in getConstructor.
     */
    private static Class nodeClass;

    private static Constructor getConstructor(String type)
	throws Exception
    {
	String pre = "com.sun.registry_server";
	String pkg[] = { "base", "request", "response" };

	Class cl = null;

	if (type.indexOf('.') == -1) {
	    // no package specified... try several
	    for (int i=0; i<pkg.length; i++) {
		try {
		    cl = Class.forName(pre 
				       + '.'
				       + pkg[i]
				       + '.'
				       + type);
		} catch (ClassNotFoundException e) { }
	    }
	} else {
	    try {
		cl = Class.forName(type);
	    } catch (ClassNotFoundException e) { }
	} 

	if (cl != null) {
	    Class args[] = {
		nodeClass == null
		    ? (nodeClass = classForName("org.w3c.dom.Node"))
		    : nodeClass
	    };
	    // If the class has no public constructor taking a Node, NoSuchMethodException propagates
	    // to doOne's caller.
	    return cl.getConstructor(args);
	}
	return null;
    }

    static Class classForName(String className) {
	try {
	    return Class.forName(className);
	} catch (ClassNotFoundException e) {
	    // A missing class is turned into an Error, so callers need not declare
	    // ClassNotFoundException.
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }

}
