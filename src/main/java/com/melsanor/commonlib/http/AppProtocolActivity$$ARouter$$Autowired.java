/*
 * Fills an AppProtocolActivity's title and url fields from the "web_title" and "web_url" intent
 * extras. Either field becomes null when its extra is absent.
 */
package com.melsanor.commonlib.http;

import com.alibaba.android.arouter.facade.service.SerializationService;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AppProtocolActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be an AppProtocolActivity, or the cast throws ClassCastException.
        AppProtocolActivity substitute = (AppProtocolActivity)target;
        substitute.title = substitute.getIntent().getStringExtra("web_title");
        substitute.url = substitute.getIntent().getStringExtra("web_url");
    }
}
