package app.log;

import app.logging.LogSink;

import android.util.Log;

import java.util.logging.Level;

/**
 * 앱 내부 로깅용 {@link LogSink} 구현체.
 *
 * @implNote 로그는 {@link Log#println} 으로 logcat 에 기록되며,
 * {@link #isLogcatAvailable()} 로 가용 여부를 선판정할 수 있다.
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
     * 현재 구성에서 logcat 백엔드 사용 가능 여부 — android.util.Log 를 로딩할 수 있으면 true.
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
        // android.util.Log 가 로딩 가능한지 선판정한다.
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
