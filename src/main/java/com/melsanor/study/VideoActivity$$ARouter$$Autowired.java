/*
 * Fills a VideoActivity's title, videoUrl and qrcodeUrl fields from the "video_title", "video_url"
 * and "video_qrcode_url" string extras of its launching Intent when inject receives that activity,
 * after fetching a SerializationService through ARouter.
 */
package com.melsanor.study;

import com.alibaba.android.arouter.facade.service.SerializationService;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoActivity substitute = (VideoActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("video_title");
    substitute.videoUrl = substitute.getIntent().getStringExtra("video_url");
    substitute.qrcodeUrl = substitute.getIntent().getStringExtra("video_qrcode_url");
  }
}
