/*
 * Appends timestamped lines to two log files, one for errors and one for activity, in a program
 * folder under the AppData environment location. The constructor creates the folder and opens both
 * files for appending. writeLog routes each message by its type code, and close releases both
 * writers. Every failure is printed to standard error instead of being thrown, so logging never
 * interrupts the caller.
 */
package logs;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Progress {

    private final String logErrorName = "error.log";
    private final String logActivityName = "activity.log";
    public final static int TYPE_ERROR = 1;
    public final static int TYPE_ACTIVITY = 2;
    private final String namaProgram = "SocNetSDKv2";
    /**
     * If AppData is unset, getenv returns null and string concatenation yields a path beginning
     * with the text "null".
     */
    private final String lokasiPath = System.getenv("AppData") + "\\" + namaProgram;
    private final String completeLogError = lokasiPath + "\\" + logErrorName;
    private final String completeLogActivity = lokasiPath + "\\" + logActivityName;
    private File targetFileError, targetFileActivity;
    private BufferedWriter penulisError, penulisActivity;
    private DateFormat dateFormat;
    Date tanggal;

    public Progress() {
        try {
            prepareDirFiles();
            targetFileError = new File(completeLogError);
            targetFileActivity = new File(completeLogActivity);
            // Append mode keeps entries from earlier runs instead of truncating the file.
            penulisError = new BufferedWriter(new FileWriter(targetFileError, true));
            penulisActivity = new BufferedWriter(new FileWriter(targetFileActivity, true));
            dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        } catch (Exception ex) {
            System.err.println("Error initializing log writer! " + ex.getMessage());
        }
    }

    private void prepareDirFiles() {
        File lokasiProgram = new File(lokasiPath);
        // mkdirs returns false when the folder already exists, so success is judged by calling
        // exists afterwards.
        lokasiProgram.mkdirs();
        if (!lokasiProgram.exists()) {
            System.err.println("Error when preparing logging files!");
        }
    }

    private void writeError(String messej) {
        try {
            // The shared tanggal field is overwritten on every write.
            tanggal = new Date();
            penulisError.write(dateFormat.format(tanggal) + " # " + messej);
            penulisError.newLine();
            // Flushing after each line makes entries reach the file even if close is never called.
            penulisError.flush();
        } catch (Exception ex) {
            System.err.println("Error writing error log writer! " + ex.getMessage());
        }

    }

    private void writeActivity(String messej) {
        try {
            tanggal = new Date();
            penulisActivity.write(dateFormat.format(tanggal) + " # " + messej);
            penulisActivity.newLine();
            penulisActivity.flush();
        } catch (Exception ex) {
            System.err.println("Error writing activity log writer! " + ex.getMessage());
        }
    }

    /**
     * Codes other than TYPE_ERROR and TYPE_ACTIVITY, such as 3, write nothing and report nothing.
     */
    public void writeLog(String messej, int logType) {
        if (logType == TYPE_ERROR) {
            writeError(messej);
        } else if (logType == TYPE_ACTIVITY) {
            writeActivity(messej);
        }
    }

    /**
     * Releases both log files; later writes on this instance are reported to stderr.
     */
    public void close() {
        try {
            penulisError.close();
            penulisActivity.close();
        } catch (Exception ex) {
            System.err.println("Error closing log writer! " + ex.getMessage());
        }
    }
}
