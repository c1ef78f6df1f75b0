/*
 * Declares leveled logging calls that tag each message with a method name, plus a switch for debug
 * output.
 */
package unnamed;

public interface Logger2 {

    void debug(String methodName, String msg);

    void info(String methodName, String msg);

    void warn(String methodName, String msg);

    void error(String methodName, String msg);

    void setDebugEnabled(boolean debugEnabled);
}
