/*
 * Binds the activity_feedback layout to nineteen typed fields: a Button, an AppCompatEditText and
 * an EditText, three SimpleDraweeViews each listed next to an AppCompatImageView, a RecyclerView,
 * several TextViews and nested LinearLayouts. Both inflate methods feed bind, which looks up
 * eighteen views by id in a fixed order. llAdvice is not looked up; it is the root view itself, so
 * it and getRoot return the same LinearLayout. The first id that cannot be found ends the lookups
 * and is reported by resource name in a NullPointerException.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drateren.newmtrader.R;

/**
 * A view binding class for the layout <code>activity_feedback.xml</code>.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button btnConfirm;

    public final AppCompatEditText etContent;

    public final EditText etPhone;

    public final SimpleDraweeView ivImgOne;

    public final AppCompatImageView ivImgOneDelete;

    public final SimpleDraweeView ivImgThree;

    public final AppCompatImageView ivImgThreeDelete;

    public final SimpleDraweeView ivImgTwo;

    public final AppCompatImageView ivImgTwoDelete;

    public final AppCompatImageView ivRecord;

    public final AppCompatImageView ivRv;

    /**
     * The same object as rootView, not a separate child, so changing it changes the whole layout
     * root.
     */
    public final LinearLayout llAdvice;

    public final LinearLayout llRecord;

    /**
     * A RecyclerView shows no items until it is given an adapter and a layout manager.
     */
    public final RecyclerView lvLog;

    /**
     * Typed as LinearLayout, so the assignment in bind fails with a ClassCastException if the
     * layout element is a different class.
     */
    public final LinearLayout rlAdviceText;

    public final TextView tvClose;

    public final TextView tvLog;

    public final TextView tvNumber;

    public final TextView tvRecord;

    /**
     * Private, so only bind calls it. bind passes the root twice, once as rootView and once as
     * llAdvice.
     */
    private ActivityFeedbackBinding(LinearLayout rootView, Button btnConfirm,
            AppCompatEditText etContent, EditText etPhone, SimpleDraweeView ivImgOne,
            AppCompatImageView ivImgOneDelete, SimpleDraweeView ivImgThree,
            AppCompatImageView ivImgThreeDelete, SimpleDraweeView ivImgTwo,
            AppCompatImageView ivImgTwoDelete, AppCompatImageView ivRecord, AppCompatImageView ivRv,
            LinearLayout llAdvice, LinearLayout llRecord, RecyclerView lvLog,
            LinearLayout rlAdviceText, TextView tvClose, TextView tvLog, TextView tvNumber,
            TextView tvRecord) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.etContent = etContent;
        this.etPhone = etPhone;
        this.ivImgOne = ivImgOne;
        this.ivImgOneDelete = ivImgOneDelete;
        this.ivImgThree = ivImgThree;
        this.ivImgThreeDelete = ivImgThreeDelete;
        this.ivImgTwo = ivImgTwo;
        this.ivImgTwoDelete = ivImgTwoDelete;
        this.ivRecord = ivRecord;
        this.ivRv = ivRv;
        this.llAdvice = llAdvice;
        this.llRecord = llRecord;
        this.lvLog = lvLog;
        this.rlAdviceText = rlAdviceText;
        this.tvClose = tvClose;
        this.tvLog = tvLog;
        this.tvNumber = tvNumber;
        this.tvRecord = tvRecord;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so bind receives the layout root. When attachToParent is
        // true, parent must be non-null for the manual addView.
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFeedbackBinding bind(View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Each failed lookup breaks out with id holding the absent view's id, which the code after
        // the block reports.
        missingId: {
            id = R.id.btn_confirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.et_content;
            AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.iv_img_one;
            SimpleDraweeView ivImgOne = ViewBindings.findChildViewById(rootView, id);
            if (ivImgOne == null) {
                break missingId;
            }

            id = R.id.iv_img_one_delete;
            AppCompatImageView ivImgOneDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivImgOneDelete == null) {
                break missingId;
            }

            id = R.id.iv_img_three;
            SimpleDraweeView ivImgThree = ViewBindings.findChildViewById(rootView, id);
            if (ivImgThree == null) {
                break missingId;
            }

            id = R.id.iv_img_three_delete;
            AppCompatImageView ivImgThreeDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivImgThreeDelete == null) {
                break missingId;
            }

            id = R.id.iv_img_two;
            SimpleDraweeView ivImgTwo = ViewBindings.findChildViewById(rootView, id);
            if (ivImgTwo == null) {
                break missingId;
            }

            id = R.id.iv_img_two_delete;
            AppCompatImageView ivImgTwoDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivImgTwoDelete == null) {
                break missingId;
            }

            id = R.id.iv_record;
            AppCompatImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
            if (ivRecord == null) {
                break missingId;
            }

            id = R.id.iv_rv;
            AppCompatImageView ivRv = ViewBindings.findChildViewById(rootView, id);
            if (ivRv == null) {
                break missingId;
            }

            // No lookup is done and id is not changed here. findChildViewById looks only among the
            // root's descendants, so the root's own id could not be found that way. If ll_record
            // is missing next, ll_record is the name reported.
            LinearLayout llAdvice = (LinearLayout) rootView;

            id = R.id.ll_record;
            LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
            if (llRecord == null) {
                break missingId;
            }

            id = R.id.lv_log;
            RecyclerView lvLog = ViewBindings.findChildViewById(rootView, id);
            if (lvLog == null) {
                break missingId;
            }

            id = R.id.rl_advice_text;
            LinearLayout rlAdviceText = ViewBindings.findChildViewById(rootView, id);
            if (rlAdviceText == null) {
                break missingId;
            }

            id = R.id.tv_close;
            TextView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }

            id = R.id.tv_log;
            TextView tvLog = ViewBindings.findChildViewById(rootView, id);
            if (tvLog == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tv_record;
            TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvRecord == null) {
                break missingId;
            }

            // All eighteen lookups succeeded. The root was already cast to LinearLayout for
            // llAdvice above, so a root of another type fails at that earlier cast, not here.
            return new ActivityFeedbackBinding((LinearLayout) rootView, btnConfirm, etContent,
                    etPhone, ivImgOne, ivImgOneDelete, ivImgThree, ivImgThreeDelete, ivImgTwo,
                    ivImgTwoDelete, ivRecord, ivRv, llAdvice, llRecord, lvLog, rlAdviceText, tvClose,
                    tvLog, tvNumber, tvRecord);
        }
        // getResourceName gives the package:type/entry name of the failing id. For example, if
        // every view up to iv_rv is found and ll_record is not, the message ends in id/ll_record.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
