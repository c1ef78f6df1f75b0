// Stand-in for ShareSDK (cn.sharesdk) in this app's build, not the real library: looks a share
// target up by its NAME (Wechat.NAME, WechatMoments.NAME); null for any other name.
package cn.sharesdk.framework;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {

    public static Platform getPlatform(String name) {
        if (Wechat.NAME.equals(name)) {
            return new Wechat();
        }
        return WechatMoments.NAME.equals(name) ? new WechatMoments() : null;
    }
}
