/*
 * Receives an action's outcome: either a cancellation or an ActionResult.
 */
package unnamed;

public interface ActionCallback {

    public interface Listener {
    }

    void onCancel();

    void onResult(ActionResult result);
}
