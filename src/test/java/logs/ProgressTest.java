/*
 * Tests Progress.writeLog against the real error and activity log files in the user's AppData
 * folder. Each test reads a file before and after a write and checks only the change, so lines
 * left by earlier runs do no harm.
 */
package logs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class ProgressTest {

    /**
     * A date, a space, a time in digits, then " # "; the message is appended raw, so test messages
     * must hold no regex metacharacters.
     */
    private final String linePattern = "\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2} # ";

    // The same path that Progress builds; all tests share these files, so they compare before and after.
    private List<String> readLog(String name) throws Exception {
        File file = new File(System.getenv("AppData") + "\\SocNetSDKv2\\" + name);
        // An absent file reads as empty, so a first-ever write still shows one added line.
        return file.exists() ? Files.readAllLines(file.toPath()) : new ArrayList<String>();
    }

    private void assertLastLine(String name, int logType, String messej) throws Exception {
        int before = readLog(name).size();
        new Progress().writeLog(messej, logType);
        List<String> after = readLog(name);
        assertEquals(before + 1, after.size());
        // Index before is the first new line, so the write must land at the end.
        assertTrue(after.get(before).matches(linePattern + messej));
    }

    @Test
    public void errorIsAppendedToErrorLog() throws Exception {
        assertLastLine("error.log", Progress.TYPE_ERROR, "disk full");
    }

    @Test
    public void activityIsAppendedToActivityLog() throws Exception {
        assertLastLine("activity.log", Progress.TYPE_ACTIVITY, "user logged in");
    }

    @Test
    public void otherTypeIsIgnored() throws Exception {
        // Type 3 is neither constant, so both files must stay unchanged.
        List<String> errors = readLog("error.log"), activities = readLog("activity.log");
        new Progress().writeLog("unknown", 3);
        assertEquals(errors, readLog("error.log"));
        assertEquals(activities, readLog("activity.log"));
    }

    @Test
    public void secondProgressAppendsAfterFirst() throws Exception {
        new Progress().writeLog("first", Progress.TYPE_ERROR);
        List<String> before = readLog("error.log");
        new Progress().writeLog("second", Progress.TYPE_ERROR);
        List<String> after = readLog("error.log");
        // Earlier lines must survive as an exact prefix, showing that a new Progress appends
        // rather than overwrites.
        assertEquals(before, after.subList(0, before.size()));
        assertTrue(after.get(before.size()).endsWith(" # second"));
    }
}
