/*
 * Builds a per-contract action menu dialog and sends each button tap to a screen or helper for
 * that contract. getInstances stores the contract first and then runs init, which inflates the
 * layout, sets the button labels and attaches the click handlers. show reloads the contract's
 * group rows from OptionalGroupDao to relabel bt1, then displays the dialog. The handlers read the
 * contractInfo field when tapped, but the title and the bt2 label are fixed once init runs. The
 * order button also writes shared Global fields before opening the detail screen.
 */
package com.dalverix.android.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketTpye;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.business.remind.RemindUtils;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.db.OptionalGroupBean;
import com.dalverix.android.common.db.beandao.OptionalGroupDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.utils.DisplayNameUtil;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.utils.WordUtils;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drateren.arouter.RouterKt;

import java.util.List;

/**
 * 自选
 */

public class OptionalDialog {
    private ScrollView layout_2;
    private Button bt0;
    private Button bt1;
    private Button bt2;
    private Button bt3;
    private Button bt4;
    private Button bt5;
    private View btLine0;
    private View btLine1;
    private View btLine2;
    private View btLine3;
    private View btLine4;

    /**
     * Contract that every label and handler acts on; it must be set before init, which reads it
     * for the title and for RemindUtils.isHave.
     */
    private ContractInfo contractInfo;
    /**
     * Group rows keyed by the contract's exchange and contract numbers; show refreshes it, and so
     * does the callback passed to the bt1 group-choose flow.
     */
    private List<OptionalGroupBean> groupBeanList;
    private Dialog dialog;
    private Context context;

    private OptionalDialog(Context context) {
        this.context = context;
    }

    /**
     * The constructor is private, so this is the only way to build the dialog; the contract is
     * stored before init because init dereferences it.
     */
    public static OptionalDialog getInstances(Context context, ContractInfo contractInfo) {
        OptionalDialog optionalDialog = new OptionalDialog(context);
        optionalDialog.setContractInfo(contractInfo);
        optionalDialog.init();
        return optionalDialog;
    }

    /**
     * Replacing the contract after construction changes what the handlers act on, but the title
     * and bt2 label set in init stay as they were.
     */
    public void setContractInfo(ContractInfo contractInfo) {
        this.contractInfo = contractInfo;
    }

    private void init() {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.dialog_listview_menu, null);

        // This ScrollView, not the inflated root, is what later becomes the dialog content.
        layout_2 = (ScrollView) view.findViewById(R.id.scrollView);

        bt0 = (Button) view.findViewById(R.id.bt_0);
        bt1 = (Button) view.findViewById(R.id.bt_1);
        bt2 = (Button) view.findViewById(R.id.bt_2);
        bt3 = (Button) view.findViewById(R.id.bt_3);
        bt4 = (Button) view.findViewById(R.id.bt_4);
        bt5 = (Button) view.findViewById(R.id.bt_5);
        btLine0 = view.findViewById(R.id.bt_line0);
        btLine1 = view.findViewById(R.id.bt_line1);
        btLine2 = view.findViewById(R.id.bt_line2);
        btLine3 = view.findViewById(R.id.bt_line3);
        btLine4 = view.findViewById(R.id.bt_line4);

        setViewsColor();

        ((TextView) view.findViewById(R.id.tv_title)).setText(DisplayNameUtil.getDisplayContractName(contractInfo));
        bt0.setText(context.getString(R.string.text_stockoption));
        bt1.setText(R.string.text_tianjiadaozixuan);
        // The bt2 label depends on whether RemindUtils already holds a reminder for this contract;
        // it is decided once here, not on each show.
        if (RemindUtils.isHave(contractInfo)) {
            bt2.setText(R.string.text_xiugaitixing);
        } else {
            bt2.setText(R.string.text_tianjiatixing);
        }
        bt3.setText(R.string.text_xiadan);
        bt4.setText(R.string.text_editmychoose);
        bt5.setText(R.string.text_yujinlist);

        if (MarketUtils.isHKStock(contractInfo) && contractInfo.isHaveStockOption()) { //为常用港股
            bt0.setVisibility(View.GONE);
        } else {
            bt0.setVisibility(View.GONE);
        }


