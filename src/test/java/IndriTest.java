/*
 * Tests the indri program: its command-line handling in a separate JVM, and its storage window in
 * this JVM, whose private fields are read through field.
 */
import static org.junit.Assert.*;

import com.sun.xnode.gui.StorageView;
import com.sun.xnode.util.Localizer;

import java.lang.reflect.Field;
import java.nio.file.Files;

import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IndriTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private static Object field(Object o, String name) throws Exception {
        // A Class argument reads a static field of that class; any other object reads an instance
        // field of its own class.
        Field f = (o instanceof Class ? (Class) o : o.getClass()).getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void unknownFlagPrintsHelpAndFails() throws Exception {
        String out = Run.java(null, "indri", "-x");
        // Run.status holds the exit code of the last Run.java call.
        assertEquals(1, Run.status);
        assertTrue(out, out.contains("'x'") && out.contains(Localizer.localize("HELP")));
    }

    @Test
    public void withoutWindowVerboseEndsWithR308() throws Exception {
        String out = Run.java(null, "indri", "-C", "-d").trim();
        assertTrue(out, out.startsWith("Indri started") && out.endsWith(Localizer.localize("R308")));
    }

    @Test
    public void windowListsTheCollectionAndShowsTheSelectedResource() throws Exception {
        System.setProperty("xindice.home", tmp.getRoot().getPath());
        // No db/uddi folder exists yet, so the collection is missing and the list stays empty.
        indri.main(new String[0]);
        StorageView view = (StorageView) field(indri.class, "sview");
        assertEquals(0, ((JList) field(view, "list")).getModel().getSize());
        view.dispose();

        Files.writeString(tmp.newFolder("db", "uddi").toPath().resolve("id1.xml"), SaveBusinessTest.REQUEST);
        // After the second main call, sview is read again to get the new window.
        indri.main(new String[0]);
        view = (StorageView) field(indri.class, "sview");
        JList list = (JList) field(view, "list");
        // The selection is made on the event thread, and invokeAndWait returns only after the
        // listener has filled the text area.
        SwingUtilities.invokeAndWait(() -> list.setSelectedIndex(0));
        // The file id1.xml is listed as id1, without its extension.
        assertEquals("id1", list.getSelectedValue());
        assertTrue(((JTextArea) field(view, "text")).getText().contains("<name>Acme</name>"));
        view.dispose();
    }
}
