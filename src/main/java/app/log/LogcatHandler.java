package app.log;

import app.logging.LogSink;

import android.util.Log;

import java.util.logging.Level;

/**
 * {@link LogSink} implementation for the app's own logging.
 *
 * @implNote Lines are written to logcat with {@link Log#println};
 * {@link #isLogcatAvailable()} tells beforehand whether logcat is available.
 */
public class LogcatHandler implements LogSink {

    /**
     * Tag passed unchanged to every logcat line written by this handler.
     */
    private final String tag;

    public LogcatHandler(String tag) {
        this.tag = tag;
    }

    @Override
    public void log(Level level, String message) {
        // Level.OFF has intValue Integer.MAX_VALUE, so without this check it would pass every
        // threshold and be written at ERROR priority.
        if (level == Level.OFF) {
            return;
        }
        Log.println(toLogcatPriority(level), tag, message);
    }

    @Override
    public void logThrowable(Level level, String message, Throwable t) {
        if (level == Level.OFF) {
            return;
        }
        // The stack trace goes after a newline in the same println call, so message and trace land
        // in one logcat record under one priority.
        Log.println(toLogcatPriority(level), tag, message + "\n" + Log.getStackTraceString(t));
    }

    /**
     * Whether the logcat backend is usable here: true when android.util.Log can be loaded.
     */
    public static boolean isLogcatAvailable() {
        return logcatAvailable;
    }

    /**
     * Computed once, when the class is initialized; log and logThrowable call android.util.Log
     * directly without reading it.
     */
    private static final boolean logcatAvailable;

    static {
        // Checks beforehand whether android.util.Log can be loaded.
        boolean ok;
        try {
            // Only probes whether the class can be loaded; a missing class gives false instead of
            // an error here.
            Class.forName("android.util.Log");
            ok = true;
        } catch (ClassNotFoundException e) {
            ok = false;
        }
        logcatAvailable = ok;
    }

    /**
     * Maps java.util.logging levels to logcat priorities by intValue: FINEST 300 and FINER 400
     * give VERBOSE, FINE 500 and CONFIG 700 give DEBUG, INFO 800 gives INFO, WARNING 900 gives
     * WARN, and SEVERE 1000 or any custom value of 1000 or more gives ERROR.
     */
    private int toLogcatPriority(Level level) {
        int v = level.intValue();
        if (v < 500)  return Log.VERBOSE;
        if (v < 800)  return Log.DEBUG;
        if (v < 900)  return Log.INFO;
        if (v < 1000) return Log.WARN;
        return Log.ERROR;
    }
}
