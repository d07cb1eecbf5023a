/*
 * Checks the line that Uuidtest prints, and that two Uuid ids differ and begin with today's date.
 */
import static org.junit.Assert.*;

import com.sun.registry_server.util.Uuid;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

public class UuidtestTest {
    @Test
    public void printsAnId() {
        String out = Run.capture(() -> Uuidtest.main(new String[0]));
        assertTrue(out, out.matches("\\s*Random number \\S+\\s*"));
    }

    @Test
    public void idsDifferAndBeginWithTheTime() {
        String a = new Uuid().toString("yyyyMMdd"), b = new Uuid().toString("yyyyMMdd");
        // The random part makes ids created in the same instant differ.
        assertNotEquals(a, b);
        assertTrue(a, a.startsWith(new SimpleDateFormat("yyyyMMdd").format(new Date())));
    }
}
