/*
 * A Dialog that shows one capital-adjustment record. Construction sets the layout, binds the
 * labels, wires the close icon to dismiss, blocks outside-tap cancel and clears the window
 * background. setContentShow then fills five value labels from the bean, using "--" for empty
 * fields and a localized date form. It shows the dialog only if it is not already open, so
 * repeated calls refresh the labels in place.
 */
package com.dalverix.android.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverix.android.common.R;
import com.dalverix.android.common.businessmodel.db.CapitalAdjustmentBean;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.ToastUtil;

/**
 * 资金调整弹窗页面
 */
public class CapitalAdjustDialog extends Dialog {

    /**
     * Used for strings and for the toast shown when no data is given.
     */
    private Context context;

    private LinearLayout llDialog;

    private TextView tvShowTab1, tvShowTab2, tvShowTab3, tvShowTab4, tvShowTab5, tvShow1, tvShow2, tvShow3, tvShow4, tvShow5;
    private ImageView ivDismiss;

    public CapitalAdjustDialog(Context context) {
        super(context);
        this.context = context;

        init();
        setViewColor();
    }

    public CapitalAdjustDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;

        init();
        setViewColor();
    }

    private void init() {
        setContentView(R.layout.dialog_capital_adjustment);

        llDialog = (LinearLayout) findViewById(R.id.ll_dialog);
        tvShowTab1 = (TextView) findViewById(R.id.tv_showtab1);
        tvShowTab2 = (TextView) findViewById(R.id.tv_showtab2);
        tvShowTab3 = (TextView) findViewById(R.id.tv_showtab3);
        tvShowTab4 = (TextView) findViewById(R.id.tv_showtab4);
        tvShowTab5 = (TextView) findViewById(R.id.tv_showtab5);
        tvShow1 = (TextView) findViewById(R.id.tv_show1);
        tvShow2 = (TextView) findViewById(R.id.tv_show2);
        tvShow3 = (TextView) findViewById(R.id.tv_show3);
        tvShow4 = (TextView) findViewById(R.id.tv_show4);
        tvShow5 = (TextView) findViewById(R.id.tv_show5);
        ivDismiss = (ImageView) findViewById(R.id.iv_dismiss);

        ivDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Taps outside do not close the dialog; the close icon and back still do.
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * 底部Dialog视图颜色
     */
    private void setViewColor() {

    }

    /**
     * 设置内容显示
     */
    public void setContentShow(CapitalAdjustmentBean bean) {
        // A null bean shows a toast and leaves the dialog unchanged and unshown.
        if (bean == null) {
            ToastUtil.showShort(context.getString(R.string.orderpage_no_contractinfo3));
            return;
        }

        String timestampStr = CommonUtils.isEmpty(bean.getDate()) ? "--" : bean.getDate();
        // Only an 8-character value in yyyyMMdd order is reformatted, with three localized strings
        // inserted after the year, month and day, giving yyyy s1 MM s2 dd s3. The offsets 7 and 10
        // count the earlier insertions, so they land correctly only when the first two strings are
        // one character each. "--" and other lengths are shown as given.
        if (timestampStr.length() == 8) {
            timestampStr = new StringBuilder(timestampStr).insert(4, context.getString(R.string.stockoption_show1)).insert(7, context.getString(R.string.stockoption_show1_2)).insert(10, context.getString(R.string.stockoption_show1_3)).toString();
        }
        tvShow1.setText(timestampStr);
        tvShow2.setText(CommonUtils.isEmpty(bean.getOriginCommodityNo()) ? "--" : bean.getOriginCommodityNo());
        tvShow3.setText(CommonUtils.isEmpty(bean.getCommodityNo()) ? "--" : bean.getCommodityNo());
        tvShow4.setText(CommonUtils.isEmpty(bean.getStrickCommodityNo()) ? "--" : bean.getStrickCommodityNo());
        // The ratio is formatted through ArithDecimal and never replaced by "--".
        tvShow5.setText(ArithDecimal.convertDoubleToString(bean.getVolRatio()));

        if (!isShowing()) {
            show();
        }
    }
}
