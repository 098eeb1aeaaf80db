/*
 * Builds a fixed-width popup from the dialog_yingsun_order layout with a title, confirm and cancel
 * buttons, several text views and five numeric fields. The constructor does all setup: it looks up
 * every view, attaches this object as click listener for the buttons and two text views and as
 * touch listener for the five fields, and sizes the window. The owning Activity is dimmed to half
 * alpha as soon as the popup is constructed, not when it is shown, and the dismiss listener
 * restores full alpha. Touches on the fields end in onTouch, which turns a finger lift into a
 * click on that field.
 */
package com.dalverix.android.common.view.popup;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalverix.android.common.R;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DensityUtil;

import java.util.Objects;

public class CustomYingSunPop extends PopupWindow implements View.OnClickListener, View.OnTouchListener {

    /**
     * Kept for the cancel path, which uses it both to get the input method service and, cast to
     * Activity, to find the focused view.
     */
    private Context context;
    private TextView confirmBtn;
    private TextView cancelBtn;
    private AppCompatTextView yingsunContractTextView;
    private TextView yingsunBuySellTextView;
    private AppCompatTextView yingsunPriceTextView;
    private EditText yingsunZhiSunPriceEditText;
    private EditText yingsunZhiSunDotEditText;
    private EditText yingsunZhiYingPriceEditText;
    private EditText yingsunZhiYingDotEditText;
    private EditText yingsunNumEditText;
    private TextView yingsunOrderTypeTextView;
    private TextView yingsunValidityTextView;
    private TextView yingsunZhiSunMoneyTextView;
    private TextView yingsunZhiYingMoneyTextView;
    private CheckBox cbZhisunTrigger;
    private CheckBox cbZhiyingTrigger;

    /**
     * A null confirm or cancel text falls back to a string resource; the title is passed straight
     * to setText.
     */
    public CustomYingSunPop(Context context, String title, String strConfirmTxt, String strCancelTxt) {
        this.context = context;
        // The layout is inflated and set as this popup's content.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_yingsun_order, null);
        this.setContentView(view);
        // Despite its local name this is the RelativeLayout with id dialog_edit_text_layout;
        // clearing its background drawable leaves that layout with no background of its own.
        RelativeLayout linearLayout = (RelativeLayout) view.findViewById(R.id.dialog_edit_text_layout);
        linearLayout.setBackgroundDrawable(null);
        confirmBtn = (TextView) view.findViewById(R.id.dialog_btn_confirm);
        cancelBtn = (TextView) view.findViewById(R.id.dialog_btn_cancel);

        yingsunContractTextView = (AppCompatTextView) view.findViewById(R.id.dialog_text_view_yingsun_contract);
        yingsunBuySellTextView = (TextView) view.findViewById(R.id.dialog_text_view_yingsun_buy_sell);
        yingsunPriceTextView = (AppCompatTextView) view.findViewById(R.id.dialog_text_view_price);
        yingsunZhiSunPriceEditText = (EditText) view.findViewById(R.id.dialog_edit_text_zhisun_price);
        yingsunZhiSunDotEditText = (EditText) view.findViewById(R.id.dialog_edit_text_zhisun_dot);
        yingsunZhiYingPriceEditText = (EditText) view.findViewById(R.id.dialog_edit_text_zhiying_price);
        yingsunZhiYingDotEditText = (EditText) view.findViewById(R.id.dialog_edit_text_zhiying_dot);
        yingsunNumEditText = (EditText) view.findViewById(R.id.dialog_edit_text_yingsun_num);
        yingsunOrderTypeTextView = (TextView) view.findViewById(R.id.dialog_text_traderordertype);
        yingsunValidityTextView = (TextView) view.findViewById(R.id.dialog_text_tradervalidity);
        yingsunZhiSunMoneyTextView = (TextView) view.findViewById(R.id.dialog_tv_zhisun_money);
        yingsunZhiYingMoneyTextView = (TextView) view.findViewById(R.id.dialog_tv_zhiying_money);
        cbZhisunTrigger = (CheckBox) view.findViewById(R.id.cb_zhisun_trigger);
        cbZhiyingTrigger = (CheckBox) view.findViewById(R.id.cb_zhiying_trigger);

        confirmBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        yingsunOrderTypeTextView.setOnClickListener(this);
        yingsunValidityTextView.setOnClickListener(this);

        // Input type 0 is InputType.TYPE_NULL, so focusing these fields does not bring up the soft
        // keyboard for typing.
        yingsunZhiSunPriceEditText.setInputType(0);
        yingsunZhiSunDotEditText.setInputType(0);
        yingsunZhiYingPriceEditText.setInputType(0);
        yingsunZhiYingDotEditText.setInputType(0);
        yingsunNumEditText.setInputType(0);

        // All five fields share onTouch, which consumes every event, so their own cursor and
        // selection handling never runs.
        yingsunZhiSunPriceEditText.setOnTouchListener(this);
        yingsunZhiSunDotEditText.setOnTouchListener(this);
        yingsunZhiYingPriceEditText.setOnTouchListener(this);
        yingsunZhiYingDotEditText.setOnTouchListener(this);
        yingsunNumEditText.setOnTouchListener(this);

        // Example: passing null for strConfirmTxt shows the text_queding resource, while any
        // non-null string, even an empty one, is shown as given.
        if (strConfirmTxt == null) {
            confirmBtn.setText(R.string.text_queding);
        } else {
            confirmBtn.setText(strConfirmTxt);
        }
        if (strCancelTxt == null) {
            cancelBtn.setText(R.string.text_quxiao);
        } else {
            cancelBtn.setText(strCancelTxt);
        }
        TextView textView = (TextView) view.findViewById(R.id.dialog_edit_text_title);
        textView.setText(title);

        // Width is 280dp converted to pixels for the current density; the height follows the
        // measured content.
        this.setWidth(DensityUtil.dip2px(context, 280));
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setTouchable(true);
        // Returning false intercepts nothing, so every touch continues to the normal popup and
        // view handling.
        this.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        this.setOutsideTouchable(true);
        // Dimming and restoring only happen for an Activity context; with any other context the
        // background is left unchanged.
        if (context instanceof Activity) {
            CommonUtils.backgroundAlpha((Activity) context, 0.5f);
        }
        // The alpha is reset to 1.0 on every dismiss, including dismissals that do not come from
        // the cancel button.
        this.setOnDismissListener(() -> {
            if (context instanceof Activity) {
                CommonUtils.backgroundAlpha((Activity) context, 1.0f);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The action is chosen by the id of the clicked view, which is one of the four views given
        // this listener in the constructor.
        int i = v.getId();
        if (i == R.id.dialog_btn_confirm) {
            afterClickConfirm();
        } else if (i == R.id.dialog_btn_cancel) {
            // Hiding the keyboard casts the context to Activity and requires a focused view; a
            // non-Activity context or no focus throws, and the catch only logs it. The popup is
            // dismissed either way.
            try {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(Objects.requireNonNull(((Activity) context).getCurrentFocus()).getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Exception e) {
                e.printStackTrace();
            }
            dismiss();
        } else if (i == R.id.dialog_text_traderordertype) {
        } else if (i == R.id.dialog_text_tradervalidity) {
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every action returns true. Only ACTION_UP has an effect: performClick runs whatever
        // OnClickListener the touched field has, so a tap becomes a click without focusing the
        // field.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.getId();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            v.performClick();
        }
        return true;
    }

    private void afterClickConfirm() {
    }
}
