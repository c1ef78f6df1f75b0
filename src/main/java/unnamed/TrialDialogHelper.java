/*
 * Builds and shows, in one call, an AlertDialog whose positive button runs ConfirmCallback and
 * whose negative button runs CancelCallback, and returns it so the caller can dismiss it later. It
 * is not cancelable, so back presses and outside taps do nothing and only a button press closes
 * it.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * The dialog shown when a locked trial video reaches its preview length: apply to unlock, or
 * cancel.
 */
public class TrialDialogHelper {

    public interface ConfirmCallback {
        void onConfirm();
    }

    public interface CancelCallback {
        void onCancel();
    }

    /**
     * Neither callback may be null, since each is called without a check when its button is
     * pressed.
     */
    public static AlertDialog show(Activity activity, final ConfirmCallback confirm, final CancelCallback cancel) {
        return new AlertDialog.Builder(activity)
                .setTitle("试看结束")
                .setMessage("申请解锁后即可观看完整课程")
                .setCancelable(false)
                .setPositiveButton("申请解锁", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        confirm.onConfirm();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancel.onCancel();
                    }
                })
                .show();
    }
}
