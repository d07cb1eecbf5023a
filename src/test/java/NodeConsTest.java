/*
 * Runs the NodeCons program in separate JVMs. Given a file and a class name, it builds that class
 * from the file. With no arguments, it reads the data folder under its working directory and
 * writes NodeCons-output.txt.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class NodeConsTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void buildsTheNamedClass() throws Exception {
        File f = tmp.newFile("b.xml");
        Files.writeString(f.toPath(), SaveBusinessTest.REQUEST);
        String out = Run.java(null, "NodeCons", f.getPath(), "SaveBusiness");
        assertTrue(out, out.startsWith("SaveBusiness: okay.") && out.contains("<name>Acme</name>"));
        out = Run.java(null, "NodeCons", f.getPath(), "NoSuchClass");
        assertTrue(out, out.contains("can't find class!"));
    }

    @Test
    public void buildsEachDataFileAndSkipsARejectedOne() throws Exception {
        File data = tmp.newFolder("data");
        // This file holds a find_business root, so its section must be absent while the fully
        // named file's section appears.
        Files.writeString(data.toPath().resolve("SaveBusiness.xml"), "<find_business/>");
        Files.writeString(data.toPath().resolve("com.sun.registry_server.request.SaveBusiness.xml"), SaveBusinessTest.REQUEST);
        // Runs in the temporary folder so that data and the output file resolve there.
        Run.java(tmp.getRoot(), "NodeCons");
        String out = Files.readString(tmp.getRoot().toPath().resolve("NodeCons-output.txt"));
        assertTrue(out, out.contains("-- com.sun.registry_server.request.SaveBusiness --") && out.contains("<name>Acme</name>"));
        assertFalse(out, out.contains("-- SaveBusiness --"));
    }
}
