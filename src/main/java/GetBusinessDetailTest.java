/*
 * Reads an XML file named by the first command-line argument, stores its document element in an
 * XML:DB collection under a freshly generated id, then reads it back and prints it. main generates
 * the id, registers the Xindice driver, opens the collection, and then calls setSaveBusiness
 * before getBusinessInternal. The order matters because retrieval looks the resource up by the
 * same id. setSaveBusiness prints its own exceptions, so retrieval still runs after a failed save.
 */
import com.sun.registry_server.request.SaveBusiness;
import com.sun.registry_server.util.Uuid;
import com.sun.xnode.util.XNodeWriter;

import java.io.File;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xmldb.api.DatabaseManager;
import org.xmldb.api.base.Collection;
import org.xmldb.api.base.Database;

public class GetBusinessDetailTest {



  public static void main(String[] args){

       try{


	       // Generate a unique id.
               Uuid uuid = new Uuid() ;
               String format="assSSSSDDDwwWkkE";
	       // The format string is handed unchanged to Uuid.toString, and the resulting string
	       // becomes the resource id used for both storing and fetching.
	       String id = uuid.toString(format);
	       System.out.println("\n UUID : "+id);


	        // props reaches setSaveBusiness as its bus parameter, which is only reassigned locally
	        // there, so this Properties object stays empty.
	        Properties props = new Properties();
		String driver = "org.apache.xindice.client.xmldb.DatabaseImpl";


		// The driver is loaded reflectively and registered with DatabaseManager so that the
		// following getCollection can resolve the xmldb:xindice URI.
		Class cl = Class.forName(driver);
		Database database = (Database) cl.newInstance();
		DatabaseManager.registerDatabase(database);
	
		String collURI = "xmldb:xindice:///db/uddi" ;
		Collection coll = DatabaseManager.getCollection(collURI);

		GetBusinessDetailTest gt = new GetBusinessDetailTest() ;
		// Save the Business detail to the XML-DB.
		gt.setSaveBusiness(id, props, args, coll);

		// Retrieve the saved XML from XML-DB.
		gt.getBusinessInternal(id,coll);


	} 
	catch(Exception e){ e.printStackTrace(); }
		
    }



  public void getBusinessInternal(String tmpid, Collection coll) throws Exception{

	// The cast to XMLResource gives access to the stored content as a DOM node.
	org.xmldb.api.modules.XMLResource res = (org.xmldb.api.modules.XMLResource) coll.getResource(tmpid);
	org.w3c.dom.Node node = res.getContentAsDOM();
	java.io.StringWriter buf = new java.io.StringWriter();
	// XNodeWriter writes the node's markup into the StringWriter, which is read back as a string
	// below.
	XNodeWriter writer = new XNodeWriter(buf);
	 writer.serialize(node);

        String amlan = buf.getBuffer().toString();

	buf.flush();
        buf.close();
	System.out.println("\n !!!!!!!!!!!!!!!1\n"+amlan);

  }

  // Use SaveBusiness class to convert save_business xml to DOM document
  // Save DOM representation  of  save_business to XML-DB.
  public void setSaveBusiness(String tempid, Object bus, String[] args,Collection coll){

	try{
	   // args[0] is required; without it the index exception is caught below and nothing is
	   // stored.
	   File f = new File(args[0]);
  	   DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
           DocumentBuilder db = dbf.newDocumentBuilder();
           Document doc = db.parse(f);
           // The SaveBusiness object is built from the parsed document, but what gets stored is
           // the document's root element.
           bus = new SaveBusiness(doc);

	   System.err.println("\n The document entered into XMLDB : "+"\n "+args[0]);

	  // The resource is created under tempid so that getBusinessInternal can fetch it with the
	  // same id; storeResource then persists it.
	  org.xmldb.api.modules.XMLResource res = (org.xmldb.api.modules.XMLResource) coll.createResource(tempid, "XMLResource");
	  res.setContentAsDOM(doc.getDocumentElement());
	  coll.storeResource(res);


 	}
	catch(Exception e){ e.printStackTrace(); }
  }
  

}
