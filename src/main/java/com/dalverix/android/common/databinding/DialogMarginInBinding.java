/*
 * Holds typed references to the views of the dialog_margin_in layout, so callers can reach them
 * without their own findViewById calls. Either inflate method builds the view tree from
 * R.layout.dialog_margin_in and passes its root to bind. bind looks up twenty-nine descendant
 * views by id in a fixed order and calls the private constructor only after all of them are found.
 * If any lookup comes back null, bind throws instead of returning, so an instance exists only when
 * every field is set. The root must be a RelativeLayout, and getRoot hands that same view back.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

/**
 * Meets the ViewBinding contract by returning from getRoot the root that was given to bind; every
 * field is final, so the references never change after construction.
 */
public final class DialogMarginInBinding implements ViewBinding {
    /**
     * Root of the inflated layout, narrowed to RelativeLayout by the cast in bind; it is kept
     * private and reached only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field holds the view found under the matching dialog_margin_in_ id; bind never
     * builds an instance with one of them missing, which is what makes the NonNull annotations
     * hold.
     */
    @NonNull
    public final LinearLayout dialogMarginInAmountLayout;

    @NonNull
    public final RelativeLayout dialogMarginInAmountRoot;

    @NonNull
    public final TextView dialogMarginInDayInterestValue;

    @NonNull
    public final TextView dialogMarginInDayPercentageTips;

    @NonNull
    public final TextView dialogMarginInDayPercentageValue;

    @NonNull
    public final LinearLayout dialogMarginInDayRateLayout;

    @NonNull
    public final TextView dialogMarginInDayRateValue;

    /**
     * One of the two EditText fields; the binding attaches no listeners or filters, so any
     * handling of typed text has to be set up by the caller on this reference.
     */
    @NonNull
    public final EditText dialogMarginInEtNum;

    @NonNull
    public final LinearLayout dialogMarginInInterestRoom;

    @NonNull
    public final LinearLayout dialogMarginInMarginableLayout;

    @NonNull
    public final RelativeLayout dialogMarginInMarginableRoot;

    @NonNull
    public final LinearLayout dialogMarginInPercentageRoom;

    @NonNull
    public final TextView dialogMarginInPeriod;

    @NonNull
    public final LinearLayout dialogMarginInPeriodLayout;

    @NonNull
    public final RelativeLayout dialogMarginInPeriodRoot;

    @NonNull
    public final ScrollView dialogMarginInPeriodScroll;

    @NonNull
    public final LinearLayout dialogMarginInPeriodsWrapper;

    @NonNull
    public final LinearLayout dialogMarginInRateLayout;

    @NonNull
    public final EditText dialogMarginInRateLayoutEdit;

    @NonNull
    public final TextView dialogMarginInTvMarginable;

    @NonNull
    public final TextView dialogMarginInTvMarginablevalue;

    @NonNull
    public final TextView dialogMarginInTvNumAdd;

    @NonNull
    public final TextView dialogMarginInTvNumMinus;

    @NonNull
    public final LinearLayout dialogMarginInTypeLayout;

    @NonNull
    public final RelativeLayout dialogMarginInTypeRoot;

    @NonNull
    public final TextView dialogMarginInTypeValue;

    @NonNull
    public final LinearLayout dialogMarginInTypeWrapper;

    @NonNull
    public final TextView dialogMarginInYearRateTips;

    @NonNull
    public final LinearLayout dialogMarginInYearRateTipsroom;

