package com.melsanor.commonlib.http;

import com.alibaba.android.arouter.facade.service.SerializationService;

import unnamed.ps;
import unnamed.qs;

public class AppProtocolActivity$$ARouter$$Autowired implements ps {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = qs.c().g(SerializationService.class);
        AppProtocolActivity substitute = (AppProtocolActivity)target;
        substitute.title = substitute.getIntent().getStringExtra("web_title");
        substitute.url = substitute.getIntent().getStringExtra("web_url");
    }
}
