/*
 * Copies the "course_round_id" long extra from the activity's intent into courseRoundId for
 * ARouter injection.
 */
package com.melsanor.study;

import com.alibaba.android.arouter.facade.service.SerializationService;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CourseLevelTwoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CourseLevelTwoActivity substitute = (CourseLevelTwoActivity)target;
    // The field's current value is the fallback, so courseRoundId stays unchanged when the extra
    // is absent.
    substitute.courseRoundId = substitute.getIntent().getLongExtra("course_round_id", substitute.courseRoundId);
  }
}
