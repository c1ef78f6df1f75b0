/*
 * Checks that, with no WeChat app installed on the Robolectric device, the support class reports
 * it as missing and each request shows the "未安装微信" toast.
 */
package com.melsanor.commonlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.melsanor.commonlib.wechat.WeChatSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WeChatSupportTest {

    @Test
    public void withoutWeChatRequestsTellTheUser() {
        WeChatSupport weChat = WeChatSupport.get();
        weChat.registerToWeChat(RuntimeEnvironment.getApplication());
        assertFalse(weChat.isWeChatInstalled());
        assertFalse(weChat.openWXApp());
        weChat.sendOAuthRequest();
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        // Resets the toast so the next assertion proves the mini program call showed its own
        // toast.
        ShadowToast.reset();
        weChat.launchMiniProgram("coupon", "7");
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
    }
}
