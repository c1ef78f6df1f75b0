/*
 * Adapter that forwards a() and b() unchanged to the wrapped callback. d() and f() return the
 * options and flag given to the constructor, and c() returns null for every key.
 */
package unnamed;

public class ResultCallbackAdapter extends zr0 {
  public final fv0.d callback;
  public final wr0 options;
  public final Boolean ignoreErrors;

  public ResultCallbackAdapter(
      fv0.d result, wr0 options, Boolean ignoreErrors) {
    this.callback = result;
    this.options = options;
    this.ignoreErrors = ignoreErrors;
  }

  @Override
  public void a(Object result) {
    callback.a(result);
  }

  @Override
  public void b(String errorCode, String errorMessage, Object data) {
    callback.b(errorCode, errorMessage, data);
  }

  @Override public wr0 d() {
    return options;
  }

  @Override public Boolean f() {
    return ignoreErrors;
  }

  @Override
  public <T> T c(String key) {
    return null;
  }
}