    /**
     * Private, so the only way to get an instance is bind, called directly or through inflate. The
     * argument order in bind's return statement must match this parameter list, because many
     * parameters share a type and a swapped pair would still compile.
     */
    private DialogMarginInBinding(@NonNull RelativeLayout rootView,
                                  @NonNull LinearLayout dialogMarginInAmountLayout,
                                  @NonNull RelativeLayout dialogMarginInAmountRoot,
                                  @NonNull TextView dialogMarginInDayInterestValue,
                                  @NonNull TextView dialogMarginInDayPercentageTips,
                                  @NonNull TextView dialogMarginInDayPercentageValue,
                                  @NonNull LinearLayout dialogMarginInDayRateLayout,
                                  @NonNull TextView dialogMarginInDayRateValue,
                                  @NonNull EditText dialogMarginInEtNum,
                                  @NonNull LinearLayout dialogMarginInInterestRoom,
                                  @NonNull LinearLayout dialogMarginInMarginableLayout,
                                  @NonNull RelativeLayout dialogMarginInMarginableRoot,
                                  @NonNull LinearLayout dialogMarginInPercentageRoom,
                                  @NonNull TextView dialogMarginInPeriod,
                                  @NonNull LinearLayout dialogMarginInPeriodLayout,
                                  @NonNull RelativeLayout dialogMarginInPeriodRoot,
                                  @NonNull ScrollView dialogMarginInPeriodScroll,
                                  @NonNull LinearLayout dialogMarginInPeriodsWrapper,
                                  @NonNull LinearLayout dialogMarginInRateLayout,
                                  @NonNull EditText dialogMarginInRateLayoutEdit,
                                  @NonNull TextView dialogMarginInTvMarginable,
                                  @NonNull TextView dialogMarginInTvMarginablevalue,
                                  @NonNull TextView dialogMarginInTvNumAdd,
                                  @NonNull TextView dialogMarginInTvNumMinus,
                                  @NonNull LinearLayout dialogMarginInTypeLayout,
                                  @NonNull RelativeLayout dialogMarginInTypeRoot,
                                  @NonNull TextView dialogMarginInTypeValue,
                                  @NonNull LinearLayout dialogMarginInTypeWrapper,
                                  @NonNull TextView dialogMarginInYearRateTips,
                                  @NonNull LinearLayout dialogMarginInYearRateTipsroom) {
        // Plain reference assignments, so the binding and the view tree refer to the same view
        // objects.
        this.rootView = rootView;
        this.dialogMarginInAmountLayout = dialogMarginInAmountLayout;
        this.dialogMarginInAmountRoot = dialogMarginInAmountRoot;
        this.dialogMarginInDayInterestValue = dialogMarginInDayInterestValue;
        this.dialogMarginInDayPercentageTips = dialogMarginInDayPercentageTips;
        this.dialogMarginInDayPercentageValue = dialogMarginInDayPercentageValue;
        this.dialogMarginInDayRateLayout = dialogMarginInDayRateLayout;
        this.dialogMarginInDayRateValue = dialogMarginInDayRateValue;
        this.dialogMarginInEtNum = dialogMarginInEtNum;
        this.dialogMarginInInterestRoom = dialogMarginInInterestRoom;
        this.dialogMarginInMarginableLayout = dialogMarginInMarginableLayout;
        this.dialogMarginInMarginableRoot = dialogMarginInMarginableRoot;
        this.dialogMarginInPercentageRoom = dialogMarginInPercentageRoom;
        this.dialogMarginInPeriod = dialogMarginInPeriod;
        this.dialogMarginInPeriodLayout = dialogMarginInPeriodLayout;
        this.dialogMarginInPeriodRoot = dialogMarginInPeriodRoot;
        this.dialogMarginInPeriodScroll = dialogMarginInPeriodScroll;
        this.dialogMarginInPeriodsWrapper = dialogMarginInPeriodsWrapper;
        this.dialogMarginInRateLayout = dialogMarginInRateLayout;
        this.dialogMarginInRateLayoutEdit = dialogMarginInRateLayoutEdit;
        this.dialogMarginInTvMarginable = dialogMarginInTvMarginable;
        this.dialogMarginInTvMarginablevalue = dialogMarginInTvMarginablevalue;
        this.dialogMarginInTvNumAdd = dialogMarginInTvNumAdd;
        this.dialogMarginInTvNumMinus = dialogMarginInTvNumMinus;
        this.dialogMarginInTypeLayout = dialogMarginInTypeLayout;
        this.dialogMarginInTypeRoot = dialogMarginInTypeRoot;
        this.dialogMarginInTypeValue = dialogMarginInTypeValue;
        this.dialogMarginInTypeWrapper = dialogMarginInTypeWrapper;
        this.dialogMarginInYearRateTips = dialogMarginInYearRateTips;
        this.dialogMarginInYearRateTipsroom = dialogMarginInYearRateTipsroom;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the very view that was passed to bind, not a new inflation, so repeated calls
        // give the same object.
        return rootView;
    }

