/*
 * Builds an order form as a centered PopupWindow rather than a Dialog, with contract, buy/sell and
 * price labels, ZhiSun and ZhiYing price, dot and money fields, a quantity field, two trigger
 * check boxes and two validity tabs. createEditTextDialog inflates the layout, stores each view in
 * a field, shows the popup dimmed over a hosting Activity and returns it; the getters then let the
 * caller fill and read those views and wire the confirm and cancel buttons. setLeftHighLight and
 * setRightHighLight switch the selected validity tab. On dismissal the optional DialogDismiss
 * callback runs and the dim is undone.
 */
package com.dalverix.android.common.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalverix.android.common.R;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DensityUtil;

public class CustomYingSunDialog {
    /**
     * Every view field stays null until createEditTextDialog runs, and each call replaces them
     * with views of the newly inflated popup, so the getters refer to the latest one.
     */
    private AppCompatTextView yingsunContractTextView;
    private TextView yingsunBuySellTextView;
    private AppCompatTextView yingsunPriceTextView;
    private EditText yingsunZhiSunPriceEditText;
    private EditText yingsunZhiSunDotEditText;
    private EditText yingsunZhiYingPriceEditText;
    private EditText yingsunZhiYingDotEditText;
    private EditText yingsunNumEditText;

    private TextView yingsunZhiSunMoneyTextView;
    private TextView yingsunZhiYingMoneyTextView;
    private CheckBox cbZhisunTrigger;
    private CheckBox cbZhiyingTrigger;

    private Context context;
    /**
     * Optional: the dismiss listener checks it for null, so leaving it unset is allowed.
     */
    private DialogDismiss mDialogDismiss;

    public void setDialogDismiss(DialogDismiss mDialogDismiss) {
        this.mDialogDismiss = mDialogDismiss;
    }

    /**
     * Only stores the context; nothing is inflated until createEditTextDialog, and the background
     * is dimmed only when this context is an Activity.
     */
    public CustomYingSunDialog(Context context) {
        this.context = context;
    }

    /**
     * Runs when the popup closes, before the host's background alpha is restored.
     */
    public interface DialogDismiss {
        void onDismiss();
    }

    private LinearLayout layout_2;
    private TextView confirmBtn;
    private TextView cancelBtn;
    /**
     * Which validity tab is selected is shown only through these backgrounds and arrows, set by
     * setLeftHighLight and setRightHighLight.
     */
    private RelativeLayout validateOpenRl;
    private RelativeLayout validateCloseRl;
    private ImageView validateOpenArrow;
    private ImageView validateCloseArrow;

    private TextView yingsunOrderTypeTextView;
    private TextView yingsunValidityTextView;
    private View view;

    public TextView getConfirmBtn() {
        return confirmBtn;
    }

    public TextView getCancelBtn() {
        return cancelBtn;
    }

    public AppCompatTextView getYingsunContractTextView() {
        return yingsunContractTextView;
    }

    public TextView getYingsunBuySellTextView() {
        return yingsunBuySellTextView;
    }

    public AppCompatTextView getYingsunPriceTextView() {
        return yingsunPriceTextView;
    }

    public EditText getYingsunZhiSunPriceEditText() {
        return yingsunZhiSunPriceEditText;
    }

    public EditText getYingsunZhiSunDotEditText() {
        return yingsunZhiSunDotEditText;
    }

    public EditText getYingsunZhiYingPriceEditText() {
        return yingsunZhiYingPriceEditText;
    }

    public EditText getYingsunZhiYingDotEditText() {
        return yingsunZhiYingDotEditText;
    }

    public EditText getYingsunNumEditText() {
        return yingsunNumEditText;
    }

    public TextView getYingsunOrderTypeTextView() {
        return yingsunOrderTypeTextView;
    }

    public TextView getYingsunValidityTextView() {
        return yingsunValidityTextView;
    }

    public RelativeLayout getValidateCloseRl() {
        return validateCloseRl;
    }

    public RelativeLayout getValidateOpenRl() {
        return validateOpenRl;
    }

    public ImageView getValidateCloseArrow() {
        return validateCloseArrow;
    }

    public ImageView getValidateOpenArrow() {
        return validateOpenArrow;
    }

    /**
     * Marks the open tab as selected: the backgrounds swap and only the open arrow shows.
     * createEditTextDialog must have run first, since these views are null before that.
     */
    public void setLeftHighLight() {
        validateOpenRl.setBackgroundResource(R.drawable.bg_cloud_order_tab_selected);
        validateCloseRl.setBackgroundResource(R.drawable.bg_cloud_order_tab_unselected);
        validateCloseArrow.setVisibility(View.GONE);
        validateOpenArrow.setVisibility(View.VISIBLE);
    }

    /**
     * Mirror of setLeftHighLight for the close tab; each method sets all four views, so calling
     * one after the other fully reverses it.
     */
    public void setRightHighLight() {
        validateCloseRl.setBackgroundResource(R.drawable.bg_cloud_order_tab_selected);
        validateOpenRl.setBackgroundResource(R.drawable.bg_cloud_order_tab_unselected);
        validateOpenArrow.setVisibility(View.GONE);
        validateCloseArrow.setVisibility(View.VISIBLE);
    }


