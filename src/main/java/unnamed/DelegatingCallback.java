/*
 * Forwards success and error results to the MethodResult that a subclass supplies, calling
 * getDelegate again for each result.
 */
package unnamed;

public abstract class DelegatingCallback extends BaseCallbackHandler {
    @Override
    public void onSuccess(Object data) {
        getDelegate().success(data);
    }

    @Override
    public void onError(String errorCode, String errorMessage, Object errorDetails) {
        getDelegate().error(errorCode, errorMessage, errorDetails);
    }

    public abstract MethodResult getDelegate();
}
