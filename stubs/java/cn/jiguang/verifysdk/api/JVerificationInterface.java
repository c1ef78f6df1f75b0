// Stand-in for JiGuang one-tap login (cn.jiguang.verifysdk) in this app's build, not the real
// library. loginAuth(context, settings, listener) opens cn.jiguang.verifysdk.LoginAuthActivity,
// built from the config of setCustomUIWithConfig, and answers the listener from what the user
// does there:
//   6000 (content = login token "JV-" + random UUID, which the app's server replacement checks
//        by that form alone): the login button was pressed with a network connection;
//   6001 (content = the failure): the login button was pressed without a network connection,
//        so no token can be fetched;
//   6002 (content = "cancelled"): back, or the page's return button, was pressed.
// No other code is produced. dismissLoginAuthActivity() closes the page without an answer.
// Verification is always available here (checkVerifyEnable is true); init and setDebugMode do
// nothing.
package cn.jiguang.verifysdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.jiguang.verifysdk.LoginAuthActivity;

public class JVerificationInterface {

    public static JVerifyUIConfig uiConfig = new JVerifyUIConfig.Builder().build();
    public static LoginSettings loginSettings;
    public static VerifyListener verifyListener;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static boolean checkVerifyEnable(Context context) {
        return true;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        loginSettings = settings;
        verifyListener = listener;
        Intent intent = new Intent(context, LoginAuthActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void dismissLoginAuthActivity() {
        LoginAuthActivity.finishOpenPage();
    }
}
