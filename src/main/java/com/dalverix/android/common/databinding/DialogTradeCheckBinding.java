/*
 * Turns the dialog_trade_check layout into a typed object holding one reference per required view,
 * so callers read fields instead of repeating id lookups. Both inflate methods lead to bind, which
 * looks up every id below the root and then hands all the views to the private constructor in a
 * single call. If any lookup returns null, bind throws a NullPointerException naming that id, so a
 * caller gets either a complete binding or nothing. The root must be a LinearLayout, and it is
 * stored twice, as rootView and as llTradecheck. All fields are final and set once, and the class
 * itself sets no listeners, text or visibility.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

/**
 * Instances come only from bind, called directly or through inflate, since the constructor is
 * private; each public field holds the view found for the layout id of matching name, for example
 * atv_entrustprice for atvEntrustprice.
 */
public final class DialogTradeCheckBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot; it is the same object as llTradecheck, because
     * bind passes the one root view for both constructor arguments.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The three EditText fields are the only views here whose declared type takes text input; this
     * class never reads or writes their contents, so any parsing or validation belongs to the code
     * that holds the binding.
     */
    @NonNull
    public final EditText atvEntrustprice;

    @NonNull
    public final EditText atvNum;

    @NonNull
    public final EditText atvTriggerprice;

    /**
     * Declared as CheckBox, so the view under cb_serialorder must be a CheckBox or a subclass;
     * otherwise the assignment in bind fails with a ClassCastException rather than the
     * missing-view error.
     */
    @NonNull
    public final CheckBox cbSerialorder;

    /**
     * Both dialog buttons are typed as TextView rather than Button, and nothing here attaches
     * click handling; that is left to the owner of the binding.
     */
    @NonNull
    public final TextView dialogBtnCancel;

    @NonNull
    public final TextView dialogBtnConfirm;

    /**
     * The margin rows from here down to dialogTradeMarginInRateLayout are required like every
     * other field: bind throws if even one is absent, so a layout variant without them can't be
     * bound with this class.
     */
    @NonNull
    public final LinearLayout dialogTradeCheckMarginInDayInterestLayout;

    @NonNull
    public final TextView dialogTradeCheckMarginInDayInterestValue;

    @NonNull
    public final TextView dialogTradeCheckMarginInDayRateValue;

    @NonNull
    public final TextView dialogTradeCheckMarginInRateValue;

    @NonNull
    public final LinearLayout dialogTradeCheckMarginInfoRoom;

    @NonNull
    public final LinearLayout dialogTradeMarginInDayRateLayout;

    @NonNull
    public final TextView dialogTradeMarginInPeriodValue;

    @NonNull
    public final LinearLayout dialogTradeMarginInRateLayout;

    @NonNull
    public final LinearLayout llEntrusprice;

    @NonNull
    public final LinearLayout llEntrust;

    @NonNull
    public final LinearLayout llNum;

    @NonNull
    public final LinearLayout llPanqianhou;

    @NonNull
    public final LinearLayout llSerialorder;

    /**
     * Not found by id: bind casts the root view itself into this field, so llTradecheck and
     * getRoot() always return the same LinearLayout.
     */
    @NonNull
    public final LinearLayout llTradecheck;

    @NonNull
    public final LinearLayout llTrigger;

    @NonNull
    public final LinearLayout llTriggerprice;

    @NonNull
    public final LinearLayout llValidtime;

    @NonNull
    public final TextView tvContractNameType;

    /**
     * The only field typed AppCompatTextView; the view inflated for tv_contractname must be an
     * AppCompatTextView or a subclass, or the assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final AppCompatTextView tvContractname;

    @NonNull
    public final TextView tvCounttext;

    @NonNull
    public final TextView tvEntruscount;

    @NonNull
    public final TextView tvEntrusprice;

    @NonNull
    public final TextView tvEntruspriceAdd;

    @NonNull
    public final TextView tvEntruspriceMinus;

    @NonNull
    public final TextView tvNumAdd;

    @NonNull
    public final TextView tvNumMinus;

    @NonNull
    public final TextView tvOrdertype;

    @NonNull
    public final TextView tvOrdertypeTitle;

    @NonNull
    public final TextView tvPanqianhou;

    @NonNull
    public final TextView tvPanqianhouTitle;

    @NonNull
    public final TextView tvPricetext;

    @NonNull
    public final TextView tvSerialorderRemind;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTriggerprice;

    @NonNull
    public final TextView tvTriggerpriceAdd;

    @NonNull
    public final TextView tvTriggerpriceMinus;

    @NonNull
    public final TextView tvTriggerpriceTitle;

    @NonNull
    public final TextView tvValidtime;

    @NonNull
    public final TextView tvValidtimeTitle;

    /**
     * Takes the root plus 45 views, 46 arguments in all. Many share the type TextView or
     * LinearLayout, so swapping two of them in the call from bind would still compile but bind
     * fields to the wrong views; the order here and at that call must match exactly.
     */
    private DialogTradeCheckBinding(@NonNull LinearLayout rootView, @NonNull EditText atvEntrustprice,
            @NonNull EditText atvNum, @NonNull EditText atvTriggerprice, @NonNull CheckBox cbSerialorder,
            @NonNull TextView dialogBtnCancel, @NonNull TextView dialogBtnConfirm,
            @NonNull LinearLayout dialogTradeCheckMarginInDayInterestLayout,
            @NonNull TextView dialogTradeCheckMarginInDayInterestValue,
            @NonNull TextView dialogTradeCheckMarginInDayRateValue,
            @NonNull TextView dialogTradeCheckMarginInRateValue,
            @NonNull LinearLayout dialogTradeCheckMarginInfoRoom,
            @NonNull LinearLayout dialogTradeMarginInDayRateLayout,
            @NonNull TextView dialogTradeMarginInPeriodValue,
            @NonNull LinearLayout dialogTradeMarginInRateLayout, @NonNull LinearLayout llEntrusprice,
            @NonNull LinearLayout llEntrust, @NonNull LinearLayout llNum, @NonNull LinearLayout llPanqianhou,
            @NonNull LinearLayout llSerialorder, @NonNull LinearLayout llTradecheck,
            @NonNull LinearLayout llTrigger, @NonNull LinearLayout llTriggerprice,
            @NonNull LinearLayout llValidtime, @NonNull TextView tvContractNameType,
            @NonNull AppCompatTextView tvContractname, @NonNull TextView tvCounttext,
            @NonNull TextView tvEntruscount, @NonNull TextView tvEntrusprice,
            @NonNull TextView tvEntruspriceAdd, @NonNull TextView tvEntruspriceMinus,
            @NonNull TextView tvNumAdd, @NonNull TextView tvNumMinus, @NonNull TextView tvOrdertype,
            @NonNull TextView tvOrdertypeTitle, @NonNull TextView tvPanqianhou,
            @NonNull TextView tvPanqianhouTitle, @NonNull TextView tvPricetext,
            @NonNull TextView tvSerialorderRemind, @NonNull TextView tvTitle,
            @NonNull TextView tvTriggerprice, @NonNull TextView tvTriggerpriceAdd,
            @NonNull TextView tvTriggerpriceMinus, @NonNull TextView tvTriggerpriceTitle,
            @NonNull TextView tvValidtime, @NonNull TextView tvValidtimeTitle) {
        // Plain stores with no null checks; non-null is guaranteed by bind, the only caller, which
        // returns early through its error path before reaching the constructor if any lookup
        // fails.
        this.rootView = rootView;
        this.atvEntrustprice = atvEntrustprice;
        this.atvNum = atvNum;
        this.atvTriggerprice = atvTriggerprice;
        this.cbSerialorder = cbSerialorder;
        this.dialogBtnCancel = dialogBtnCancel;
        this.dialogBtnConfirm = dialogBtnConfirm;
        this.dialogTradeCheckMarginInDayInterestLayout = dialogTradeCheckMarginInDayInterestLayout;
        this.dialogTradeCheckMarginInDayInterestValue = dialogTradeCheckMarginInDayInterestValue;
        this.dialogTradeCheckMarginInDayRateValue = dialogTradeCheckMarginInDayRateValue;
        this.dialogTradeCheckMarginInRateValue = dialogTradeCheckMarginInRateValue;
        this.dialogTradeCheckMarginInfoRoom = dialogTradeCheckMarginInfoRoom;
        this.dialogTradeMarginInDayRateLayout = dialogTradeMarginInDayRateLayout;
        this.dialogTradeMarginInPeriodValue = dialogTradeMarginInPeriodValue;
        this.dialogTradeMarginInRateLayout = dialogTradeMarginInRateLayout;
        this.llEntrusprice = llEntrusprice;
        this.llEntrust = llEntrust;
        this.llNum = llNum;
        this.llPanqianhou = llPanqianhou;
        this.llSerialorder = llSerialorder;
        this.llTradecheck = llTradecheck;
        this.llTrigger = llTrigger;
        this.llTriggerprice = llTriggerprice;
        this.llValidtime = llValidtime;
        this.tvContractNameType = tvContractNameType;
        this.tvContractname = tvContractname;
        this.tvCounttext = tvCounttext;
        this.tvEntruscount = tvEntruscount;
        this.tvEntrusprice = tvEntrusprice;
        this.tvEntruspriceAdd = tvEntruspriceAdd;
        this.tvEntruspriceMinus = tvEntruspriceMinus;
        this.tvNumAdd = tvNumAdd;
        this.tvNumMinus = tvNumMinus;
        this.tvOrdertype = tvOrdertype;
        this.tvOrdertypeTitle = tvOrdertypeTitle;
        this.tvPanqianhou = tvPanqianhou;
        this.tvPanqianhouTitle = tvPanqianhouTitle;
        this.tvPricetext = tvPricetext;
        this.tvSerialorderRemind = tvSerialorderRemind;
        this.tvTitle = tvTitle;
        this.tvTriggerprice = tvTriggerprice;
        this.tvTriggerpriceAdd = tvTriggerpriceAdd;
        this.tvTriggerpriceMinus = tvTriggerpriceMinus;
        this.tvTriggerpriceTitle = tvTriggerpriceTitle;
        this.tvValidtime = tvValidtime;
        this.tvValidtimeTitle = tvValidtimeTitle;
    }

    /**
     * Satisfies ViewBinding by returning the view that bind received; this is the view to place in
     * a dialog or parent.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. With a null parent the inflater has no parent to
     * build layout params from, so the layout_ attributes on the layout's root are not applied
     * until the caller adds the view somewhere.
     */
    @NonNull
    public static DialogTradeCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Setting attachToParent to true requires a non-null parent, since the parent is then used for
     * addView.
     */
    @NonNull
    public static DialogTradeCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater and attaches separately below.
        // LayoutInflater.inflate with attach set to true returns the parent instead of the
        // inflated view, and bind would then search the wrong tree and cast the parent to
        // LinearLayout.
        View root = inflater.inflate(R.layout.dialog_trade_check, parent, false);
        // Attaching happens only after inflation, and before bind runs, so when it is requested
        // the view is already in the parent even if bind then throws for a missing id.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any failure to find a view surfaces here as the NullPointerException from bind, after
        // inflation has already taken place.
        return bind(root);
    }

    /**
     * Works on any view whose tree matches the layout, not only on one inflated here. The checks
     * run in a fixed order: 17 id lookups, then the cast of rootView to LinearLayout, then 27 more
     * lookups; a missing view among the first 17 is reported before a wrong root type would be.
     */
    @NonNull
    public static DialogTradeCheckBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with its id kept for the error message.
        int id;
        // The only normal exit from this block is the return that builds the binding; each break
        // skips it and lands on the error path after the block. For example, if tv_num_add is
        // absent, id holds R.id.tv_num_add at the break, and the lookups after it never run.
        missingId: {
            // The id is stored before each lookup so that, when that lookup fails, the error path
            // reports exactly the id that was missing rather than an earlier one.
            id = R.id.atv_entrustprice;
            // ViewBindings.findChildViewById searches the views below rootView, not rootView
            // itself, and returns null when nothing matches; the generic result is cast to the
            // declared type at this assignment.
            EditText atvEntrustprice = ViewBindings.findChildViewById(rootView, id);
            if (atvEntrustprice == null) {
                break missingId;
            }

            id = R.id.atv_num;
            EditText atvNum = ViewBindings.findChildViewById(rootView, id);
            if (atvNum == null) {
                break missingId;
            }

            id = R.id.atv_triggerprice;
            EditText atvTriggerprice = ViewBindings.findChildViewById(rootView, id);
            if (atvTriggerprice == null) {
                break missingId;
            }

            id = R.id.cb_serialorder;
            CheckBox cbSerialorder = ViewBindings.findChildViewById(rootView, id);
            if (cbSerialorder == null) {
                break missingId;
            }

            id = R.id.dialog_btn_cancel;
            TextView dialogBtnCancel = ViewBindings.findChildViewById(rootView, id);
            if (dialogBtnCancel == null) {
                break missingId;
            }

            id = R.id.dialog_btn_confirm;
            TextView dialogBtnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (dialogBtnConfirm == null) {
                break missingId;
            }

            id = R.id.dialog_trade_check_margin_in_day_interest_layout;
            LinearLayout dialogTradeCheckMarginInDayInterestLayout = ViewBindings.findChildViewById(rootView, id);
            if (dialogTradeCheckMarginInDayInterestLayout == null) {
                break missingId;
            }

            id = R.id.dialog_trade_check_margin_in_day_interest_value;
            TextView dialogTradeCheckMarginInDayInterestValue = ViewBindings.findChildViewById(rootView, id);
            if (dialogTradeCheckMarginInDayInterestValue == null) {
                break missingId;
            }

            id = R.id.dialog_trade_check_margin_in_day_rate_value;
            TextView dialogTradeCheckMarginInDayRateValue = ViewBindings.findChildViewById(rootView, id);
            if (dialogTradeCheckMarginInDayRateValue == null) {
                break missingId;
            }

            id = R.id.dialog_trade_check_margin_in_rate_value;
            TextView dialogTradeCheckMarginInRateValue = ViewBindings.findChildViewById(rootView, id);
            if (dialogTradeCheckMarginInRateValue == null) {
                break missingId;
            }

            id = R.id.dialog_trade_check_margin_info_room;
            LinearLayout dialogTradeCheckMarginInfoRoom = ViewBindings.findChildViewById(rootView, id);
            if (dialogTradeCheckMarginInfoRoom == null) {
                break missingId;
            }

            id = R.id.dialog_trade_margin_in_day_rate_layout;
            LinearLayout dialogTradeMarginInDayRateLayout = ViewBindings.findChildViewById(rootView, id);
            if (dialogTradeMarginInDayRateLayout == null) {
                break missingId;
            }

            id = R.id.dialog_trade_margin_in_period_value;
            TextView dialogTradeMarginInPeriodValue = ViewBindings.findChildViewById(rootView, id);
            if (dialogTradeMarginInPeriodValue == null) {
                break missingId;
            }

            id = R.id.dialog_trade_margin_in_rate_layout;
            LinearLayout dialogTradeMarginInRateLayout = ViewBindings.findChildViewById(rootView, id);
            if (dialogTradeMarginInRateLayout == null) {
                break missingId;
            }

            id = R.id.ll_entrusprice;
            LinearLayout llEntrusprice = ViewBindings.findChildViewById(rootView, id);
            if (llEntrusprice == null) {
                break missingId;
            }

            id = R.id.ll_entrust;
            LinearLayout llEntrust = ViewBindings.findChildViewById(rootView, id);
            if (llEntrust == null) {
                break missingId;
            }

            id = R.id.ll_num;
            LinearLayout llNum = ViewBindings.findChildViewById(rootView, id);
            if (llNum == null) {
                break missingId;
            }

            id = R.id.ll_panqianhou;
            LinearLayout llPanqianhou = ViewBindings.findChildViewById(rootView, id);
            if (llPanqianhou == null) {
                break missingId;
            }

            id = R.id.ll_serialorder;
            LinearLayout llSerialorder = ViewBindings.findChildViewById(rootView, id);
            if (llSerialorder == null) {
                break missingId;
            }

            // The root is not searched for, since findChildViewById never checks rootView itself;
            // it is cast directly, and this cast throws a ClassCastException if the view passed to
            // bind is not a LinearLayout.
            LinearLayout llTradecheck = (LinearLayout) rootView;

            id = R.id.ll_trigger;
            LinearLayout llTrigger = ViewBindings.findChildViewById(rootView, id);
            if (llTrigger == null) {
                break missingId;
            }

            id = R.id.ll_triggerprice;
            LinearLayout llTriggerprice = ViewBindings.findChildViewById(rootView, id);
            if (llTriggerprice == null) {
                break missingId;
            }

            id = R.id.ll_validtime;
            LinearLayout llValidtime = ViewBindings.findChildViewById(rootView, id);
            if (llValidtime == null) {
                break missingId;
            }

            id = R.id.tv_contract_name_type;
            TextView tvContractNameType = ViewBindings.findChildViewById(rootView, id);
            if (tvContractNameType == null) {
                break missingId;
            }

            // Same lookup as the others, but the value is assigned to an AppCompatTextView, so a
            // plain TextView at this id fails here with a ClassCastException.
            id = R.id.tv_contractname;
            AppCompatTextView tvContractname = ViewBindings.findChildViewById(rootView, id);
            if (tvContractname == null) {
                break missingId;
            }

            id = R.id.tv_counttext;
            TextView tvCounttext = ViewBindings.findChildViewById(rootView, id);
            if (tvCounttext == null) {
                break missingId;
            }

            id = R.id.tv_entruscount;
            TextView tvEntruscount = ViewBindings.findChildViewById(rootView, id);
            if (tvEntruscount == null) {
                break missingId;
            }

            id = R.id.tv_entrusprice;
            TextView tvEntrusprice = ViewBindings.findChildViewById(rootView, id);
            if (tvEntrusprice == null) {
                break missingId;
            }

            id = R.id.tv_entrusprice_add;
            TextView tvEntruspriceAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvEntruspriceAdd == null) {
                break missingId;
            }

            id = R.id.tv_entrusprice_minus;
            TextView tvEntruspriceMinus = ViewBindings.findChildViewById(rootView, id);
            if (tvEntruspriceMinus == null) {
                break missingId;
            }

            id = R.id.tv_num_add;
            TextView tvNumAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvNumAdd == null) {
                break missingId;
            }

            id = R.id.tv_num_minus;
            TextView tvNumMinus = ViewBindings.findChildViewById(rootView, id);
            if (tvNumMinus == null) {
                break missingId;
            }

            id = R.id.tv_ordertype;
            TextView tvOrdertype = ViewBindings.findChildViewById(rootView, id);
            if (tvOrdertype == null) {
                break missingId;
            }

            id = R.id.tv_ordertype_title;
            TextView tvOrdertypeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOrdertypeTitle == null) {
                break missingId;
            }

            id = R.id.tv_panqianhou;
            TextView tvPanqianhou = ViewBindings.findChildViewById(rootView, id);
            if (tvPanqianhou == null) {
                break missingId;
            }

            id = R.id.tv_panqianhou_title;
            TextView tvPanqianhouTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPanqianhouTitle == null) {
                break missingId;
            }

            id = R.id.tv_pricetext;
            TextView tvPricetext = ViewBindings.findChildViewById(rootView, id);
            if (tvPricetext == null) {
                break missingId;
            }

            id = R.id.tv_serialorder_remind;
            TextView tvSerialorderRemind = ViewBindings.findChildViewById(rootView, id);
            if (tvSerialorderRemind == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_triggerprice;
            TextView tvTriggerprice = ViewBindings.findChildViewById(rootView, id);
            if (tvTriggerprice == null) {
                break missingId;
            }

            id = R.id.tv_triggerprice_add;
            TextView tvTriggerpriceAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvTriggerpriceAdd == null) {
                break missingId;
            }

            id = R.id.tv_triggerprice_minus;
            TextView tvTriggerpriceMinus = ViewBindings.findChildViewById(rootView, id);
            if (tvTriggerpriceMinus == null) {
                break missingId;
            }

            id = R.id.tv_triggerprice_title;
            TextView tvTriggerpriceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTriggerpriceTitle == null) {
                break missingId;
            }

            id = R.id.tv_validtime;
            TextView tvValidtime = ViewBindings.findChildViewById(rootView, id);
            if (tvValidtime == null) {
                break missingId;
            }

            // Last of the 44 id lookups; reaching the return below means every one of them found a
            // non-null view of an assignable type.
            id = R.id.tv_validtime_title;
            TextView tvValidtimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvValidtimeTitle == null) {
                break missingId;
            }

            // The root is cast again for the first argument and also passed as llTradecheck, which
            // already holds the same cast; the argument order follows the constructor parameter
            // list one for one.
            return new DialogTradeCheckBinding((LinearLayout) rootView, atvEntrustprice, atvNum,
                    atvTriggerprice, cbSerialorder, dialogBtnCancel, dialogBtnConfirm,
                    dialogTradeCheckMarginInDayInterestLayout, dialogTradeCheckMarginInDayInterestValue,
                    dialogTradeCheckMarginInDayRateValue, dialogTradeCheckMarginInRateValue,
                    dialogTradeCheckMarginInfoRoom, dialogTradeMarginInDayRateLayout,
                    dialogTradeMarginInPeriodValue, dialogTradeMarginInRateLayout, llEntrusprice,
                    llEntrust, llNum, llPanqianhou, llSerialorder, llTradecheck, llTrigger,
                    llTriggerprice, llValidtime, tvContractNameType, tvContractname, tvCounttext,
                    tvEntruscount, tvEntrusprice, tvEntruspriceAdd, tvEntruspriceMinus, tvNumAdd,
                    tvNumMinus, tvOrdertype, tvOrdertypeTitle, tvPanqianhou, tvPanqianhouTitle,
                    tvPricetext, tvSerialorderRemind, tvTitle, tvTriggerprice, tvTriggerpriceAdd,
                    tvTriggerpriceMinus, tvTriggerpriceTitle, tvValidtime, tvValidtimeTitle);
        }
        // Only reached through a break, with id holding the lookup that failed; getResourceName
        // turns that int into its resource name, in the package:type/entry form, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown rather than returning null, so callers never see a partly filled binding; code
        // that binds layout variants with optional views must catch this or use a different
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
