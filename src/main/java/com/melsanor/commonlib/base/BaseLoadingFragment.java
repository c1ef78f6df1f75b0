/*
 * Shows a small, fixed-size loading dialog. newInstance stores the message in the fragment
 * arguments, onCreateDialog reads it back and inflates the loading layout into an AlertDialog, and
 * onStart resizes the dialog window and clears its background. Build instances through
 * newInstance: the public no-argument constructor sets no arguments, and requireArguments() in
 * onCreateDialog throws without them.
 */
package com.melsanor.commonlib.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.melsanor.commonlib.R;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import unnamed.DimenUtil;

public class
BaseLoadingFragment extends DialogFragment {

    private String message;
    /**
     * -1 means no custom layout, so the default loading layout is used and its text view gets the
     * message.
     */
    private int mLayoutRes = -1;

    public BaseLoadingFragment() {
    }

    private BaseLoadingFragment(String msg) {
        message = msg;
        // Kept in the arguments too, so a fragment the system recreates shows the same message.
        Bundle args = new Bundle();
        args.putString("message", msg);
        setArguments(args);
    }

    public static BaseLoadingFragment newInstance(String message) {
        return new BaseLoadingFragment(message);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Read from the arguments rather than the field, because the field is null when the system
        // rebuilt the fragment through the empty constructor.
        message = requireArguments().getString("message");
        AlertDialog dialog = new AlertDialog.Builder(getContext()).create();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View loadingView;
        if (mLayoutRes == -1) {
            loadingView = inflater.inflate(R.layout.layout_loading, null);
            TextView tvMessage = loadingView.findViewById(R.id.loading_progress_content);
            tvMessage.setText(message);
        } else {
            // A custom layout is inflated as it is, and the message is not written into it.
            loadingView = inflater.inflate(mLayoutRes, null);
        }
        dialog.setView(loadingView);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        // The window is 200 x 110 dp, converted to pixels for this device's density.
        attr.width = DimenUtil.dpToPx(getContext(), 200);
        attr.height = DimenUtil.dpToPx(getContext(), 110);
        window.setAttributes(attr);
        // The window background is transparent, so only the inflated layout's own background
        // shows.
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }
}
