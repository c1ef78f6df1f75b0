package unnamed;

/**
 * Receives one CallbackResult per call. Implementations decide how to handle it.
 */
public interface ResultCallback2 {
    void onResult(CallbackResult result);
}
