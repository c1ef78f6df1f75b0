package unnamed;

/**
 * Turns a request's error code into the page state code of BaseActivity/BaseFragment
 * (1 error, 2 timeout, 3 no network).
 */
public class LoadErrorConverter {

    /** The code of a request that got no answer in time. */
    public static final int CODE_TIMEOUT = -2;
    /** The code of a request that could not reach the server. */
    public static final int CODE_NO_NETWORK = -1;

    public static int convert(int errorCode) {
        switch (errorCode) {
            case CODE_TIMEOUT:
                return 2;
            case CODE_NO_NETWORK:
                return 3;
            default:
                return 1;
        }
    }
}
