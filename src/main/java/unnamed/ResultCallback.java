/*
 * Callback interface that hands a single VerifyResult to its implementer through onResult.
 */
package unnamed;

public interface ResultCallback {
  void onResult(VerifyResult verifyResult);
}
