/*
 * Shows a tall, narrow popup listing contract names in a vertical RecyclerView, one row per entry
 * of the list given to the constructor. The adapter is built over that same list, and tapping a
 * row stores the list and the row's position in Global fields, then posts a GetInfoInTimeKline
 * event carrying that contract. Rows do not dismiss the popup; outside touches do not dismiss it
 * either, because outside touch is turned off.
 */
package com.dalverix.android.common.view.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.utils.ActivityUtils;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LandKlineInfoSelPop extends PopupWindow {

    private Context context;
    private Handler handler;
    private List<ContractInfo> contractInfoList;
    private RecyclerView rvInfolist;
    private LandKlineInfoAdapter infoAdapter;

    public LandKlineInfoSelPop(Context context, List<ContractInfo> contractInfoList) {
        this.context = context;
        this.contractInfoList = contractInfoList;
        // A Handler created without a Looper argument binds to the constructing thread's Looper,
        // so this popup must be built on a thread that has one, such as the main thread.
        this.handler = new Handler();
        initPop();
        initView();
    }

    private void initPop() {
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_landkline_infosel, null);
        setContentView(popView);

        rvInfolist = popView.findViewById(R.id.rv_infolist);
        ActivityUtils.setRecyclerViewVertical(context, rvInfolist);

        // Width is 100dp; height is the window height minus 44dp. Example: a 1920 px window at
        // density 3 gives 1920 - 132 = 1788 px.
        setWidth(DensityUtil.dip2px(context, 100));
        setHeight(DensityUtil.getWindowHeight(context) - DensityUtil.dip2px(context, 44));
        setFocusable(true);
        setTouchable(true);
        // Taps outside the popup do not dismiss it.
        setOutsideTouchable(false);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.PopupAnimation2);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 200);
            }
        });
    }

    private void initView() {
        // The adapter gets the same list object, so the rows and the list later written to
        // Global.gContractInfoList are one instance.
        infoAdapter = new LandKlineInfoAdapter(context, R.layout.item_land_klineinfo, contractInfoList);
        rvInfolist.setAdapter(infoAdapter);
    }

    private class LandKlineInfoAdapter extends CommonAdapter<ContractInfo> {

        public LandKlineInfoAdapter(Context context, int layoutId, List<ContractInfo> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, ContractInfo contractInfo, final int position, List<Object> payloads) {
            final TextView tvInfoname = holder.getView(R.id.tv_infoname);
            holder.setText(R.id.tv_infoname, contractInfo.getContractName());

            // position is captured when the row is bound and is written to
            // Global.gContractInfoIndex on click alongside the list, so readers of the index
            // should pair it with that list.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Global.gContractInfoList = contractInfoList;
                    Global.gContractInfoIndex = position;
                    // Subscribers receive the clicked contract in the event; the popup itself
                    // stays open after posting it.
                    EventBus.getDefault().post(new EventBusUtil.GetInfoInTimeKline(contractInfo));
                }
            });
        }
    }
}
