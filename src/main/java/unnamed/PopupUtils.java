/*
 * Builds and shows XPopup dialogs, returning the shown BasePopupView so callers can dismiss it.
 * showTips wraps CustomTipsPopup. showCancelConfirm delegates to showCancelConfirmWithOptions,
 * which builds XPopup's confirm dialog and sets back-press behaviour on its popupInfo before
 * showing. showContactTeacher shows an anonymous CenterPopupView whose views are filled in
 * onCreate and whose two buttons both dismiss the card and report to onClosed.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.melsanor.commonlib.R;
import com.melsanor.commonlib.views.CustomTipsPopup;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The app's popups (XPopup): tips, cancel/confirm questions and the contact-teacher card.
 */
public class PopupUtils {

    public static BasePopupView showTips(Context context, String title, String content) {
        return new XPopup.Builder(context).asCustom(new CustomTipsPopup(context, title, content)).show();
    }

    public static BasePopupView showCancelConfirm(Context context, String title, String content,
                                                  String cancelText, OnCancelListener cancelListener,
                                                  String confirmText, OnConfirmListener confirmListener,
                                                  boolean hideCancel, boolean dismissOnTouchOutside) {
        // In this variant a back press always dismisses the popup.
        return showCancelConfirmWithOptions(context, title, content, cancelText, cancelListener, confirmText,
                confirmListener, hideCancel, dismissOnTouchOutside, true);
    }

    public static BasePopupView showCancelConfirmWithOptions(Context context, String title, String content,
                                                             String cancelText, OnCancelListener cancelListener,
                                                             String confirmText, OnConfirmListener confirmListener,
                                                             boolean hideCancel, boolean dismissOnTouchOutside,
                                                             boolean dismissOnBackPressed) {
        BasePopupView popup = new XPopup.Builder(context)
                .dismissOnTouchOutside(dismissOnTouchOutside)
                .asConfirm(title, content, cancelText, confirmText, confirmListener, cancelListener, hideCancel);
        // Written straight onto the built popup's popupInfo ahead of show(), since the builder
        // chain here sets only touch-outside dismissal.
        popup.popupInfo.isDismissOnBackPressed = dismissOnBackPressed;
        return popup.show();
    }

    /**
     * The teacher's QR code under a title and subtitle; the button closes the card and runs the
     * action. onClosed (may be null) learns how the card closed: true by the button.
     */
    public static BasePopupView showContactTeacher(Context context, String title, CharSequence subTitle,
                                                   String qrCodeUrl, Function0<Void> action,
                                                   Function1<Boolean, ?> onClosed) {
        // An anonymous CenterPopupView captures the arguments; its layout comes from
        // getImplLayoutId and its views are bound in onCreate.
        return new XPopup.Builder(context).asCustom(new CenterPopupView(context) {
            @Override
            protected int getImplLayoutId() {
                return R.layout.popup_contact_teacher;
            }

            @Override
            protected void onCreate() {
                // The views are filled after the base setup; subTitle is a CharSequence, so styled
                // text keeps its spans.
                super.onCreate();
                ((TextView) findViewById(R.id.contact_teacher_title)).setText(title);
                ((TextView) findViewById(R.id.contact_teacher_subtitle)).setText(subTitle);
                // A failed load shows img_load_error instead; qrCodeUrl must be non-null, because
                // Uri.parse rejects null.
                Glide.with(context).load(Uri.parse(qrCodeUrl)).error(R.drawable.img_load_error)
                        .into((ImageView) findViewById(R.id.contact_teacher_qr_code));
                // The close button dismisses the card without running the action and reports false
                // to onClosed.
                findViewById(R.id.contact_teacher_close).setOnClickListener(v -> {
                    dismiss();
                    if (onClosed != null) onClosed.invoke(false);
                });
                // The contact button dismisses the card, then runs the action, then reports true;
                // action must be non-null, unlike onClosed.
                findViewById(R.id.btn_contact_teacher).setOnClickListener(v -> {
                    dismiss();
                    action.invoke();
                    if (onClosed != null) onClosed.invoke(true);
                });
            }
        }).show();
    }
}
