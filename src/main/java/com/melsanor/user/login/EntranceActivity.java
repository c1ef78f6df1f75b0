/*
 * Drives the one-tap login from this page. The first display and the button both run the same
 * login step. The result arrives through the two callback methods, which either go home or write a
 * message into the status line.
 */
package com.melsanor.user.login;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melsanor.commonlib.base.BaseHeadActivity;
import com.melsanor.commonlib.user.LoginSupportFlutter;
import com.melsanor.user.R;

/**
 * Login entrance (route "/user/login"): opens the one-tap login at once and again on the button.
 * A verified login goes home; any other outcome is shown on the page.
 */
public class EntranceActivity extends BaseHeadActivity implements LoginSupportFlutter.OnQuickLoginVerifyCallback {

    private TextView statusView;

    @Override
    public String getHeadTitle() {
        return "登录";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_entrance;
    }

    @Override
    public void onContentCreated(View view) {
        super.onContentCreated(view);
        statusView = view.findViewById(R.id.entrance_status);
        view.findViewById(R.id.entrance_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        login();
    }

    /**
     * Clears any earlier message, then sets this page as the callback before starting, so the
     * result of this attempt reaches this page.
     */
    private void login() {
        statusView.setText("");
        LoginSupportFlutter.get().setCallback(this);
        LoginSupportFlutter.get().toLogin(this);
    }

    @Override
    public void onOtherLogin() {
        statusView.setText("一键登录未完成，请使用其他方式登录");
    }

    @Override
    public void onVerifyResult(boolean success) {
        if (success) {
            ARouter.getInstance().build("/home/main").navigation();
            // finish removes the login page, so pressing Back from home does not return to it.
            finish();
        } else {
            statusView.setText("登录失败，请重试");
        }
    }
}
