/*
 * Lists trade accounts by name inside a SelTradeAccountPop. Tapping a row passes its
 * TradeAccountBean to the registered listener and then dismisses the popup, while tapping the
 * delete icon asks the popup to remove that account. Both the listener and the popup are set after
 * construction, and either may be absent, in which case its step is skipped.
 */
package com.dalverix.android.common.adapter;

import android.content.Context;
import android.view.View;

import com.dalverix.android.common.R;
import com.dalverix.android.common.businessmodel.db.TradeAccountBean;
import com.dalverix.android.common.view.popup.SelTradeAccountPop;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;

import java.util.List;

public class SelTradeAccountPopAdapter extends CommonAdapter<TradeAccountBean> {

    private IAccountPopClickedListener accountPopClickedListener;
    private SelTradeAccountPop selTradeAccountPop;

    public void setAccountPopClickedListener(IAccountPopClickedListener accountPopClickedListener) {
        this.accountPopClickedListener = accountPopClickedListener;
    }

    /**
     * Must be set for rows to dismiss the popup or delete accounts; the adapter holds no other
     * link to it.
     */
    public void setTradeAccountPop(SelTradeAccountPop selTradeAccountPop) {
        this.selTradeAccountPop = selTradeAccountPop;
    }

    public SelTradeAccountPopAdapter(Context context, int layoutId, List<TradeAccountBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, TradeAccountBean tradeAccountBean, int position,
                           List list) {
        holder.setText(R.id.tv_account, tradeAccountBean.getAccountName());

        // The listener is called before dismiss, so it sees the choice while the popup is still
        // open.
        holder.getConvertView().setOnClickListener(view -> {
            if (accountPopClickedListener != null) {
                accountPopClickedListener.onAccountPopClicked(tradeAccountBean);
            }
            if (selTradeAccountPop != null) {
                selTradeAccountPop.dismiss();
            }

        });
        holder.getView(R.id.iv_delect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selTradeAccountPop != null) {
                    selTradeAccountPop.deleteAccount(tradeAccountBean);
                }
            }
        });
    }

    public interface IAccountPopClickedListener {
        void onAccountPopClicked(TradeAccountBean accountBean);
    }
}
