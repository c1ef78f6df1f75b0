/*
 * Copies the WebActivity launch extras into the activity's public fields: title, url and the param
 * string, plus the integer "web_type".
 */
package com.melsanor.commonlib.http;

import com.alibaba.android.arouter.facade.service.SerializationService;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        WebActivity substitute = (WebActivity)target;
        substitute.title = substitute.getIntent().getStringExtra("web_title");
        substitute.url = substitute.getIntent().getStringExtra("web_url");
        // Without this extra, type keeps its current value, which is 0 on a fresh instance.
        // configureType treats 0 as needing no special setup.
        substitute.type = substitute.getIntent().getIntExtra("web_type", substitute.type);
        substitute.param = substitute.getIntent().getStringExtra("web_parm");
    }
}
