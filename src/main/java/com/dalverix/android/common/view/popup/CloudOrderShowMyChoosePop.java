/*
 * Full-width popup, 230 dp tall, that lists ContractInfo entries in a horizontal RecyclerView,
 * with a close icon that dismisses it. The constructor inflates the layout, hands the list and
 * order type to an adapter, and sets up touch behaviour. updateData later refreshes that same
 * adapter with the contents of a new list.
 */
package com.dalverix.android.common.view.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.R;
import com.dalverix.android.common.adapter.CloudOrderShowMychoosePopAdapter;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.utils.ActivityUtils;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.LogUtils;

import java.util.List;

public class CloudOrderShowMyChoosePop extends PopupWindow implements View.OnClickListener{
    private ImageView ivClose;
    private Context context;
    private RecyclerView rvMychoose;
    private List<ContractInfo> mychoosePopList;
    private CloudOrderShowMychoosePopAdapter popAdapter;
    private int cloudOrderType;

    /**
     * The list object given here is the one updateData later clears and refills, so the caller's
     * list is changed in place.
     */
    public CloudOrderShowMyChoosePop(Context context, List<ContractInfo> mychoosePopList, int cloudOrderType) {
        this.context = context;
        this.mychoosePopList = mychoosePopList;
        this.cloudOrderType = cloudOrderType;
        initPop();

    }

    private void initPop() {
        View popView = LayoutInflater.from(context).inflate(
                R.layout.pop_cloudorder_mychoose, null);
        RelativeLayout rlTop = popView.findViewById(R.id.rl_top);
        TextView title = popView.findViewById(R.id.title);

        this.setContentView(popView);
        initView(popView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 230 dp converted to pixels for the current screen density.
        this.setHeight(DensityUtil.dip2px(context,230));
        this.setTouchable(true);
        this.setFocusable(false);
        // Combined with the background drawable set next, touches outside the popup dismiss it,
        // while focus stays with the window underneath.
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                LogUtils.i("showMychoosePop:::::dismiss");
            }
        });

    }

    private void initView(View view) {
        ivClose = view.findViewById(R.id.iv_close);
        rvMychoose = view.findViewById(R.id.rv_mychoose);
        ActivityUtils.setRecyclerViewHorizontal2(context, rvMychoose, 3, 20);
        ivClose.setOnClickListener(this);

        // The adapter gets the item layout, the list and the order type.
        popAdapter = new CloudOrderShowMychoosePopAdapter(context ,R.layout.item_mychoose_conditionorder, mychoosePopList,cloudOrderType);
        rvMychoose.setAdapter(popAdapter);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            this.dismiss();
        }
    }
    public void updateData(List<ContractInfo> list) {
        // Does nothing if the adapter or stored list is null, or if the new list is null.
        if (popAdapter!=null&&mychoosePopList!=null){
            if (list ==null){
                return;
            }
            // Skips the copy when the same list is passed in, since clear() would empty it before
            // addAll could read it; the adapter is notified either way.
            if (list != mychoosePopList) {
                mychoosePopList.clear();
                mychoosePopList.addAll(list);
            }
            popAdapter.notifyDataSetChanged();
        }


    }
}
