package unnamed;

/**
 * Holds one integer code, fixed at construction.
 */
public class ResultCode {
    public final int code;

    public ResultCode(int code) {
        this.code = code;
    }
}
