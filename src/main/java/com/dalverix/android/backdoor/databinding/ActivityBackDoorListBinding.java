/*
 * Holds typed references to the eight views of activity_back_door_list: four LinearLayout entries
 * (crash, error, log, voice), the error-code button with its two edit fields, and the netgate
 * SwitchButton. bind checks the ids one by one in a fixed order and throws a NullPointerException
 * naming the first missing view, so all eight must exist under the root. Both inflate overloads
 * end in bind.
 */
package com.dalverix.android.backdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.backdoor.R;
import com.suke.widget.SwitchButton;

public final class ActivityBackDoorListBinding implements ViewBinding {
  /**
   * This is the LinearLayout that getRoot returns and that every lookup in bind searched under.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityBackDoorListCrash;

  @NonNull
  public final LinearLayout activityBackDoorListError;

  @NonNull
  public final Button activityBackDoorListErrorcodeBtn;

  @NonNull
  public final EditText activityBackDoorListErrorcodeEdit;

  @NonNull
  public final EditText activityBackDoorListErrorcodeSubedit;

  @NonNull
  public final LinearLayout activityBackDoorListLog;

  @NonNull
  public final SwitchButton activityBackDoorListNetgateSwitch;

  @NonNull
  public final LinearLayout activityVoice;

  private ActivityBackDoorListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityBackDoorListCrash,
      @NonNull LinearLayout activityBackDoorListError, @NonNull Button activityBackDoorListErrorcodeBtn,
      @NonNull EditText activityBackDoorListErrorcodeEdit,
      @NonNull EditText activityBackDoorListErrorcodeSubedit,
      @NonNull LinearLayout activityBackDoorListLog,
      @NonNull SwitchButton activityBackDoorListNetgateSwitch, @NonNull LinearLayout activityVoice) {
    this.rootView = rootView;
    this.activityBackDoorListCrash = activityBackDoorListCrash;
    this.activityBackDoorListError = activityBackDoorListError;
    this.activityBackDoorListErrorcodeBtn = activityBackDoorListErrorcodeBtn;
    this.activityBackDoorListErrorcodeEdit = activityBackDoorListErrorcodeEdit;
    this.activityBackDoorListErrorcodeSubedit = activityBackDoorListErrorcodeSubedit;
    this.activityBackDoorListLog = activityBackDoorListLog;
    this.activityBackDoorListNetgateSwitch = activityBackDoorListNetgateSwitch;
    this.activityVoice = activityVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackDoorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackDoorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards makes the method return the inflated
    // layout rather than the parent. The parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_back_door_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackDoorListBinding bind(@NonNull View rootView) {
    // The lookup order decides only which id the message reports. For example, if both edit fields
    // were missing, the error names activity_back_door_list_errorcode_edit, because it is checked
    // before the subedit.
    int id;
    missingId: {
      id = R.id.activity_back_door_list_crash;
      // ViewBindings.findChildViewById searches the root's descendants, so each view may sit at
      // any depth of the layout, not only as a direct child.
      LinearLayout activityBackDoorListCrash = ViewBindings.findChildViewById(rootView, id);
      if (activityBackDoorListCrash == null) {
        break missingId;
      }

      id = R.id.activity_back_door_list_error;
      LinearLayout activityBackDoorListError = ViewBindings.findChildViewById(rootView, id);
      if (activityBackDoorListError == null) {
        break missingId;
      }

      id = R.id.activity_back_door_list_errorcode_btn;
      Button activityBackDoorListErrorcodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (activityBackDoorListErrorcodeBtn == null) {
        break missingId;
      }

      id = R.id.activity_back_door_list_errorcode_edit;
      EditText activityBackDoorListErrorcodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (activityBackDoorListErrorcodeEdit == null) {
        break missingId;
      }

      id = R.id.activity_back_door_list_errorcode_subedit;
      EditText activityBackDoorListErrorcodeSubedit = ViewBindings.findChildViewById(rootView, id);
      if (activityBackDoorListErrorcodeSubedit == null) {
        break missingId;
      }

      id = R.id.activity_back_door_list_log;
      LinearLayout activityBackDoorListLog = ViewBindings.findChildViewById(rootView, id);
      if (activityBackDoorListLog == null) {
        break missingId;
      }

      id = R.id.activity_back_door_list_netgate_switch;
      SwitchButton activityBackDoorListNetgateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (activityBackDoorListNetgateSwitch == null) {
        break missingId;
      }

      id = R.id.activity_voice;
      LinearLayout activityVoice = ViewBindings.findChildViewById(rootView, id);
      if (activityVoice == null) {
        break missingId;
      }

      // This point is reached only when all eight lookups succeeded. The root is cast to
      // LinearLayout, so a layout with another root type fails here with ClassCastException.
      return new ActivityBackDoorListBinding((LinearLayout) rootView, activityBackDoorListCrash,
          activityBackDoorListError, activityBackDoorListErrorcodeBtn, activityBackDoorListErrorcodeEdit,
          activityBackDoorListErrorcodeSubedit, activityBackDoorListLog,
          activityBackDoorListNetgateSwitch, activityVoice);
    }
    // This point is reached only through a break, with id still set to the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
