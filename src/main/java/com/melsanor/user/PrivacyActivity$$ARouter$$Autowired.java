package com.melsanor.user;

import com.alibaba.android.arouter.facade.service.SerializationService;

import unnamed.fg;
import unnamed.gg;

public class PrivacyActivity$$ARouter$$Autowired implements fg {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = gg.c().g(SerializationService.class);
    PrivacyActivity substitute = (PrivacyActivity)target;
    // The current field value is the fallback, so a missing extra leaves protocolType at 0.
    substitute.protocolType = substitute.getIntent().getIntExtra("protocol_type", substitute.protocolType);
  }
}
