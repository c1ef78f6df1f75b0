/*
 * Adapts a CodecEvent argument bag and a channel result to DelegatingCallback: arguments are
 * looked up by key, and results go through the inner ResultAdapter.
 */
package unnamed;

public class MethodCallAdapter extends DelegatingCallback {

    public final CodecEvent arguments;
    public final ResultAdapter resultAdapter;

    public MethodCallAdapter(CodecEvent arguments, ResultChannel.MethodChannelResult result) {
        this.arguments = arguments;
        // A single adapter is created per instance, and getDelegate returns that same adapter
        // every time.
        this.resultAdapter = new ResultAdapter(result);
    }

    @Override
    public <T> T getArgument(String key) {
        return arguments.getValue(key);
    }

    @Override
    public MethodResult getDelegate() {
        return resultAdapter;
    }

    /**
     * Forwards success and error unchanged to the wrapped channel result.
     */
    public class ResultAdapter implements MethodResult {

        public final ResultChannel.MethodChannelResult result;

        public ResultAdapter(ResultChannel.MethodChannelResult result) {
            this.result = result;
        }

        @Override
        public void success(Object arg) {
            result.success(arg);
        }

        @Override
        public void error(String errCode, String errMsg, Object errData){
            result.error(errCode, errMsg, errData);
        }


    }

}
