/*
 * Parses a document and writes it with XNodeWriter, expecting the exact input back, including
 * escapes, an empty tag and a comment.
 */
import static org.junit.Assert.*;

import com.sun.xnode.util.XNodeWriter;

import java.io.StringWriter;

import org.junit.Test;

public class XNodeWriterTest {
    @Test
    public void escapesTextAndAttributes() throws Exception {
        String xml = "<a b=\"&quot;&lt;&amp;&gt;\">x &lt; y &amp; z &gt;<c/><!--n--></a>";
        StringWriter buf = new StringWriter();
        new XNodeWriter(buf).serialize(SaveBusinessTest.parse(xml));
        assertEquals(xml, buf.toString());
    }
}