    public TextView getYingsunZhiSunMoneyTextView() {
        return yingsunZhiSunMoneyTextView;
    }

    public TextView getYingsunZhiYingMoneyTextView() {
        return yingsunZhiYingMoneyTextView;
    }


    public CheckBox getYingsunZhiSunCheckBox() {
        return cbZhisunTrigger;
    }

    public CheckBox getYingsunZhiYingCheckBox() {
        return cbZhiyingTrigger;
    }

    /**
     * Inflates a fresh form on each call; title sets the header, and a null confirm or cancel
     * label falls back to the default string resources.
     */
    public PopupWindow createEditTextDialog(String title, String confirm, String cancel
            ,boolean activeArea) {
        // Inflated with a null root, so the popup's width and height decide its size rather than
        // layout params on the XML root.
        view = LayoutInflater.from(context).inflate(R.layout.dialog_yingsun_order, null);
        layout_2 = view.findViewById(R.id.dialog_edit_text_layout);
        confirmBtn = view.findViewById(R.id.dialog_btn_confirm);
        cancelBtn = view.findViewById(R.id.dialog_btn_cancel);
        if (confirm == null) {
            confirmBtn.setText(R.string.text_queding);
        } else {
            confirmBtn.setText(confirm);
        }
        if (cancel == null) {
            cancelBtn.setText(R.string.text_quxiao);
        } else {
            cancelBtn.setText(cancel);
        }
        TextView textView = view.findViewById(R.id.dialog_edit_text_title);
        textView.setText(title);
        yingsunContractTextView = view.findViewById(R.id.dialog_text_view_yingsun_contract);
        yingsunBuySellTextView = view.findViewById(R.id.dialog_text_view_yingsun_buy_sell);
        yingsunPriceTextView = view.findViewById(R.id.dialog_text_view_price);
        yingsunZhiSunPriceEditText = view.findViewById(R.id.dialog_edit_text_zhisun_price);
        yingsunZhiSunDotEditText = view.findViewById(R.id.dialog_edit_text_zhisun_dot);
        yingsunZhiYingPriceEditText = view.findViewById(R.id.dialog_edit_text_zhiying_price);
        yingsunZhiYingDotEditText = view.findViewById(R.id.dialog_edit_text_zhiying_dot);
        yingsunNumEditText = view.findViewById(R.id.dialog_edit_text_yingsun_num);

        yingsunOrderTypeTextView = view.findViewById(R.id.dialog_text_traderordertype);
        yingsunValidityTextView = view.findViewById(R.id.dialog_text_tradervalidity);
        validateOpenRl = view.findViewById(R.id.dialog_text_tradervalidity_open_rl);
        validateCloseRl = view.findViewById(R.id.dialog_text_tradervalidity_close_rl);
        validateOpenArrow = view.findViewById(R.id.dialog_text_tradervalidity_open_arrow);
        validateCloseArrow = view.findViewById(R.id.dialog_text_tradervalidity_close_arrow);
        yingsunZhiSunMoneyTextView = view.findViewById(R.id.dialog_tv_zhisun_money);
        yingsunZhiYingMoneyTextView = view.findViewById(R.id.dialog_tv_zhiying_money);
        cbZhisunTrigger = view.findViewById(R.id.cb_zhisun_trigger);
        cbZhiyingTrigger = view.findViewById(R.id.cb_zhiying_trigger);
        setViewsColor();
        // Width is the window width less 54 dp converted to pixels, e.g. a 1080-pixel window at
        // density 3 gives 1080 - 162 = 918; height wraps the content.
        int width = DensityUtil.getWindowWidth(context) - DensityUtil.dp2px(context,54);
        // The last argument makes the popup focusable, which lets its EditTexts take keyboard
        // input.
        final PopupWindow popupWindow = new PopupWindow(layout_2, width,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        popupWindow.setTouchable(true);
        // Returning false leaves every touch to the popup's normal handling, so this interceptor
        // consumes nothing.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // Outside touches close the popup, which then runs the dismiss listener below.
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(layout_2, Gravity.CENTER, 0, 0);

        // Only an Activity gets the 0.5 dim; other contexts get neither dim nor restore.
        if (context instanceof Activity) {
            CommonUtils.backgroundAlpha((Activity) context, 0.5f);
        }
        // Any dismissal, by an outside touch or by the caller, passes through here and returns an
        // Activity's background alpha from 0.5 to 1.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            // 在dismiss中恢复透明度
            @Override
            public void onDismiss() {
                //关闭dialog调用
                if (mDialogDismiss != null) {
                    mDialogDismiss.onDismiss();
                }
                if (context instanceof Activity) {
                    CommonUtils.backgroundAlpha((Activity) context, 1f);
                }
            }
        });

        // The confirm and cancel buttons get no click listeners here, so the caller must attach
        // them and dismiss the returned popup itself.
        return popupWindow;
    }

    private void setViewsColor() {
    }

}
