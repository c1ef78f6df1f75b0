package unnamed;

import android.content.Context;

import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Asks whether to apply for a locked item to be unlocked (a teacher then gets in touch).
 */
public class UnlockDialogHelper {

    public static void show(Context context, OnConfirmListener listener) {
        PopupUtils.showCancelConfirm(context, "", "该内容尚未解锁，是否申请解锁？", "取消", null,
                "申请解锁", listener, false, true);
    }
}
