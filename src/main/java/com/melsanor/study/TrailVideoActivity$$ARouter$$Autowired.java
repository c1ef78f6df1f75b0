/*
 * Copies the launch Intent's extras into the activity's fields when ARouter injects it. If an
 * extra is missing, title and url become null, while lockMode and previewDuration keep their
 * current values as defaults. The serialization service it looks up is not used by these fields.
 */
package com.melsanor.study;

import com.alibaba.android.arouter.facade.service.SerializationService;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TrailVideoActivity$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a TrailVideoActivity, or this cast throws ClassCastException.
    TrailVideoActivity substitute = (TrailVideoActivity) target;
    substitute.title = substitute.getIntent().getStringExtra("video_title");
    substitute.url = substitute.getIntent().getStringExtra("video_url");
    substitute.lockMode = substitute.getIntent().getIntExtra("video_lock", substitute.lockMode);
    substitute.previewDuration = substitute.getIntent().getIntExtra("video_duration", substitute.previewDuration);
  }
}
