// Stand-in for ShareSDK (cn.sharesdk) in this app's build, not the real library: the WeChat
// Moments share target (its share() fails, see Platform).
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";

    @Override
    public String getName() {
        return NAME;
    }
}
