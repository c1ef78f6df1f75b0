// Stand-in for ShareSDK (cn.sharesdk) in this app's build, not the real library: the WeChat chat
// share target (its share() fails, see Platform).
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }
}
