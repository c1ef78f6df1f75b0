package unnamed;

import android.content.DialogInterface;

/**
 * Implementations must handle both the cancel and the dismiss events.
 */
public interface DialogCallback {
    void onCancel(DialogInterface dialogInterface);

    void onDismiss(DialogInterface dialogInterface);
}
