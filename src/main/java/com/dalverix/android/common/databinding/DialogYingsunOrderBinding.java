/*
 * Holds typed references to the views of the dialog_yingsun_order layout: two checkboxes, five
 * EditTexts, the cancel and confirm TextViews, two arrow-and-RelativeLayout pairs and several
 * labels, all under a LinearLayout root. Both inflate overloads create the tree and hand it to
 * bind, the only path into the private constructor. bind checks the ids one after another in a
 * fixed order and builds the object only when all are found, so every public field is non-null
 * once an instance exists. The instance keeps no state beyond these final references into the
 * single tree it was bound to.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

/**
 * Instances are immutable after bind, and all views belong to the tree whose root getRoot returns.
 */
public final class DialogYingsunOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbZhisunTrigger;

    @NonNull
    public final CheckBox cbZhiyingTrigger;

    @NonNull
    public final TextView dialogBtnCancel;

    @NonNull
    public final TextView dialogBtnConfirm;

    /**
     * Not looked up by id: bind assigns the root itself here, so this field and rootView are the
     * same LinearLayout object.
     */
    @NonNull
    public final LinearLayout dialogEditTextLayout;

    @NonNull
    public final TextView dialogEditTextTitle;

    @NonNull
    public final EditText dialogEditTextYingsunNum;

    @NonNull
    public final EditText dialogEditTextZhisunDot;

    @NonNull
    public final EditText dialogEditTextZhisunPrice;

    @NonNull
    public final EditText dialogEditTextZhiyingDot;

    @NonNull
    public final EditText dialogEditTextZhiyingPrice;

    @NonNull
    public final TextView dialogTextTraderordertype;

    @NonNull
    public final TextView dialogTextTradervalidity;

    @NonNull
    public final ImageView dialogTextTradervalidityCloseArrow;

    @NonNull
    public final RelativeLayout dialogTextTradervalidityCloseRl;

    @NonNull
    public final ImageView dialogTextTradervalidityOpenArrow;

    @NonNull
    public final RelativeLayout dialogTextTradervalidityOpenRl;

    /**
     * Typed as AppCompatTextView, so the view with this id must be that class or a subclass, or
     * bind fails on assignment.
     */
    @NonNull
    public final AppCompatTextView dialogTextViewPrice;

    @NonNull
    public final TextView dialogTextViewYingsunBuySell;

    @NonNull
    public final AppCompatTextView dialogTextViewYingsunContract;

    @NonNull
    public final TextView dialogTvZhisunMoney;

    @NonNull
    public final TextView dialogTvZhiyingMoney;

    @NonNull
    public final TextView tvContractname;

    @NonNull
    public final TextView tvCurrprice;

    @NonNull
    public final TextView tvNum;

    /**
     * Private, so bind is the only place an instance is made. The parameter order must match the
     * argument order in bind's return statement, because most parameters share the type TextView
     * or EditText and a swap would still compile.
     */
    private DialogYingsunOrderBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbZhisunTrigger,
            @NonNull CheckBox cbZhiyingTrigger, @NonNull TextView dialogBtnCancel,
            @NonNull TextView dialogBtnConfirm, @NonNull LinearLayout dialogEditTextLayout,
            @NonNull TextView dialogEditTextTitle, @NonNull EditText dialogEditTextYingsunNum,
            @NonNull EditText dialogEditTextZhisunDot, @NonNull EditText dialogEditTextZhisunPrice,
            @NonNull EditText dialogEditTextZhiyingDot, @NonNull EditText dialogEditTextZhiyingPrice,
            @NonNull TextView dialogTextTraderordertype, @NonNull TextView dialogTextTradervalidity,
            @NonNull ImageView dialogTextTradervalidityCloseArrow,
            @NonNull RelativeLayout dialogTextTradervalidityCloseRl,
            @NonNull ImageView dialogTextTradervalidityOpenArrow,
            @NonNull RelativeLayout dialogTextTradervalidityOpenRl,
            @NonNull AppCompatTextView dialogTextViewPrice,
            @NonNull TextView dialogTextViewYingsunBuySell,
            @NonNull AppCompatTextView dialogTextViewYingsunContract,
            @NonNull TextView dialogTvZhisunMoney, @NonNull TextView dialogTvZhiyingMoney,
            @NonNull TextView tvContractname, @NonNull TextView tvCurrprice, @NonNull TextView tvNum) {
        this.rootView = rootView;
        this.cbZhisunTrigger = cbZhisunTrigger;
        this.cbZhiyingTrigger = cbZhiyingTrigger;
        this.dialogBtnCancel = dialogBtnCancel;
        this.dialogBtnConfirm = dialogBtnConfirm;
        this.dialogEditTextLayout = dialogEditTextLayout;
        this.dialogEditTextTitle = dialogEditTextTitle;
        this.dialogEditTextYingsunNum = dialogEditTextYingsunNum;
        this.dialogEditTextZhisunDot = dialogEditTextZhisunDot;
        this.dialogEditTextZhisunPrice = dialogEditTextZhisunPrice;
        this.dialogEditTextZhiyingDot = dialogEditTextZhiyingDot;
        this.dialogEditTextZhiyingPrice = dialogEditTextZhiyingPrice;
        this.dialogTextTraderordertype = dialogTextTraderordertype;
        this.dialogTextTradervalidity = dialogTextTradervalidity;
        this.dialogTextTradervalidityCloseArrow = dialogTextTradervalidityCloseArrow;
        this.dialogTextTradervalidityCloseRl = dialogTextTradervalidityCloseRl;
        this.dialogTextTradervalidityOpenArrow = dialogTextTradervalidityOpenArrow;
        this.dialogTextTradervalidityOpenRl = dialogTextTradervalidityOpenRl;
        this.dialogTextViewPrice = dialogTextViewPrice;
        this.dialogTextViewYingsunBuySell = dialogTextViewYingsunBuySell;
        this.dialogTextViewYingsunContract = dialogTextViewYingsunContract;
        this.dialogTvZhisunMoney = dialogTvZhisunMoney;
        this.dialogTvZhiyingMoney = dialogTvZhiyingMoney;
        this.tvContractname = tvContractname;
        this.tvCurrprice = tvCurrprice;
        this.tvNum = tvNum;
    }

    /**
     * Returns the same object as dialogEditTextLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflating with a null parent: the root gets no parent layout params and stays
     * detached.
     */
    @NonNull
    public static DialogYingsunOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogYingsunOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed on to the inflater. The tree is always inflated detached,
        // and a non-null parent only gives it layout params.
        View root = inflater.inflate(R.layout.dialog_yingsun_order, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException. addView(View) appends the root after the parent's existing
        // children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs one lookup for each of the 25 id fields in a fixed order and jumps out at the first one
     * that is missing. The root needs no lookup, since dialogEditTextLayout reuses it. A view
     * found under the right id but of a different class fails on assignment with
     * ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public static DialogYingsunOrderBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The labeled block lets every failed check share one throw. Control only reaches the code
        // after the block through a break, because a full pass returns from inside it.
        missingId: {
            // findChildViewById is generic, so the CheckBox type comes from this assignment. A
            // non-CheckBox view with this id throws ClassCastException here.
            id = R.id.cb_zhisun_trigger;
            CheckBox cbZhisunTrigger = ViewBindings.findChildViewById(rootView, id);
            if (cbZhisunTrigger == null) {
                break missingId;
            }

            id = R.id.cb_zhiying_trigger;
            CheckBox cbZhiyingTrigger = ViewBindings.findChildViewById(rootView, id);
            if (cbZhiyingTrigger == null) {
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

            // No null check is needed because rootView is non-null. The cast still needs the root
            // to be a LinearLayout, otherwise ClassCastException is thrown before any later id is
            // checked.
            LinearLayout dialogEditTextLayout = (LinearLayout) rootView;

            id = R.id.dialog_edit_text_title;
            TextView dialogEditTextTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogEditTextTitle == null) {
                break missingId;
            }

            id = R.id.dialog_edit_text_yingsun_num;
            EditText dialogEditTextYingsunNum = ViewBindings.findChildViewById(rootView, id);
            if (dialogEditTextYingsunNum == null) {
                break missingId;
            }

            id = R.id.dialog_edit_text_zhisun_dot;
            EditText dialogEditTextZhisunDot = ViewBindings.findChildViewById(rootView, id);
            if (dialogEditTextZhisunDot == null) {
                break missingId;
            }

            id = R.id.dialog_edit_text_zhisun_price;
            EditText dialogEditTextZhisunPrice = ViewBindings.findChildViewById(rootView, id);
            if (dialogEditTextZhisunPrice == null) {
                break missingId;
            }

            id = R.id.dialog_edit_text_zhiying_dot;
            EditText dialogEditTextZhiyingDot = ViewBindings.findChildViewById(rootView, id);
            if (dialogEditTextZhiyingDot == null) {
                break missingId;
            }

            id = R.id.dialog_edit_text_zhiying_price;
            EditText dialogEditTextZhiyingPrice = ViewBindings.findChildViewById(rootView, id);
            if (dialogEditTextZhiyingPrice == null) {
                break missingId;
            }

            id = R.id.dialog_text_traderordertype;
            TextView dialogTextTraderordertype = ViewBindings.findChildViewById(rootView, id);
            if (dialogTextTraderordertype == null) {
                break missingId;
            }

            id = R.id.dialog_text_tradervalidity;
            TextView dialogTextTradervalidity = ViewBindings.findChildViewById(rootView, id);
            if (dialogTextTradervalidity == null) {
                break missingId;
            }

            // The arrow is bound before its RelativeLayout. If both are missing, the exception
            // names dialog_text_tradervalidity_close_arrow, the earlier of the two.
            id = R.id.dialog_text_tradervalidity_close_arrow;
            ImageView dialogTextTradervalidityCloseArrow = ViewBindings.findChildViewById(rootView, id);
            if (dialogTextTradervalidityCloseArrow == null) {
                break missingId;
            }

            id = R.id.dialog_text_tradervalidity_close_rl;
            RelativeLayout dialogTextTradervalidityCloseRl = ViewBindings.findChildViewById(rootView, id);
            if (dialogTextTradervalidityCloseRl == null) {
                break missingId;
            }

            id = R.id.dialog_text_tradervalidity_open_arrow;
            ImageView dialogTextTradervalidityOpenArrow = ViewBindings.findChildViewById(rootView, id);
            if (dialogTextTradervalidityOpenArrow == null) {
                break missingId;
            }

            id = R.id.dialog_text_tradervalidity_open_rl;
            RelativeLayout dialogTextTradervalidityOpenRl = ViewBindings.findChildViewById(rootView, id);
            if (dialogTextTradervalidityOpenRl == null) {
                break missingId;
            }

            id = R.id.dialog_text_view_price;
            AppCompatTextView dialogTextViewPrice = ViewBindings.findChildViewById(rootView, id);
            if (dialogTextViewPrice == null) {
                break missingId;
            }

            // The lookup order only decides which id is reported. For example, if
            // dialog_text_view_yingsun_buy_sell and tv_num are both absent, only
            // dialog_text_view_yingsun_buy_sell appears in the message.
            id = R.id.dialog_text_view_yingsun_buy_sell;
            TextView dialogTextViewYingsunBuySell = ViewBindings.findChildViewById(rootView, id);
            if (dialogTextViewYingsunBuySell == null) {
                break missingId;
            }

            id = R.id.dialog_text_view_yingsun_contract;
            AppCompatTextView dialogTextViewYingsunContract = ViewBindings.findChildViewById(rootView, id);
            if (dialogTextViewYingsunContract == null) {
                break missingId;
            }

            id = R.id.dialog_tv_zhisun_money;
            TextView dialogTvZhisunMoney = ViewBindings.findChildViewById(rootView, id);
            if (dialogTvZhisunMoney == null) {
                break missingId;
            }

            id = R.id.dialog_tv_zhiying_money;
            TextView dialogTvZhiyingMoney = ViewBindings.findChildViewById(rootView, id);
            if (dialogTvZhiyingMoney == null) {
                break missingId;
            }

            id = R.id.tv_contractname;
            TextView tvContractname = ViewBindings.findChildViewById(rootView, id);
            if (tvContractname == null) {
                break missingId;
            }

            id = R.id.tv_currprice;
            TextView tvCurrprice = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrprice == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            // Reached only when all lookups returned non-null. The root is cast again here, but
            // the earlier cast for dialogEditTextLayout has already confirmed it is a
            // LinearLayout.
            return new DialogYingsunOrderBinding((LinearLayout) rootView, cbZhisunTrigger,
                    cbZhiyingTrigger, dialogBtnCancel, dialogBtnConfirm, dialogEditTextLayout,
                    dialogEditTextTitle, dialogEditTextYingsunNum, dialogEditTextZhisunDot,
                    dialogEditTextZhisunPrice, dialogEditTextZhiyingDot, dialogEditTextZhiyingPrice,
                    dialogTextTraderordertype, dialogTextTradervalidity,
                    dialogTextTradervalidityCloseArrow, dialogTextTradervalidityCloseRl,
                    dialogTextTradervalidityOpenArrow, dialogTextTradervalidityOpenRl,
                    dialogTextViewPrice, dialogTextViewYingsunBuySell, dialogTextViewYingsunContract,
                    dialogTvZhisunMoney, dialogTvZhiyingMoney, tvContractname, tvCurrprice, tvNum);
        }
        // id still holds the value set just before the failed lookup. getResourceName turns it
        // into the package-qualified resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException, not a checked exception, so callers
        // of inflate and bind see it at runtime only.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
