/*
 * Single-method callback that reports whether an operation succeeded, along with a message.
 */
package unnamed;

public interface StatusCallback {
    void onResult(boolean success, String message);
}