        Dialog mMenuDialog = new Dialog(context, R.style.dialog_market);
        mMenuDialog.setCanceledOnTouchOutside(true); //点击外部可dismiss
        mMenuDialog.setContentView(layout_2, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Kept in the field so show, dismiss and isShowing can reach it; each of them checks for
        // null first.
        dialog = mMenuDialog;

        bt0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ARouter.getInstance().build("/shell/StockOptionActivity").withSerializable("info", contractInfo).navigation();
            }
        });

        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // WordUtils takes a listener here; it reloads groupBeanList with the same key that
                // show uses, so the cached list matches the change just made.
                WordUtils.addGroupChoose(context, contractInfo, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        groupBeanList = AccessDbManager.create(OptionalGroupDao.class).selectBean(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
                    }
                });
            }
        });

        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // ASX contracts only get a toast, and no reminder screen opens for them.
                if (contractInfo.getExchangeNo().equals("ASX")) {
                    ToastUtil.showShort(R.string.toast_asx_early_warning);
                    return;
                }
                // For a main contract the reminder is set on the contract that MarketUtils
                // resolves it to; if that lookup returns null, a warning toast is shown instead.
                if (MarketUtils.isMainContract(contractInfo)) {   //是主连或主力合约
                    ContractInfo contractInfo1 = MarketUtils.getMainContractInfo(contractInfo);
                    if (contractInfo1 == null) {
                        ToastUtil.showShort(context.getString(R.string.text_warning_alert6));
                    } else {
                        RemindUtils.showOrHide(context, contractInfo1,null);
                    }
                } else {
                    RemindUtils.showOrHide(context, contractInfo, null);
                }
            }
        });
        bt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The global list is reset to hold only this contract, at index 0, so the detail
                // screen gets a one-item list positioned on it.
                Global.gContractInfoList.clear();
                Global.gContractInfoList.add(contractInfo);
                Global.gContractInfoIndex = 0;
                // Only the FUTURE and STOCK general types set an order contract; any other type
                // leaves both order globals unchanged.
                switch (MarketTpye.generalType(MarketUtils.getType(contractInfo))) {
                    case FUTURE: {
                        Global.gContractInfoForOrder = contractInfo;
                        break;
                    }
                    case STOCK: {
                        Global.gContractInfoForOrder_stock = contractInfo;
                        break;
                    }
                }
                // PARA_NO_LOGIN is passed as true, and the postcard also gets "from" =
                // "OptionalDialog"; the globals above are written before this launch so the opened
                // screen can read them.
                ArrayMap map = new ArrayMap<>();
                map.put("PARA_NO_LOGIN", true);
                RouterKt.launchActivity(this, "/shell/ContractDetail3Activity", map, (Postcard postcard) -> {
                    postcard.withString("from", "OptionalDialog");
                    return null;
                });
                dismiss();
            }
        });

        bt4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/shell/OptionalSetActivity").navigation();
                dismiss();
            }
        });


        bt5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/shell/ManagementActivity").withBoolean("showYuJin", true).navigation();
                dismiss();
            }
        });
    }

    public void show() {
        // The rows are read on every show, so the bt1 label follows changes made while the dialog
        // was hidden. A list with one row gives the remove text; null or empty gives the add text.
        // Either one overrides the label set in init.
        List<OptionalGroupBean> list = AccessDbManager.create(OptionalGroupDao.class).selectBean(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
        groupBeanList = list;
        if (list != null && list.size() > 0) {
            bt1.setText(context.getString(R.string.marketviewutils_removetomychoose));
        } else {
            bt1.setText(context.getString(R.string.marketviewutils_addtomychoose));
        }
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Returns false when no dialog exists as well as when it is hidden.
     */
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    private void setViewsColor() {
    }

    /**
     * Callback type with a delete hook and a tag string; an instance is only stored through
     * setChooseDeleteCall.
     */
    public interface MyChooseDeleteCall {
        void onDelete();

        String tag();
    }

    private MyChooseDeleteCall chooseDeleteCall;

    public void setChooseDeleteCall(MyChooseDeleteCall chooseDeleteCall) {
        this.chooseDeleteCall = chooseDeleteCall;
    }
}
