/*
 * Holds the sample request that other tests reuse, and checks that SaveBusiness refuses a wrong
 * root and a request without a businessEntity.
 */
import static org.junit.Assert.*;

import com.sun.registry_server.request.SaveBusiness;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;

public class SaveBusinessTest {
    static final String REQUEST = "<save_business generic=\"2.0\" xmlns=\"urn:uddi-org:api_v2\">"
        + "<businessEntity><name>Acme</name></businessEntity></save_business>";

    static Document parse(String xml) throws Exception {
        // The default factory is not namespace aware; SaveBusiness compares names without
        // prefixes, so it works either way.
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes()));
    }

    @Test
    public void rejectsOtherRootsAndNoBusiness() throws Exception {
        for (String xml : new String[] { "<find_business/>", "<save_business><authInfo>a</authInfo></save_business>" }) {
            try {
                new SaveBusiness(parse(xml));
                fail(xml);
            } catch (IllegalArgumentException e) { }
        }
    }
}
