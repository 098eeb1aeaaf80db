/*
 * Copies the optional "name" extra from a ScreenerActivity's launching intent into its name field,
 * leaving the field's current value when no extras exist.
 */
package com.drateren.newmtrader.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ScreenerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ScreenerActivity substitute = (ScreenerActivity)target;
    // Both fallbacks keep the existing value: no extras bundle at all, or a bundle without a
    // "name" key.
    substitute.name = substitute.getIntent().getExtras() == null ? substitute.name : substitute.getIntent().getExtras().getString("name", substitute.name);
  }
}
