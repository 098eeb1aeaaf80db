/*
 * Offers price choices as a package-private PopupWindow in one row, 36 dp high. Each option
 * dismisses the popup and then reports the choice through IOrderCheckPopClick. The tvShijia option
 * and its divider line3 start hidden and are toggled together by isShowShijia. All text and
 * divider colors come from ThemeChangeUtil at construction.
 */
package com.dalverix.android.common.view.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalverix.android.common.R;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.ThemeChangeUtil;

/**
 * 报价选择弹窗 委托价，买一卖一，最新价，市价
 */
class OrderCheckPopWindow extends PopupWindow {
    private Context context;
    private View line3;
    private TextView tvShijia;
    //回调接口
    private IOrderCheckPopClick iOrderCheckPopClick;

    //init
    OrderCheckPopWindow(Context context, IOrderCheckPopClick iOrderCheckPopClick) {
        this.context = context;
        this.iOrderCheckPopClick = iOrderCheckPopClick;
        init();
    }

    //初始化数据
    private void init() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_popwindow_ordercheck, null);
        contentView.setBackgroundColor(ThemeChangeUtil.getColor("colorGray", true));
        setContentView(contentView);
        // Width wraps the content, so it is measured from whichever options and dividers are
        // visible.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(DensityUtil.dip2px(context, 36f));


        TextView tvDuipanjia = contentView.findViewById(R.id.tv_duipanjia);//委托价
        TextView tvPaiduijia = contentView.findViewById(R.id.tv_paiduijia);//买一卖一
        TextView tvZuixinjia = contentView.findViewById(R.id.tv_zuixinjia);//最新价
        tvShijia = contentView.findViewById(R.id.tv_shijia);//市价
        View line1 = contentView.findViewById(R.id.line1);
        View line2 = contentView.findViewById(R.id.line2);
        line3 = contentView.findViewById(R.id.line3);
        tvDuipanjia.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
        tvPaiduijia.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
        tvZuixinjia.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
        tvShijia.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
        line1.setBackgroundColor(ThemeChangeUtil.getColor("colorBlack50_color", true));
        line2.setBackgroundColor(ThemeChangeUtil.getColor("colorBlack50_color", true));
        line3.setBackgroundColor(ThemeChangeUtil.getColor("colorBlack50_color", true));

        //默认不显示
        tvShijia.setVisibility(View.GONE);
        line3.setVisibility(View.GONE);

        // Focusable, so the popup takes key events such as back while shown. A background drawable
        // is also set.
        setFocusable(true);
        setTouchable(true);
        //为点击自身. 消失. 外部是否可消除
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable());

        // In every option, dismissal comes before the callback and happens even when no callback
        // was given.
        tvDuipanjia.setOnClickListener(v -> {
            dismiss();
            if (iOrderCheckPopClick != null) {
                iOrderCheckPopClick.onClickDuipanjia();
            }
        });

        tvPaiduijia.setOnClickListener(v -> {
            dismiss();
            if (iOrderCheckPopClick != null) {
                iOrderCheckPopClick.onClickPaiduijia();
            }
        });

        tvZuixinjia.setOnClickListener(v -> {
            dismiss();
            if (iOrderCheckPopClick != null) {
                iOrderCheckPopClick.onClickZuixinjia();
            }
        });

        tvShijia.setOnClickListener(v -> {
            dismiss();
            if(iOrderCheckPopClick != null){
                iOrderCheckPopClick.onClickShijia();
            }
        });
    }

    /**
     * Toggles the option and its divider together, so no stray divider remains when the option is
     * hidden.
     */
    void isShowShijia(boolean isShow){
        tvShijia.setVisibility(isShow ? View.VISIBLE : View.GONE);
        line3.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    //点击回调
    public interface IOrderCheckPopClick {
        void onClickDuipanjia();

        void onClickPaiduijia();

        void onClickZuixinjia();

        void onClickShijia();
    }


}
