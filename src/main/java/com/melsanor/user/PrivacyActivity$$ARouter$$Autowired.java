/*
 * Injects PrivacyActivity.protocolType from the "protocol_type" int extra of the activity's
 * intent. When the extra is absent, the field keeps its current value; ARouter invokes this
 * through the ISyringe interface.
 */
package com.melsanor.user;

import com.alibaba.android.arouter.facade.service.SerializationService;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PrivacyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PrivacyActivity substitute = (PrivacyActivity)target;
    substitute.protocolType = substitute.getIntent().getIntExtra("protocol_type", substitute.protocolType);
  }
}
