// Stand-in for JiGuang one-tap login (cn.jiguang.verifysdk) in this app's build, not the real
// library: the one-tap login page opened by JVerificationInterface.loginAuth. It shows the masked
// number, a slogan, the login button (a frame holding the button text), the privacy line (a
// TextView in a LinearLayout, naming the carrier's terms) and the config's custom views, all in a
// RelativeLayout. Which action answers which code: see JVerificationInterface.
package cn.jiguang.verifysdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.UUID;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;

public class LoginAuthActivity extends Activity {

    private static LoginAuthActivity openPage;

    public static void finishOpenPage() {
        if (openPage != null) {
            openPage.finish();
        }
    }

    private RelativeLayout root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openPage = this;
        JVerifyUIConfig c = JVerificationInterface.uiConfig;
        root = new RelativeLayout(this);
        root.setBackgroundColor(0xFFFFFFFF);

        if (!c.navReturnBtnHidden) {
            ImageView back = new ImageView(this);
            back.setImageResource(drawable(c.navReturnImgPath));
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            add(back, dp(c.navReturnBtnWidth), dp(c.navReturnBtnHeight), -1, RelativeLayout.ALIGN_PARENT_LEFT);
        }

        // The number shown is a fixed mask in this stub, and the slogan names no carrier. The real
        // SDK shows the current SIM's masked number and the carrier that provides the check.
        TextView number = text("1** **** ****", c.numberSize, c.numberColor);
        number.setTypeface(c.numberTextBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        add(number, -2, -2, c.numberFieldOffsetBottomY, RelativeLayout.CENTER_HORIZONTAL);
        add(text("认证服务由本机号码的运营商提供", c.sloganTextSize, c.sloganTextColor), -2, -2,
                c.sloganBottomOffsetY, RelativeLayout.CENTER_HORIZONTAL);

        FrameLayout loginButton = new FrameLayout(this);
        loginButton.setBackgroundResource(drawable(c.logBtnImgPath));
        TextView loginText = text(c.logBtnText, c.logBtnTextSize, c.logBtnTextColor);
        loginButton.addView(loginText, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        add(loginButton, dp(c.logBtnWidth), dp(c.logBtnHeight), c.logBtnBottomOffsetY, RelativeLayout.CENTER_HORIZONTAL);

        LinearLayout privacyLine = new LinearLayout(this);
        String terms = c.privacyWithBookTitleMark ? "《认证服务条款》" : "认证服务条款";
        TextView privacy = text(c.privacyTextStart + terms + c.privacyTextEnd, c.privacyTextSize, c.privacyBaseColor);
        privacy.setGravity(c.privacyTextCenterGravity ? Gravity.CENTER : Gravity.START);
        privacyLine.addView(privacy, new LinearLayout.LayoutParams(dp(c.privacyTextWidth), -2));
        add(privacyLine, -2, -2, c.privacyOffsetY, RelativeLayout.CENTER_HORIZONTAL);

        for (final JVerifyUIConfig.CustomView custom : c.customViews) {
            if (custom.view.getParent() != null) {
                ((ViewGroup) custom.view.getParent()).removeView(custom.view);
            }
            if (custom.callback != null) {
                custom.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        custom.callback.onClicked(v.getContext(), v);
                        if (custom.finishFlag) {
                            finish();
                        }
                    }
                });
            }
            root.addView(custom.view);
        }
        setContentView(root);
    }

    private void login() {
        NetworkInfo network = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            answer(6001, "no network connection: the login token cannot be fetched");
            return;
        }
        answer(6000, "JV-" + UUID.randomUUID());
        if (JVerificationInterface.loginSettings == null || JVerificationInterface.loginSettings.isAutoFinish()) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        answer(6002, "cancelled");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (openPage == this) {
            openPage = null;
        }
    }

    private void answer(int code, String content) {
        if (JVerificationInterface.verifyListener != null) {
            JVerificationInterface.verifyListener.onResult(code, content, "");
        }
    }

    /** Adds view with the given size (px; -2 wraps), bottomOffset dp above the bottom (-1: at the top). */
    private void add(View view, int width, int height, int bottomOffset, int horizontalRule) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(horizontalRule);
        if (bottomOffset >= 0) {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.bottomMargin = dp(bottomOffset);
        }
        root.addView(view, params);
    }

    private TextView text(String value, int sp, int color) {
        TextView view = new TextView(this);
        view.setText(value);
        view.setTextSize(sp);
        view.setTextColor(color);
        return view;
    }

    private int drawable(String name) {
        return name == null ? 0 : getResources().getIdentifier(name, "drawable", getPackageName());
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