    @NonNull
    public static DialogMarginInBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes have no parent to resolve against, so
        // the root carries no LayoutParams from the XML until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMarginInBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attaching, because with true the
        // inflater returns the parent rather than the layout root, and bind needs the root. A
        // non-null parent still supplies LayoutParams for the root.
        View root = inflater.inflate(R.layout.dialog_margin_in, parent, false);
        // A true attachToParent requires a non-null parent, since addView is then called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // All lookup and checking happen in bind, so inflate fails the same way bind does when the
        // layout lacks a required id.
        return bind(root);
    }

    /**
     * Builds a binding for an already inflated view tree. Each id is searched for beneath rootView
     * and held in a local, and the first null result ends the lookups and leads to the exception
     * at the end. On success all twenty-nine views are present, and rootView must also be a
     * RelativeLayout.
     */
    @NonNull
    public static DialogMarginInBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Breaking out of this labeled block skips the return and lands on the throw. id keeps the
        // value set just before the failed lookup, which is how the message names the right view.
        missingId:
        {
            // Ids are checked in this fixed order, so when several are missing only the first in
            // the sequence is reported. For example, if both dialog_margin_in_period and
            // dialog_margin_in_type_root are absent, id still holds dialog_margin_in_period's
            // value at the break.
            id = R.id.dialog_margin_in_amount_layout;
            // findChildViewById searches the descendants of rootView and returns null when no view
            // has the id. Its generic result is cast at this assignment, so a view of another
            // class under the id throws ClassCastException instead of reaching the null check.
            LinearLayout dialogMarginInAmountLayout = ViewBindings.findChildViewById(rootView, id);
            if (dialogMarginInAmountLayout == null) {
                break missingId;
            }

            id = R.id.dialog_margin_in_amount_root;
            RelativeLayout dialogMarginInAmountRoot = ViewBindings.findChildViewById(rootView, id);
            if (dialogMarginInAmountRoot == null) {
                break missingId;
            }

            id = R.id.dialog_margin_in_day_interest_value;
            TextView dialogMarginInDayInterestValue = ViewBindings.findChildViewById(rootView, id);
            if (dialogMarginInDayInterestValue == null) {
                break missingId;
            }

            id = R.id.dialog_margin_in_day_percentage_tips;
            TextView dialogMarginInDayPercentageTips = ViewBindings.findChildViewById(rootView, id);
            if (dialogMarginInDayPercentageTips == null) {
                break missingId;
            }

            id = R.id.dialog_margin_in_day_percentage_value;
            TextView dialogMarginInDayPercentageValue = ViewBindings.findChildViewById(rootView, id);
            if (dialogMarginInDayPercentageValue == null) {
                break missingId;
            }

            id = R.id.dialog_margin_in_day_rate_layout;
            LinearLayout dialogMarginInDayRateLayout = ViewBindings.findChildViewById(rootView, id);
            if (dialogMarginInDayRateLayout == null) {
                break missingId;
            }

            id = R.id.dialog_margin_in_day_rate_value;
            TextView dialogMarginInDayRateValue = ViewBindings.findChildViewById(rootView, id);
            if (dialogMarginInDayRateValue == null) {
                break missingId;
            }

            // The same pattern applies to the EditText lookups. A plain TextView under this id
            // fails the cast even though EditText extends TextView, because the cast runs from the
            // found object down to EditText.
            id = R.id.dialog_margin_in_et_num;
            EditText dialogMarginInEtNum = ViewBindings.findChildViewById(rootView, id);
            if (dialogMarginInEtNum == null) {
                break missingId;
            }

            id = R.id.dialog_margin_in_interest_room;
            LinearLayout dialogMarginInInterestRoom = ViewBindings.findChildViewById(rootView, id);
            if (dialogMarginInInterestRoom == null) {
                break missingId;
            }

            id = R.id.dialog_margin_in_marginable_layout;
            LinearLayout dialogMarginInMarginableLayout = ViewBindings.findChildViewById(rootView, id);
            if (dialogMarginInMarginableLayout == null) {
                break missingId;
            }

            id = R.id.dialog_margin_in_marginable_root;
            RelativeLayout dialogMarginInMarginableRoot = ViewBindings.findChildViewById(rootView, id);
            if (dialogMarginInMarginableRoot == null) {
                break missingId;
            }

            id = R.id.dialog_margin_in_percentage_room;
            LinearLayout dialogMarginInPercentageRoom = ViewBindings.findChildViewById(rootView, id);
            if (dialogMarginInPercentageRoom == null) {
                break missingId;
            }

            id = R.id.dialog_margin_in_period;
            TextView dialogMarginInPeriod = ViewBindings.findChildViewById(rootView, id);
            if (dialogMarginInPeriod == null) {
                break missingId;
            }

            id = R.id.dialog_margin_in_period_layout;
            LinearLayout dialogMarginInPeriodLayout = ViewBindings.findChildViewById(rootView, id);
            if (dialogMarginInPeriodLayout == null) {
                break missingId;
            }

            id = R.id.dialog_margin_in_period_root;
            RelativeLayout dialogMarginInPeriodRoot = ViewBindings.findChildViewById(rootView, id);
            if (dialogMarginInPeriodRoot == null) {
                break missingId;
            }

            id = R.id.dialog_margin_in_period_scroll;
            ScrollView dialogMarginInPeriodScroll = ViewBindings.findChildViewById(rootView, id);
            if (dialogMarginInPeriodScroll == null) {
                break missingId;
            }

            id = R.id.dialog_margin_in_periods_wrapper;
            LinearLayout dialogMarginInPeriodsWrapper = ViewBindings.findChildViewById(rootView, id);
            if (dialogMarginInPeriodsWrapper == null) {
                break missingId;
            }

            id = R.id.dialog_margin_in_rate_layout;
            LinearLayout dialogMarginInRateLayout = ViewBindings.findChildViewById(rootView, id);
            if (dialogMarginInRateLayout == null) {
                break missingId;
            }

            id = R.id.dialog_margin_in_rate_layout_edit;
            EditText dialogMarginInRateLayoutEdit = ViewBindings.findChildViewById(rootView, id);
            if (dialogMarginInRateLayoutEdit == null) {
                break missingId;
            }

            id = R.id.dialog_margin_in_tv_marginable;
            TextView dialogMarginInTvMarginable = ViewBindings.findChildViewById(rootView, id);
            if (dialogMarginInTvMarginable == null) {
                break missingId;
            }

            id = R.id.dialog_margin_in_tv_marginablevalue;
            TextView dialogMarginInTvMarginablevalue = ViewBindings.findChildViewById(rootView, id);
            if (dialogMarginInTvMarginablevalue == null) {
                break missingId;
            }

            id = R.id.dialog_margin_in_tv_num_add;
            TextView dialogMarginInTvNumAdd = ViewBindings.findChildViewById(rootView, id);
            if (dialogMarginInTvNumAdd == null) {
                break missingId;
            }

            id = R.id.dialog_margin_in_tv_num_minus;
            TextView dialogMarginInTvNumMinus = ViewBindings.findChildViewById(rootView, id);
            if (dialogMarginInTvNumMinus == null) {
                break missingId;
            }

            id = R.id.dialog_margin_in_type_layout;
            LinearLayout dialogMarginInTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (dialogMarginInTypeLayout == null) {
                break missingId;
            }

            id = R.id.dialog_margin_in_type_root;
            RelativeLayout dialogMarginInTypeRoot = ViewBindings.findChildViewById(rootView, id);
            if (dialogMarginInTypeRoot == null) {
                break missingId;
            }

            id = R.id.dialog_margin_in_type_value;
            TextView dialogMarginInTypeValue = ViewBindings.findChildViewById(rootView, id);
            if (dialogMarginInTypeValue == null) {
                break missingId;
            }

            id = R.id.dialog_margin_in_type_wrapper;
            LinearLayout dialogMarginInTypeWrapper = ViewBindings.findChildViewById(rootView, id);
            if (dialogMarginInTypeWrapper == null) {
                break missingId;
            }

            id = R.id.dialog_margin_in_year_rate_tips;
            TextView dialogMarginInYearRateTips = ViewBindings.findChildViewById(rootView, id);
            if (dialogMarginInYearRateTips == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means none of the twenty-nine breaks was
            // taken.
            id = R.id.dialog_margin_in_year_rate_tipsroom;
            LinearLayout dialogMarginInYearRateTipsroom = ViewBindings.findChildViewById(rootView, id);
            if (dialogMarginInYearRateTipsroom == null) {
                break missingId;
            }

            // The RelativeLayout cast is tried only after every child has been found, so a root of
            // the wrong type shows up as ClassCastException, not as the missing-view exception.
            return new DialogMarginInBinding((RelativeLayout) rootView, dialogMarginInAmountLayout,
                    dialogMarginInAmountRoot, dialogMarginInDayInterestValue,
                    dialogMarginInDayPercentageTips, dialogMarginInDayPercentageValue,
                    dialogMarginInDayRateLayout, dialogMarginInDayRateValue, dialogMarginInEtNum,
                    dialogMarginInInterestRoom, dialogMarginInMarginableLayout,
                    dialogMarginInMarginableRoot, dialogMarginInPercentageRoom, dialogMarginInPeriod,
                    dialogMarginInPeriodLayout, dialogMarginInPeriodRoot, dialogMarginInPeriodScroll,
                    dialogMarginInPeriodsWrapper, dialogMarginInRateLayout, dialogMarginInRateLayoutEdit,
                    dialogMarginInTvMarginable, dialogMarginInTvMarginablevalue, dialogMarginInTvNumAdd,
                    dialogMarginInTvNumMinus, dialogMarginInTypeLayout, dialogMarginInTypeRoot,
                    dialogMarginInTypeValue, dialogMarginInTypeWrapper, dialogMarginInYearRateTips,
                    dialogMarginInYearRateTipsroom);
        }
        // Turns the numeric id into its resource name for the message, for example
        // "com.dalverix.android.common:id/dialog_margin_in_et_num", so the failure names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the method's NonNull result true for every
        // caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
