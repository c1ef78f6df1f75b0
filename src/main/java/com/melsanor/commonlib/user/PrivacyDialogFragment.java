/*
 * Shows a modal consent prompt naming the agreement taken from the login page's privacy text, with
 * cancel and confirm buttons. The static show method allows one instance at a time through
 * sCurrentDialogFragment, which cancel, confirm and onDestroy clear. The agreement name travels in
 * the fragment arguments and is read in onCreate before onCreateDialog builds the text; confirm
 * dismisses the dialog and then calls the accept listener.
 */
package com.melsanor.commonlib.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.melsanor.commonlib.R;

import unnamed.DimenUtil;

public class PrivacyDialogFragment extends DialogFragment {

    private static final String TAG = "PrivacyDialogFragment";
    /**
     * Non-null while a dialog opened by show is pending; further show calls are ignored until it
     * is cleared.
     */
    private static PrivacyDialogFragment sCurrentDialogFragment;

    private static final String ARG_PRIVACY = "privacy";

    private String mPrivacy;
    private OnPrivacyAcceptListener mOnPrivacyAcceptListener;


    public static void show(Activity activity, String privacy, OnPrivacyAcceptListener onPrivacyAcceptListener) {
        // The listener is set directly on the instance, not stored in the arguments, so a fragment
        // recreated by the system has no listener.
        if (sCurrentDialogFragment == null) {
            PrivacyDialogFragment dialogFragment = new PrivacyDialogFragment();
            dialogFragment.setOnPrivacyAcceptListener(onPrivacyAcceptListener);
            Bundle bundle = new Bundle();
            bundle.putString(ARG_PRIVACY, privacy);
            dialogFragment.setArguments(bundle);
            sCurrentDialogFragment = dialogFragment;
            dialogFragment.show(activity.getFragmentManager(), TAG);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mPrivacy = bundle.getString(ARG_PRIVACY);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_privacy_dialog, null);

        TextView textView = dialogView.findViewById(R.id.privacy_dialog_text);
        TextView cancelView = dialogView.findViewById(R.id.privacy_dialog_cancel);
        TextView confirmView = dialogView.findViewById(R.id.privacy_dialog_confirm);

        // The prefix 请先阅读并同意 is 7 characters, which the span offsets rely on; a null mPrivacy
        // would throw at length() below.
        String content = "请先阅读并同意" + mPrivacy + "及《用户服务协议》、《用户隐私政策》";
        SpannableString spString = new SpannableString(content);
        spString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF999999")), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Greys the single character after the agreement name, the 及: with mPrivacy 《A》 (3 chars)
        // the span is 10 to 11; all other text keeps the layout's colour.
        spString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF999999")), 7 + mPrivacy.length(), 7 + mPrivacy.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spString);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Cancel only clears the guard; the listener is not called, so the checkbox stays
                // unchecked.
                sCurrentDialogFragment = null;
            }
        });

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The guard is cleared before notifying, so a show call after accept is not
                // ignored.
                sCurrentDialogFragment = null;
                if (mOnPrivacyAcceptListener != null) {
                    mOnPrivacyAcceptListener.onAccept();
                }
            }
        });

        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setView(dialogView)
                .create();

        // Transparent window background so only the inflated layout draws; taps outside do not
        // close the dialog.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.setCanceledOnTouchOutside(false);

        return alertDialog;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also clears the guard when the dialog goes away without a button press.
        sCurrentDialogFragment = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        Context context = getActivity().getApplicationContext();
        // Width is fixed to 285 dp once the dialog starts; the height is left to the window.
        attributes.width = DimenUtil.dp(context, 285);
        window.setAttributes(attributes);
    }

    public void setOnPrivacyAcceptListener(OnPrivacyAcceptListener onPrivacyAcceptListener) {
        mOnPrivacyAcceptListener = onPrivacyAcceptListener;
    }

    public interface OnPrivacyAcceptListener {

        void onAccept();

    }

}
