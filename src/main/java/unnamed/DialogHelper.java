/*
 * Shows a message dialog with one negative and one positive button and returns it.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

/**
 * A message dialog whose negative button reports onCancel and positive button onDismiss.
 */
public class DialogHelper {

    public static AlertDialog showDialog(Activity activity, String message, DialogCallback callback,
                                         boolean cancelable, String title, String negative, String positive) {
        // The callback must be non-null by the time a button is pressed, because both handlers
        // call it directly.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(cancelable)
                .setNegativeButton(negative, (dialog, which) -> callback.onCancel(dialog))
                .setPositiveButton(positive, (dialog, which) -> callback.onDismiss(dialog));
        // A null or empty title leaves the dialog untitled.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // show() builds and displays the dialog and returns it, so the caller can dismiss it
        // later.
        return builder.show();
    }
}
