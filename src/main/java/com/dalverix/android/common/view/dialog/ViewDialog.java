/*
 * Collects static builders for the app's dialogs and menus; the private constructor means the
 * class is used only through them. Each builder inflates its binding, wraps it in a Dialog via
 * createDialog or in a PopupWindow via showMenuAt, wires buttons that close the window before
 * running the caller's listener, and shows it. The group methods read groups from OptionalGroupDao
 * and turn a group's key string into a list with splitKeys and back with combineString. editorGrou
 * runs doAddOptionByKeys or doDeleteOptionByKeys for every group, then saves, uploads and posts
 * "my_option" on EventBus. The long-press menus reuse those paths and openRemind.
 */
package com.dalverix.android.common.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalverix.android.common.R;
import com.dalverix.android.common.base.Constant;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.business.mychoose.OptionalHttpAll;
import com.dalverix.android.common.business.remind.RemindUtils;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.db.OptionalGroupBean;
import com.dalverix.android.common.databinding.DialogAnniversaryBinding;
import com.dalverix.android.common.databinding.DialogEditorGroupBinding;
import com.dalverix.android.common.databinding.DialogHint2Binding;
import com.dalverix.android.common.databinding.DialogHintBinding;
import com.dalverix.android.common.databinding.DialogImagePickerBinding;
import com.dalverix.android.common.databinding.DialogNewHintBinding;
import com.dalverix.android.common.databinding.DialogRiskIdentificationBinding;
import com.dalverix.android.common.databinding.DialogUpdateGroupNameBinding;
import com.dalverix.android.common.databinding.PopupOptionalItemBinding;
import com.dalverix.android.common.databinding.PopupOptionalItemUpBinding;
import com.dalverix.android.common.databinding.PopupRecentItemBinding;
import com.dalverix.android.common.databinding.PopupRecentItemUpBinding;
import com.dalverix.android.common.db.beandao.OptionalGroupDao;
import com.dalverix.android.common.db.beandao.SysDictDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.event.MyChooseEvent;
import com.dalverix.android.common.event.RecreateTabEvent;
import com.dalverix.android.common.jumper.AccessJumper;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.FrescoUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.utils.WordUtils;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * 常用对话框: the app's small dialogs and item menus, each opened by one static call.
 * <ul>
 * <li>hints: hint, hint2, hintPass, newHint, newLoginHint;</li>
 * <li>watchlist groups: editorGrou (choose the groups of some contracts), updateGroupName (new
 * group or rename), doAddOptionByKeys / doDeleteOptionByKeys (edit a group's contract list);</li>
 * <li>long-press menus of the watchlist (longItemOptional) and of recently viewed contracts
 * (longItemRecent);</li>
 * <li>riskIdentification (stock option risk disclosure), imagePickerDialog (camera or album),
 * delayAnniversary (the promotion picture).</li>
 * </ul>
 * Watchlist groups keep their contracts as one comma-separated string of keys, each key being
 * exchange number plus contract number.
 */
public class ViewDialog {

    /**
     * Request code of the screen that links trading accounts to the member account.
     */
    public static final int REQUEST_ASSOCIATED = 4;

    /**
     * Used both to split and to join a group's key string, so a key must not contain it.
     */
    private static final String GROUP_SPLIT = ",";

    private ViewDialog() {
    }

    /**
     * Gets the name entered in the group-name dialog.
     */
    public interface ItemResultListener {
        void onResult(String name);
    }

    /**
     * Told when a contract was deleted from a list through a long-press menu; tag names the list,
     * which is reloaded through a MyChooseEvent with that tag.
     */
    public interface MyChooseDeleteCall {
        void onDelete();

        String tag();
    }

    /* ---------------------------------------------------------------------------------------- */
    /* Helpers                                                                                   */

    /**
     * A dialog of the app's plain style holding view, widthRatio of the window wide.
     */
    private static Dialog createDialog(Context context, View view, float widthRatio, int gravity) {
        // R.style.dialog gives the plain look. The width is widthRatio of the window, for example
        // 1080px × 0.8 = 864px, and the height wraps the content; both are set on the dialog's
        // window after setContentView.
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(gravity);
            window.setLayout((int) (DensityUtil.getWindowWidth(context) * widthRatio), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private static String contractKey(ContractInfo contractInfo) {
        // Key in the form the groups store: exchange number combined with contract number.
        return StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo());
    }

    /**
     * Null or empty gives an empty list; entries are trimmed and blanks dropped, so "A1, ,B2,"
     * gives [A1, B2]. Duplicates are kept, in order.
     */
    private static List<String> splitKeys(String contracts) {
        List<String> keys = new ArrayList<>();
        if (!TextUtils.isEmpty(contracts)) {
            for (String key : contracts.split(GROUP_SPLIT)) {
                if (!TextUtils.isEmpty(key.trim())) {
                    keys.add(key.trim());
                }
            }
        }
        return keys;
    }

    /* ---------------------------------------------------------------------------------------- */
    /* Hints                                                                                     */

    /**
     * A notice with one button; the listener runs when it is tapped (as BUTTON_POSITIVE).
     */
    public static void hint(Context context, String message, DialogInterface.OnClickListener listener) {
        DialogHintBinding binding = DialogHintBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = createDialog(context, binding.getRoot(), 0.8f, Gravity.CENTER);
        binding.tvTitle.setText(R.string.trader_alert);
        binding.tvMessage.setText(message);
        binding.tvConfirm.setText(R.string.dialog_button_confirm);
        // The dialog is closed first, then the listener runs; with a null listener the button only
        // closes it.
        binding.tvConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                // Reports BUTTON_POSITIVE, so a listener written for an AlertDialog's positive
                // button works unchanged.
                listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            }
        });
        dialog.show();
    }

    /**
     * A notice for a service handled outside the app, with one button.
     */
    public static void hint2(Context context, View.OnClickListener listener) {
        DialogHint2Binding binding = DialogHint2Binding.inflate(LayoutInflater.from(context));
        Dialog dialog = createDialog(context, binding.getRoot(), 0.8f, Gravity.CENTER);
        // The title field carries the whole message; this layout has no separate message text
        // here.
        binding.tvTitle.setText(R.string.cv_hint2_message);
        binding.tvConfirm.setText(R.string.dialog_button_confirm);
        binding.tvConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                // The tapped button view is passed on.
                listener.onClick(v);
            }
        });
        dialog.show();
    }

    /**
     * A notice about the account or password, with a message that may hold links (e.g. HTML).
     */
    public static void hintPass(Context context, String title, CharSequence message) {
        DialogHintBinding binding = DialogHintBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = createDialog(context, binding.getRoot(), 0.8f, Gravity.CENTER);
        binding.tvTitle.setText(title);
        binding.tvMessage.setText(message);
        // Makes ClickableSpans in the message, such as HTML links, respond to taps; a plain string
        // shows as it is.
        binding.tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvConfirm.setText(R.string.dialog_button_confirm);
        // Only closes; there is no listener to run.
        binding.tvConfirm.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * A question with cancel and confirm; the listener runs on confirm.
     */
    public static void newHint(Context context, String message, View.OnClickListener confirmListener) {
        // Can be closed with the back key or an outside tap, neither of which runs a listener.
        showNewHint(context, message, confirmListener, null, true);
    }

    /**
     * A question that must be answered (it cannot be dismissed otherwise): one listener for
     * confirm, one for cancel.
     */
    public static void newLoginHint(Context context, String message, View.OnClickListener confirmListener,
                                    View.OnClickListener cancelListener) {
        showNewHint(context, message, confirmListener, cancelListener, false);
    }

    private static void showNewHint(Context context, String message, View.OnClickListener confirmListener,
                                    View.OnClickListener cancelListener, boolean cancelable) {
        DialogNewHintBinding binding = DialogNewHintBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = createDialog(context, binding.getRoot(), 0.8f, Gravity.CENTER);
        // false blocks both the back key and outside taps, so only the two buttons close it.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        binding.tvTitle.setText(R.string.trader_alert);
        binding.tvMessage.setText(message);
        binding.tvCancel.setText(R.string.dialog_button_cancel);
        binding.tvConfirm.setText(R.string.dialog_button_confirm);
        binding.tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
            // A null cancel listener only closes the window.
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
        });
        binding.tvConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
        });
        dialog.show();
    }

    /* ---------------------------------------------------------------------------------------- */
    /* Other dialogs                                                                             */

    /**
     * Stock option risk disclosure. Confirm works only once the reader has ticked that they
     * understand the risks; then the window closes and listener runs.
     */
    public static void riskIdentification(Context context, View.OnClickListener listener) {
        DialogRiskIdentificationBinding binding = DialogRiskIdentificationBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = createDialog(context, binding.getRoot(), 0.85f, Gravity.CENTER);
        // Outside taps do nothing, but the back key still closes it without running the listener.
        dialog.setCanceledOnTouchOutside(false);
        binding.tvTitle.setText(R.string.cv_risk_identification_title);
        binding.tvContent.setText(R.string.cv_risk_identification_content);
        binding.ivCheck.setText(R.string.cv_risk_identification_check);
        binding.tvCancel.setText(R.string.dialog_button_cancel);
        binding.tvConfirm.setText(R.string.dialog_button_confirm);
        binding.tvCancel.setOnClickListener(v -> dialog.dismiss());
        binding.tvConfirm.setOnClickListener(v -> {
            // Unticked: a toast appears and the window stays open.
            if (!binding.ivCheck.isChecked()) {
                ToastUtil.showShort(R.string.troder_risk_warning);
                return;
            }
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
        dialog.show();
    }

    /**
     * Bottom sheet to take a photo or pick one from the album.
     */
    public static void imagePickerDialog(Context context, View.OnClickListener cameraListener,
                                         View.OnClickListener albumListener) {
        DialogImagePickerBinding binding = DialogImagePickerBinding.inflate(LayoutInflater.from(context));
        // Ratio 1 with bottom gravity gives a full-width sheet at the bottom, animated with
        // PopupAnimation.
        Dialog dialog = createDialog(context, binding.getRoot(), 1f, Gravity.BOTTOM);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.PopupAnimation);
        }
        binding.tvCamera.setText(R.string.personal_camera);
        binding.tvAlbum.setText(R.string.personal_photos);
        binding.tvCancel.setText(R.string.dialog_button_cancel);
        binding.tvCamera.setOnClickListener(v -> {
            dialog.dismiss();
            if (cameraListener != null) {
                cameraListener.onClick(v);
            }
        });
        binding.tvAlbum.setOnClickListener(v -> {
            dialog.dismiss();
            if (albumListener != null) {
                albumListener.onClick(v);
            }
        });
        // Cancel only closes; neither listener runs.
        binding.tvCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * The promotion picture set in the system dictionary. Tapping the picture opens its link;
     * ticking the box stops it for good, otherwise it comes back the next day. dismissListener
     * runs when the window closes, however it is closed.
     */
    public static void delayAnniversary(Activity activity, View.OnClickListener dismissListener) {
        DialogAnniversaryBinding binding = DialogAnniversaryBinding.inflate(LayoutInflater.from(activity));
        Dialog dialog = createDialog(activity, binding.getRoot(), 0.85f, Gravity.CENTER);
        // Both links come from the system dictionary table each time the window is built.
        SysDictDao sysDictDao = AccessDbManager.create(SysDictDao.class);
        String imageUrl = sysDictDao.getDescriptionByType(Constant.ADVERTISE_NOTE_VIEW_IMAGE_URL);
        String clickUrl = sysDictDao.getDescriptionByType(Constant.ADVERTISE_NOTE_VIEW_CLICK_URL);
        // With no image URL the picture view stays empty, but the window still shows.
        if (!TextUtils.isEmpty(imageUrl)) {
            FrescoUtils.showThumb(binding.sdvView, imageUrl);
        }
        binding.sdvView.setOnClickListener(v -> {
            // Without a click URL a tap on the picture does nothing and the window stays.
            if (TextUtils.isEmpty(clickUrl)) {
                return;
            }
            dialog.dismiss();
            // Web links open in the app's web page, app links as they are.
            if (clickUrl.startsWith("http")) {
                // A web link is appended as the url parameter of the app's commonWeb page; a link
                // with neither prefix only closes the window.
                AccessJumper.innerJumpBySchema(activity, "zdgj://commonWeb?url=" + clickUrl);
            } else if (clickUrl.startsWith("zdgj")) {
                AccessJumper.innerJumpBySchema(activity, clickUrl);
            }
        });
        binding.ivDismiss.setOnClickListener(v -> dialog.dismiss());
        // Runs on every close (picture tap, close button, back, outside tap). It records the close
        // time in is_anniversary_time and sets is_anniversary only when the box is ticked.
        dialog.setOnDismissListener(d -> {
            SharePrefUtil.put(GlobalBaseApp.getInstance(), "is_anniversary_time", System.currentTimeMillis());
            if (binding.cbCheck.isChecked()) {
                SharePrefUtil.put(GlobalBaseApp.getInstance(), "is_anniversary", true);
            }
            if (dismissListener != null) {
                // The root view is passed as the clicked view.
                dismissListener.onClick(binding.getRoot());
            }
        });
        dialog.show();
    }

    /* ---------------------------------------------------------------------------------------- */
    /* Watchlist groups                                                                          */

    /**
     * Adds the keys missing from group beans.get(index), keeping the group's order and putting
     * new keys at the end. The caller saves the groups.
     */
    public static void doAddOptionByKeys(List<String> keys, List<OptionalGroupBean> beans, int index) {
        // Null lists or an index outside beans leave everything unchanged.
        if (keys == null || beans == null || index < 0 || index >= beans.size()) {
            return;
        }
        OptionalGroupBean bean = beans.get(index);
        // LinkedHashSet keeps first-seen order and drops duplicates: "A,B" plus [B,C] gives
        // "A,B,C", written back as one joined string. Repeats already in the group string are
        // dropped too.
        LinkedHashSet<String> contracts = new LinkedHashSet<>(splitKeys(bean.getContracts()));
        contracts.addAll(keys);
        bean.setContracts(StringUtils.combineString(new ArrayList<>(contracts), GROUP_SPLIT));
    }

    /**
     * Removes the keys from group beans.get(index). currentGroupId is the group the caller shows
     * (0 for none); the keys leave beans.get(index) whichever group that is. The caller saves the
     * groups.
     */
    public static void doDeleteOptionByKeys(List<String> keys, List<OptionalGroupBean> beans, int index, int currentGroupId) {
        if (keys == null || beans == null || index < 0 || index >= beans.size()) {
            return;
        }
        OptionalGroupBean bean = beans.get(index);
        // List.remove(Object) takes out the first match only, so a key listed twice keeps one
        // copy.
        List<String> contracts = splitKeys(bean.getContracts());
        List<String> removed = new ArrayList<>();
        for (String key : keys) {
            if (contracts.remove(key)) {
                // Only keys that were really removed are passed on to the merged watchlist.
                removed.add(key);
            }
        }
        // None of the keys were in the group, so the string and the merged watchlist stay
        // untouched.
        if (removed.isEmpty()) {
            return;
        }
        // The remaining keys are written back in order, so "A,B,C" minus [B] gives "A,C".
        bean.setContracts(StringUtils.combineString(contracts, GROUP_SPLIT));
        // As when contracts are deleted in group management, they also leave the merged
        // watchlist kept for the logged-out state.
        OptionalHttpAll.deleteVipMergedKeys(removed);
    }

    /**
     * Lets the user choose the groups that the contracts (keys) belong to: each group is ticked
     * when it already holds all of them, and the group with id currentGroupId, the one the user
     * is working in, starts ticked. Confirm adds the keys to the ticked groups and removes them
     * from the others, saves and uploads the groups, and calls listener. A new group can be made
     * from the dialog.
     */
    public static void editorGrou(Context context, List<String> keys, int currentGroupId, View.OnClickListener listener) {
        DialogEditorGroupBinding binding = DialogEditorGroupBinding.inflate(LayoutInflater.from(context));
        // Full-width bottom sheet, as in imagePickerDialog.
        Dialog dialog = createDialog(context, binding.getRoot(), 1f, Gravity.BOTTOM);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.PopupAnimation);
        }

        List<OptionalGroupBean> groups = new ArrayList<>();
        // This list is the adapter's data; loadGroups refills it in place, so the adapter sees the
        // new contents after notifyDataSetChanged.
        loadGroups(groups, keys, currentGroupId);

        binding.rvView.setLayoutManager(new LinearLayoutManager(context));
        CommonAdapter<OptionalGroupBean> adapter = new CommonAdapter<OptionalGroupBean>(context, R.layout.item_group_editor, groups) {
            @Override
            protected void convert(ViewHolder holder, OptionalGroupBean bean, int position, List<Object> payloads) {
                // Group names go through WordUtils.ziXuanEn1 for display only; the stored name is
                // unchanged.
                holder.setText(R.id.tv_title, WordUtils.ziXuanEn1(bean.getGroupName()));
                androidx.appcompat.widget.AppCompatCheckBox cbCheck = holder.getView(R.id.cb_check);
                // Cleared before setChecked, so a recycled row does not write its tick into the
                // bean it showed before.
                cbCheck.setOnCheckedChangeListener(null);
                cbCheck.setChecked(bean.isSelect());
                // The tick is kept in the bean's select flag, which confirm reads.
                cbCheck.setOnCheckedChangeListener((buttonView, isChecked) -> bean.setSelect(isChecked));
                // A tap anywhere on the row toggles the box.
                holder.getConvertView().setOnClickListener(v -> cbCheck.setChecked(!cbCheck.isChecked()));
            }
        };
        binding.rvView.setAdapter(adapter);

        binding.ivClear.setOnClickListener(v -> dialog.dismiss());
        // Both the clear icon and vH close the sheet without saving anything.
        binding.vH.setOnClickListener(v -> dialog.dismiss());
        // A new group is made through updateGroupName with no bean and no name.
        binding.llAdd.setOnClickListener(v -> updateGroupName(context, null, null, name -> {
            // The reload rebuilds every tick from the database and currentGroupId, then the list
            // is redrawn with the new group in it.
            loadGroups(groups, keys, currentGroupId);
            adapter.notifyDataSetChanged();
        }));
        binding.tvConfirm.setOnClickListener(v -> {
            // Every group gets one of the two: ticked groups gain the keys and unticked ones lose
            // them. Example: a key held by groups X and Y, with Y unticked, is removed from Y and
            // written into X again, where the set drops the repeat.
            for (int i = 0; i < groups.size(); i++) {
                if (groups.get(i).isSelect()) {
                    doAddOptionByKeys(keys, groups, i);
                } else {
                    doDeleteOptionByKeys(keys, groups, i, currentGroupId);
                }
            }
            // All groups are saved and uploaded, changed or not.
            AccessDbManager.create(OptionalGroupDao.class).addOrUpdate(groups);
            OptionalHttpAll.updateGroupCommodity(context, groups);
            ToastUtil.showShort(R.string.app_option_operate_tips);
            // Posted as a plain string event, the same one the long-press delete posts.
            EventBus.getDefault().post("my_option");
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
        dialog.show();
    }

    /**
     * Fills groups with the user's groups, ticking those that hold every key and the current
     * one.
     */
    private static void loadGroups(List<OptionalGroupBean> groups, List<String> keys, int currentGroupId) {
        groups.clear();
        // The database's groups become the beans of the list, and their select flags are set here.
        List<OptionalGroupBean> all = AccessDbManager.create(OptionalGroupDao.class).getListBean();
        // No groups from the database: the list stays empty.
        if (all == null) {
            return;
        }
        for (OptionalGroupBean bean : all) {
            List<String> contracts = splitKeys(bean.getContracts());
            // Ticked when it is the current group, or when keys is non-empty and the group holds
            // every key; null or empty keys tick only the current group. Example: with keys [A,B],
            // group "A,B,C" is ticked and group "A" is not.
            bean.setSelect(bean.getOgId() == currentGroupId || (keys != null && !keys.isEmpty() && contracts.containsAll(keys)));
            groups.add(bean);
        }
    }

    /**
     * Creates a watchlist group (bean null) or renames bean. The name must be new and not empty.
     * The group is saved, uploaded, the group tabs are rebuilt and listener gets the name.
     */
    public static void updateGroupName(Context context, OptionalGroupBean bean, String name, ItemResultListener listener) {
        DialogUpdateGroupNameBinding binding = DialogUpdateGroupNameBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = createDialog(context, binding.getRoot(), 0.8f, Gravity.CENTER);
        binding.etNickname.setHint(R.string.cv_group_name_hint);
        // An existing name is shown through ziXuanEn1, with the cursor at its end.
        if (!TextUtils.isEmpty(name)) {
            binding.etNickname.setText(WordUtils.ziXuanEn1(name));
            binding.etNickname.setSelection(binding.etNickname.getText().length());
        }
        binding.tvCancel.setText(R.string.dialog_button_cancel);
        binding.tvConfirm.setText(R.string.dialog_button_confirm);
        binding.tvCancel.setOnClickListener(v -> dialog.dismiss());
        binding.tvConfirm.setOnClickListener(v -> {
            // Trimmed, so a name of only spaces counts as empty.
            String newName = binding.etNickname.getText() == null ? "" : binding.etNickname.getText().toString().trim();
            if (TextUtils.isEmpty(newName)) {
                ToastUtil.showShort(R.string.cv_group_name_empty);
                return;
            }
            OptionalGroupDao dao = AccessDbManager.create(OptionalGroupDao.class);
            // Renaming to the same name writes nothing, uploads nothing and rebuilds no tabs, but
            // the listener still gets the name.
            boolean unchanged = bean != null && TextUtils.equals(newName, bean.getGroupName());
            // The duplicate check is skipped for the unchanged name, which would match the group
            // itself.
            if (!unchanged && dao.isExistName(newName)) {
                ToastUtil.showShort(R.string.cv_group_name_exist);
                return;
            }
            OptionalGroupBean group = bean;
            if (group == null) {
                group = new OptionalGroupBean(newName);
                group.setDefaultv(1);
                group.setShow(1);
                dao.add(group);
            } else if (!unchanged) {
                group.setGroupName(newName);
                dao.addOrUpdate(group);
            }
            if (!unchanged) {
                // Only this group is uploaded, wrapped in a mutable list.
                OptionalHttpAll.updateGroupCommodity(context, new ArrayList<>(Collections.singletonList(group)));
                EventBus.getDefault().post(new RecreateTabEvent());
            }
            dialog.dismiss();
            if (listener != null) {
                // newName is the trimmed name as typed, not the display form.
                listener.onResult(newName);
            }
        });
        dialog.show();
    }

    /* ---------------------------------------------------------------------------------------- */
    /* Long-press menus                                                                          */

    /**
     * Shows a menu popup at the item view: below it, or above it when the item is in the lower
     * half of the window.
     */
    private static void showMenuAt(PopupWindow popupWindow, View anchor, View content, boolean above) {
        popupWindow.setContentView(content);
        // 90% of the window wide and centred: on a 1080px window the menu is 972px wide at x =
        // (1080 - 972) / 2 = 54.
        popupWindow.setWidth((int) (DensityUtil.getWindowWidth(anchor.getContext()) * 0.9));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and touchable outside with a background set, so a tap outside closes the menu.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
        int[] location = new int[2];
        // Window coordinates match what showAtLocation with NO_GRAVITY expects, so y is taken
        // straight from the anchor.
        anchor.getLocationInWindow(location);
        int x = (DensityUtil.getWindowWidth(anchor.getContext()) - popupWindow.getWidth()) / 2;
        if (above) {
            // The content is not laid out yet, so it is measured at the fixed width with unlimited
            // height; the measured height puts the menu's bottom at the anchor's top.
            content.measure(View.MeasureSpec.makeMeasureSpec(popupWindow.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, location[1] - content.getMeasuredHeight());
        } else {
            // Below: the menu's top sits at the anchor's bottom edge.
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, location[1] + anchor.getHeight());
        }
    }

    private static boolean isInLowerHalf(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int windowHeight = view.getRootView().getHeight();
        // Compares the item's vertical centre with half the root view's height. Example: root
        // 2000px, item top 1200, height 100 gives 1250 > 1000, so the menu goes above. A root not
        // yet laid out (height 0) gives false, so the menu goes below.
        return windowHeight > 0 && location[1] + view.getHeight() / 2 > windowHeight / 2;
    }

    /**
     * Opens the price alert of the contract (for a main contract, of the contract it maps to).
     */
    private static void openRemind(Context context, ContractInfo contractInfo) {
        // Contracts of the exchange numbered "ASX" get a toast and no alert window.
        if ("ASX".equals(contractInfo.getExchangeNo())) {
            ToastUtil.showShort(R.string.toast_asx_early_warning);
            return;
        }
        if (MarketUtils.isMainContract(contractInfo)) {
            // A main contract is opened as the contract it maps to; with no mapping only a toast
            // shows.
            ContractInfo mainInfo = MarketUtils.getMainContractInfo(contractInfo);
            if (mainInfo == null) {
                ToastUtil.showShort(context.getString(R.string.text_warning_alert6));
            } else {
                RemindUtils.showOrHide(context, mainInfo, null);
            }
        } else {
            RemindUtils.showOrHide(context, contractInfo, null);
        }
    }

    /**
     * Long-press menu of a watchlist item: pin to top (zhidingListener does it), edit the
     * contract's groups, set its price alert, manage the watchlist, or delete it from the group
     * currentOptionalGroupId. After a delete the list tagged call.tag() is reloaded and call is
     * told. filterId is the type filter of the list the item was pressed in.
     */
    public static void longItemOptional(Context context, int position, View view, ContractInfo contractInfo,
                                        List<ContractInfo> list, int currentOptionalGroupId, int filterId,
                                        View.OnClickListener zhidingListener, MyChooseDeleteCall call) {
        PopupWindow popupWindow = new PopupWindow(context);
        boolean above = isInLowerHalf(view);
        View content;
        View rbZhiding;
        View rbGroup;
        android.widget.RadioButton rbJinggao;
        View rbManage;
        View rbDelete;
        // Two layouts for the two placements; their items go into the same variables, so the
        // handlers below serve both.
        if (above) {
            PopupOptionalItemUpBinding binding = PopupOptionalItemUpBinding.inflate(LayoutInflater.from(context));
            content = binding.getRoot();
            rbZhiding = binding.rbZhiding;
            rbGroup = binding.rbGroup;
            rbJinggao = binding.rbJinggao;
            rbManage = binding.rbManage;
            rbDelete = binding.rbDelete;
            binding.rbZhiding.setText(R.string.cv_pin_to_top);
            binding.rbGroup.setText(R.string.option_edit_group);
            binding.rbManage.setText(R.string.text_editmychoose);
            binding.rbDelete.setText(R.string.text_shanchu);
        } else {
            PopupOptionalItemBinding binding = PopupOptionalItemBinding.inflate(LayoutInflater.from(context));
            content = binding.getRoot();
            rbZhiding = binding.rbZhiding;
            rbGroup = binding.rbGroup;
            rbJinggao = binding.rbJinggao;
            rbManage = binding.rbManage;
            rbDelete = binding.rbDelete;
            binding.rbZhiding.setText(R.string.cv_pin_to_top);
            binding.rbGroup.setText(R.string.option_edit_group);
            binding.rbManage.setText(R.string.text_editmychoose);
            binding.rbDelete.setText(R.string.text_shanchu);
        }
        // The label follows RemindUtils.isHave: modify when the contract already has an alert, add
        // otherwise.
        rbJinggao.setText(RemindUtils.isHave(contractInfo) ? R.string.text_xiugaitixing : R.string.text_tianjiatixing);

        // Pinning is left to zhidingListener; the menu only closes first.
        rbZhiding.setOnClickListener(v -> {
            popupWindow.dismiss();
            if (zhidingListener != null) {
                zhidingListener.onClick(v);
            }
        });
        rbGroup.setOnClickListener(v -> {
            popupWindow.dismiss();
            // After the groups are edited, the list tagged call.tag() is reloaded through a
            // MyChooseEvent; onDelete is not called.
            WordUtils.addGroupChoose(context, contractInfo, currentOptionalGroupId, v1 -> {
                if (call != null) {
                    EventBus.getDefault().post(new MyChooseEvent(call.tag()));
                }
            });
        });
        rbJinggao.setOnClickListener(v -> {
            popupWindow.dismiss();
            openRemind(context, contractInfo);
        });
        rbManage.setOnClickListener(v -> {
            popupWindow.dismiss();
            // Opens the watchlist settings screen through ARouter by its route path.
            ARouter.getInstance().build("/shell/OptionalSetActivity").navigation();
        });
        rbDelete.setOnClickListener(v -> {
            popupWindow.dismiss();
            OptionalGroupDao dao = AccessDbManager.create(OptionalGroupDao.class);
            // The group is looked up by the id the menu was opened with; if it is gone, the menu
            // just closes.
            OptionalGroupBean group = dao.selectBean(currentOptionalGroupId);
            if (group == null) {
                return;
            }
            List<OptionalGroupBean> groups = new ArrayList<>(Collections.singletonList(group));
            // The single group is wrapped in a list so the shared delete path is used, which also
            // drops the key from the merged watchlist.
            doDeleteOptionByKeys(Collections.singletonList(contractKey(contractInfo)), groups, 0, currentOptionalGroupId);
            // Saved to the database, then uploaded with the same one-element list.
            dao.addOrUpdate(group);
            OptionalHttpAll.updateGroupCommodity(context, groups);
            ToastUtil.showShort(R.string.removed_from_watchlist_successfully);
            EventBus.getDefault().post("my_option");
            if (call != null) {
                // The list is reloaded through its tag before call.onDelete runs.
                EventBus.getDefault().post(new MyChooseEvent(call.tag()));
                call.onDelete();
            }
        });
        showMenuAt(popupWindow, view, content, above);
    }

    /**
     * Long-press menu of a recently viewed contract: add it to (or remove it from) the watchlist,
     * set its price alert, or, when isShowDelete, delete it from the list (deleteListener does
     * that, then call is told).
     */
    public static void longItemRecent(Context context, int clickPosition, View view, ContractInfo contractInfo,
                                      boolean isShowDelete, View.OnClickListener deleteListener, MyChooseDeleteCall call) {
        PopupWindow popupWindow = new PopupWindow(context);
        // isInLowerHalf picks both the layout and the placement before anything is inflated.
        boolean above = isInLowerHalf(view);
        View content;
        android.widget.RadioButton rbAdd;
        android.widget.RadioButton rbDelete;
        android.widget.RadioButton rbJinggao;
        if (above) {
            PopupRecentItemUpBinding binding = PopupRecentItemUpBinding.inflate(LayoutInflater.from(context));
            content = binding.getRoot();
            rbAdd = binding.rbAdd;
            rbDelete = binding.rbDelete;
            rbJinggao = binding.rbJinggao;
        } else {
            PopupRecentItemBinding binding = PopupRecentItemBinding.inflate(LayoutInflater.from(context));
            content = binding.getRoot();
            rbAdd = binding.rbAdd;
            rbDelete = binding.rbDelete;
            rbJinggao = binding.rbJinggao;
        }
        // Any group holding the contract's key makes the item read remove, otherwise add; both
        // open the same group chooser.
        List<OptionalGroupBean> inGroups = AccessDbManager.create(OptionalGroupDao.class).selectBean(contractKey(contractInfo));
        rbAdd.setText(inGroups != null && !inGroups.isEmpty()
                ? R.string.marketviewutils_removetomychoose : R.string.marketviewutils_addtomychoose);
        rbJinggao.setText(RemindUtils.isHave(contractInfo) ? R.string.text_xiugaitixing : R.string.text_tianjiatixing);
        rbDelete.setText(R.string.text_shanchu);
        rbDelete.setVisibility(isShowDelete ? View.VISIBLE : View.GONE);

        rbAdd.setOnClickListener(v -> {
            popupWindow.dismiss();
            // The variant without a group id, unlike the watchlist menu; afterwards the tagged
            // list is reloaded.
            WordUtils.addGroupChoose(context, contractInfo, v1 -> {
                if (call != null) {
                    EventBus.getDefault().post(new MyChooseEvent(call.tag()));
                }
            });
        });
        rbJinggao.setOnClickListener(v -> {
            popupWindow.dismiss();
            openRemind(context, contractInfo);
        });
        rbDelete.setOnClickListener(v -> {
            popupWindow.dismiss();
            // The removal itself is done by deleteListener; this menu only closes and reports.
            if (deleteListener != null) {
                deleteListener.onClick(v);
            }
            if (call != null) {
                // Unlike the watchlist delete, no MyChooseEvent is posted here.
                call.onDelete();
            }
        });
        showMenuAt(popupWindow, view, content, above);
    }
}
