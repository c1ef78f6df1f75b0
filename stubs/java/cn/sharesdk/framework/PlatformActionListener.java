// Stand-in for ShareSDK (cn.sharesdk) in this app's build, not the real library: the outcome of a
// Platform action such as share().
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
