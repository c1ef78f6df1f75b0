package unnamed;

import org.greenrobot.eventbus.EventBus;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.melsanor.commonlib.R;
import com.melsanor.commonlib.base.SessionExpiredEvent;
import com.melsanor.commonlib.user.UserSession;

public class SessionExpiredDialogFragment extends DialogFragment {
    public static SessionExpiredDialogFragment instance;

    /**
     * The static instance stops a second dialog from opening while one exists. onDestroy clears it
     * so a later expiry can show the dialog again.
     */
    public static void show(FragmentActivity fragmentActivity) {
        if (instance == null) {
            SessionExpiredDialogFragment sessionExpiredDialogFragment = new SessionExpiredDialogFragment();
            sessionExpiredDialogFragment.show(fragmentActivity.getSupportFragmentManager(), "SessionExpiredFragment");
            instance = sessionExpiredDialogFragment;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_session_expired, null);
        inflate.findViewById(R.id.session_expired_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The session is logged out before navigating to login, and only then is
                // SessionExpiredEvent posted through EventBus.
                UserSession.get().logout();
                SessionExpiredDialogFragment.this.dismiss();
                LoginNavigator.toLogin();
                EventBus.getDefault().post(new SessionExpiredEvent());
            }
        });
        AlertDialog create = new AlertDialog.Builder(getContext()).setView(inflate).create();
        // Back and outside taps cannot close the dialog; only the login button leaves it.
        create.setCancelable(false);
        return create;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // -1 is MATCH_PARENT and gravity 17 is Gravity.CENTER. The top padding is a third of
            // the screen height, e.g. 640 px on a 1920 px display.
            attributes.width = -1;
            attributes.height = -1;
            attributes.gravity = 17;
            window.setAttributes(attributes);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.getDecorView().setPadding(0, getResources().getDisplayMetrics().heightPixels / 3, 0, 0);
        }
    }
}
