import logs.Progress;

public class LogExample {

    // Usage: LogExample TYPE MESSAGE, where TYPE is 1 (error) or 2 (activity).
    public static void main(String[] args) {
        new Progress().writeLog(args[1], Integer.parseInt(args[0]));
    }
}
