/*
 * Account management screen whose logout button opens a confirmation dialog. The dialog is built
 * and shown on first use and kept in logoutDialog. Later calls reuse it, dismissing it first if it
 * is already showing and then showing it again. Confirming logs out the user session, drops the
 * cached course response, dismisses the dialog and starts EntranceActivity in a fresh task. The
 * other button only dismisses.
 */
package com.melsanor.user;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.melsanor.commonlib.base.BaseHeadActivity;
import com.melsanor.commonlib.data.study.CourseRepository;
import com.melsanor.user.login.EntranceActivity;

import unnamed.DimenUtil;
import com.melsanor.commonlib.user.UserSession;

public class AccountActivity extends BaseHeadActivity {

    public Dialog logoutDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_management;
    }

    @Override
    public void onContentCreated(View view) {
        super.onContentCreated(view);
        Button accountLogout = view.findViewById(R.id.account_logout);
        accountLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openLogoutDialog(AccountActivity.this);
            }
        });
    }

    /**
     * Static forwarder so the anonymous click listener can reach showLogoutDialog on the outer
     * activity.
     */
    public static void openLogoutDialog(AccountActivity accountActivity) {
        accountActivity.showLogoutDialog();
    }

    @Override
    public String getHeadTitle() {
        return "帐号管理";
    }

    public final void showLogoutDialog() {
        if (logoutDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_logout_dialog, null);
            View confirm = view.findViewById(R.id.logout_dialog_confirm);
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserSession.get().logout();
                    CourseRepository.get().setCourseResp(null);
                    getLogoutDialog(AccountActivity.this).dismiss();
                    Intent intent = new Intent(AccountActivity.this, EntranceActivity.class);
                    // NEW_TASK together with CLEAR_TASK removes the existing task, this activity
                    // included, so Back cannot return to the logged-out account screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            });
            View wait = view.findViewById(R.id.logout_dialog_wait);
            wait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getLogoutDialog(AccountActivity.this).dismiss();
                }
            });

            AlertDialog.Builder builder = new AlertDialog.Builder(AccountActivity.this);
            builder.setView(view);
            // builder.show() both creates and displays the dialog; keeping it here lets later
            // calls skip inflation and reuse the same instance.
            logoutDialog = builder.show();
            final WindowManager.LayoutParams lp = logoutDialog.getWindow().getAttributes();
            // Width and height are raw pixel values, not dp, so the dialog's on-screen size varies
            // with screen density.
            lp.width = 800;
            lp.height = 1500;
            // verticalMargin is a fraction of the screen height, so the value from DimenUtil.dp
            // for 553 dp is divided by the display height in pixels.
            lp.verticalMargin = DimenUtil.dp(this, 553) / (float) getResources().getDisplayMetrics().heightPixels;
            logoutDialog.getWindow().setAttributes(lp);
            // A transparent window background leaves only the inflated layout's own background
            // visible.
            logoutDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        } else {
            // Dismissing before show means a call while the dialog is open still ends with it
            // shown.
            if (logoutDialog.isShowing()) {
                logoutDialog.dismiss();
            }
            logoutDialog.show();
        }
    }

    public static Dialog getLogoutDialog(AccountActivity accountActivity) {
        return accountActivity.logoutDialog;
    }
}
