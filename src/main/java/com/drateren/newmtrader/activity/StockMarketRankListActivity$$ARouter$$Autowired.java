/*
 * Copies intent extras into StockMarketRankListActivity's package-private fields when ARouter
 * injects it. Each String field takes the extra with the same key, and it keeps its current value
 * if the intent has no extras bundle or lacks that key. plateId is read as an int extra, with the
 * field's current value as the default.
 */
package com.drateren.newmtrader.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StockMarketRankListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StockMarketRankListActivity substitute = (StockMarketRankListActivity)target;
    substitute.stockType = substitute.getIntent().getExtras() == null ? substitute.stockType : substitute.getIntent().getExtras().getString("stockType", substitute.stockType);
    substitute.from = substitute.getIntent().getExtras() == null ? substitute.from : substitute.getIntent().getExtras().getString("from", substitute.from);
    substitute.listType = substitute.getIntent().getExtras() == null ? substitute.listType : substitute.getIntent().getExtras().getString("listType", substitute.listType);
    substitute.plateName = substitute.getIntent().getExtras() == null ? substitute.plateName : substitute.getIntent().getExtras().getString("plateName", substitute.plateName);
    // getIntExtra needs no null check on the extras, because Intent returns the given default when
    // it has no extras.
    substitute.plateId = substitute.getIntent().getIntExtra("plateId", substitute.plateId);
  }
}
