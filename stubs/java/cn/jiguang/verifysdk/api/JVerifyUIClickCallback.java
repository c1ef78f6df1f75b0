// Stand-in for JiGuang one-tap login (cn.jiguang.verifysdk) in this app's build, not the real
// library: a click on a view added with JVerifyUIConfig.Builder.addCustomView.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
