/*
 * Runs GetBusinessDetailTest in this JVM against a collection held in a temporary folder. It
 * checks that a save_business file is printed back and stored as one file, and that a
 * find_business file adds none.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GetBusinessDetailTestTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void storesAndReadsBackButNotARejectedDocument() throws Exception {
        // The stub database looks for collection folders under xindice.home, so db/uddi here is
        // the collection.
        System.setProperty("xindice.home", tmp.getRoot().getPath());
        File coll = tmp.newFolder("db", "uddi"), good = tmp.newFile("good.xml"), bad = tmp.newFile("bad.xml");
        Files.writeString(good.toPath(), SaveBusinessTest.REQUEST);
        Files.writeString(bad.toPath(), "<find_business/>");
        String out = Run.capture(() -> GetBusinessDetailTest.main(new String[] { good.getPath() }));
        assertTrue(out, out.contains("<name>Acme</name>"));
        assertEquals(1, coll.list().length);
        GetBusinessDetailTest.main(new String[] { bad.getPath() });
        assertEquals(1, coll.list().length);
    }
}
