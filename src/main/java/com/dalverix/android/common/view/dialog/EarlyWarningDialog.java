/*
 * Shows the alert window for one RemindContractBean and saves its edited conditions. A caller gets
 * an instance from getInstances, may swap the anchor, bean, keyboard or listener through the
 * setters, and calls show, which refills the rows from the bean every time. Tapping a row opens
 * the number keyboard through showKeyboard. confirm then checks the three values, writes them into
 * the same bean object and stores it through RemindUtils. It sends only the changed conditions to
 * the push server and deletes replaced subscriptions with deleteFromServer.
 */
package com.dalverix.android.common.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.business.remind.RemindUtils;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.db.RemindContractBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.TuiSongGetWarnList;
import com.dalverix.android.common.databinding.DialogEarlyWarningBinding;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.utils.tuisong.TuiSongHttpUtil;
import com.dalverix.android.common.view.KeyContentPopupWindow;
import com.drateren.beans.MarketInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 价格预警: the window where a contract's alert is set. It has three conditions, each with a
 * check box and a value typed on the app's number keyboard: last price at or above a price, at or
 * below a price, and working orders reaching a count. It opens with the contract's current alert
 * (if any) filled in.
 * <p>
 * Confirming saves the alert on the device (RemindUtils, which also subscribes the contract's
 * quotes so the alert is checked locally) and sends the changed conditions to the push server:
 * conditions that were removed or changed are deleted there, new values are uploaded, and the
 * subscription ids of the reply are stored with the alert. Without the push server the alert
 * still works on the device and is uploaded at the next push login.
 */
public class EarlyWarningDialog extends PopupWindow {

    /**
     * Content type of the JSON body built by deleteFromServer.
     */
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Told when the window is closed by one of its buttons.
     */
    public interface EventListener {
        void onCancel();

        void onConfirm();
    }

    private final Context context;
    private final DialogEarlyWarningBinding binding;
    private View showView;
    /**
     * Shared with the caller: confirm edits this object in place, so the caller's bean sees the
     * new values and cleared ids.
     */
    private RemindContractBean remindContractBean;
    /**
     * May be null; the rows can then still be ticked, but no value can be typed.
     */
    private KeyContentPopupWindow keyContentPopupWindow;
    private EventListener eventListener;

    private EarlyWarningDialog(View parent, RemindContractBean remindContractBean, KeyContentPopupWindow keyboard) {
        super(parent.getContext());
        this.context = parent.getContext();
        this.showView = parent;
        this.remindContractBean = remindContractBean;
        this.keyContentPopupWindow = keyboard;
        binding = DialogEarlyWarningBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // 20dp margin on each side: on a 1080px window at density 3 the window is 1080 - 120 =
        // 960px wide.
        setWidth(DensityUtil.getWindowWidth(context) - DensityUtil.dp2px(context, 40));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Taps outside do not close the window; its buttons do.
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initListener();
    }

    public static EarlyWarningDialog getInstances(View parent, RemindContractBean remindContractBean, KeyContentPopupWindow keyboard) {
        // Every call builds a new window with its own views and listeners.
        return new EarlyWarningDialog(parent, remindContractBean, keyboard);
    }

    /**
     * The view the window is shown over (its window's centre).
     */
    public void setShowView(View showView) {
        this.showView = showView;
    }

    public void setRemindContractBean(RemindContractBean remindContractBean) {
        this.remindContractBean = remindContractBean;
    }

    public void setKeyContentPopupWindow(KeyContentPopupWindow keyContentPopupWindow) {
        this.keyContentPopupWindow = keyContentPopupWindow;
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void show() {
        // Both are needed: showView anchors the window, and the bean fills the rows and forms the
        // alert key.
        if (showView == null || remindContractBean == null) {
            return;
        }
        // Refilled on every show, so reopening the same instance after a confirm shows the bean's
        // current values.
        fillViews();
        showAtLocation(showView, Gravity.CENTER, 0, 0);
    }

    private void fillViews() {
        // The title says modify when RemindUtils already holds an alert under this contract's key,
        // add otherwise.
        boolean isModify = RemindUtils.get(getKey()) != null;
        binding.tvTitle.setText(isModify ? R.string.text_xiugaitixing : R.string.text_tianjiatixing);
        binding.tvName.setText(remindContractBean.getContractNameForLanguage());
        fillRow(binding.cbMax, binding.etMax, remindContractBean.getHighPrice());
        fillRow(binding.cbMin, binding.etMin, remindContractBean.getLowPrice());
        fillRow(binding.cbNum, binding.etNum, remindContractBean.getGuadanNum());
    }

    private void fillRow(CheckBox checkBox, EditText editText, String value) {
        // A value that isCurrPriceEmpty treats as empty leaves the field blank and the box
        // unticked; any other value fills the field and ticks the box.
        boolean hasValue = !CommonUtils.isCurrPriceEmpty(value);
        editText.setText(hasValue ? value : "");
        checkBox.setChecked(hasValue);
    }

    private void initListener() {
        // The values are typed on the app's keyboard, never the system one.
        setupRow(binding.llMax, binding.cbMax, binding.etMax, true, R.string.text_warning_alert1);
        setupRow(binding.llMin, binding.cbMin, binding.etMin, true, R.string.text_warning_alert2);
        setupRow(binding.llNum, binding.cbNum, binding.etNum, false, R.string.text_warning_alert3);

        binding.tvCancel.setOnClickListener(v -> {
            dismiss();
            if (eventListener != null) {
                eventListener.onCancel();
            }
        });
        binding.tvConfirm.setOnClickListener(v -> {
            // When confirm refuses the input, the window stays open and the listener is not told,
            // so the user can correct it.
            if (confirm()) {
                dismiss();
                if (eventListener != null) {
                    eventListener.onConfirm();
                }
            }
        });
    }

    private void setupRow(LinearLayout row, CheckBox checkBox, EditText editText, boolean isPrice, int titleRes) {
        // Not focusable, so the system keyboard never opens and a tap arrives as a click.
        editText.setFocusable(false);
        editText.setOnClickListener(v -> {
            // Tapping the field ticks its condition, so typing a value always enables it; the row
            // is also marked selected.
            checkBox.setChecked(true);
            row.setSelected(true);
            showKeyboard(row, editText, isPrice, context.getString(titleRes).trim());
        });
        // A tap anywhere on the row acts like a tap on its field.
        row.setOnClickListener(v -> editText.performClick());
    }

    /**
     * Opens the number keyboard on the field: price steps follow the contract's tick, the order
     * count steps by 1. The TextChange variants keep the keyboard from taking focus, so the other
     * fields of this window stay tappable while it is open; their callback writes each key to the
     * field.
     */
    private void showKeyboard(LinearLayout row, EditText editText, boolean isPrice, String title) {
        // No keyboard is set: the tap has only ticked the box.
        if (keyContentPopupWindow == null) {
            return;
        }
        ContractInfo contractInfo = MarketUtils.getContractInfo(remindContractBean);
        // The price keyboard needs the contract's details; when they are not found, a price row
        // falls back to the plain keyboard, the same one the order count uses.
        if (isPrice && contractInfo != null) {
            MarketInfo marketInfo = Global.contractMarketMap.get(getKey());
            if (marketInfo != null) {
                // The latest quote from the live market map, when there is one, is handed to the
                // keyboard.
                keyContentPopupWindow.getCurrprice(marketInfo.currPrice);
            }
            keyContentPopupWindow.setKeyProperty(contractInfo, title, editText, row, showView, false, editText::setText);
        } else {
            keyContentPopupWindow.setKeyProperty(title, editText, row, showView, editText::setText);
        }
    }

    /**
     * Key of the alert: exchange plus contract, with a main contract mapped to its real contract,
     * as RemindUtils stores it.
     */
    private String getKey() {
        ContractInfo info = MarketUtils.getContractInfo(remindContractBean);
        // For a main contract the key uses MarketUtils.getMainContractCode instead of the contract
        // number held in the bean, so the alert is stored and looked up under the mapped contract.
        if (info != null && MarketUtils.isMainContract(info)) {
            return StringUtils.combineString(info.getExchangeNo(), MarketUtils.getMainContractCode(info));
        }
        return StringUtils.combineString(remindContractBean.getExchangeNo(), remindContractBean.getContractNo());
    }

    private static String valueOf(CheckBox checkBox, EditText editText) {
        // An unticked box gives "" whatever the field holds, so unticking a row removes that
        // condition on confirm.
        return checkBox.isChecked() ? editText.getText().toString().trim() : "";
    }

    /**
     * Checks the input and saves the alert; false (with a message) when the input is not usable.
     */
    private boolean confirm() {
        String high = valueOf(binding.cbMax, binding.etMax);
        String low = valueOf(binding.cbMin, binding.etMin);
        String num = valueOf(binding.cbNum, binding.etNum);
        // All three empty means there is nothing to save.
        if (CommonUtils.isCurrPriceEmpty(high) && CommonUtils.isCurrPriceEmpty(low) && CommonUtils.isCurrPriceEmpty(num)) {
            ToastUtil.showShort(R.string.cv_early_warning_empty);
            return false;
        }
        // Both prices set: the upper one must be strictly greater, so high 100 with low 100 is
        // refused, as is high 90 with low 100.
        if (!CommonUtils.isCurrPriceEmpty(high) && !CommonUtils.isCurrPriceEmpty(low)
                && DataCastUtil.stringToDouble(high) <= DataCastUtil.stringToDouble(low)) {
            ToastUtil.showShort(R.string.cv_early_warning_range);
            return false;
        }

        RemindContractBean bean = remindContractBean;
        // Decided before any change: whether RemindUtils already holds an alert for this contract,
        // which together with the ids left below picks modify or add.
        boolean isModify = RemindUtils.get(getKey()) != null;
        List<String> removedIds = new ArrayList<>();
        // Only the conditions that changed are sent; an unchanged condition keeps its
        // subscription on the server.
        RemindContractBean upload = new RemindContractBean();
        upload.setExchangeNo(bean.getExchangeNo());
        upload.setContractNo(bean.getContractNo());
        upload.setContractName(bean.getContractName());
        upload.setContractNameEn(bean.getContractNameEn());
        upload.setCommodityType(bean.getCommodityType());
        upload.setOption(bean.isOption());

        // A condition is redone when its value changed or when it has already triggered (trigger
        // time set). For example, high stays at 3500 but has triggered: its old id is queued for
        // deletion, the trigger time is cleared and 3500 is uploaded again. emptyToNull makes two
        // empty forms compare equal.
        if (!TextUtils.equals(emptyToNull(high), emptyToNull(bean.getHighPrice()))
                || !CommonUtils.isEmpty(bean.getTriggerTimePriceHeight())) {
            // The old server id goes on the delete list and is cleared here; the new id comes back
            // in the upload reply.
            addIfNotEmpty(removedIds, bean.getSubscribeIdPriceHeight());
            bean.setSubscribeIdPriceHeight("");
            bean.setTriggerTimePriceHeight("");
            // high may be "" after unticking: the condition is then stored empty and the upload
            // field stays empty, so the server only gets the delete.
            bean.setHighPrice(high);
            upload.setHighPrice(high);
        }
        if (!TextUtils.equals(emptyToNull(low), emptyToNull(bean.getLowPrice()))
                || !CommonUtils.isEmpty(bean.getTriggerTimePriceLow())) {
            addIfNotEmpty(removedIds, bean.getSubscribeIdPriceLow());
            bean.setSubscribeIdPriceLow("");
            bean.setTriggerTimePriceLow("");
            bean.setLowPrice(low);
            upload.setLowPrice(low);
        }
        if (!TextUtils.equals(emptyToNull(num), emptyToNull(bean.getGuadanNum()))
                || !CommonUtils.isEmpty(bean.getTriggerTimeGuadanNum())) {
            addIfNotEmpty(removedIds, bean.getSubscribeIdGuadanNum());
            bean.setSubscribeIdGuadanNum("");
            bean.setTriggerTimeGuadanNum("");
            bean.setGuadanNum(num);
            upload.setGuadanNum(num);
        }

        // An id still set means that condition was unchanged and keeps its subscription.
        boolean hasSubscription = !CommonUtils.isEmpty(bean.getSubscribeIdPriceHeight())
                || !CommonUtils.isEmpty(bean.getSubscribeIdPriceLow())
                || !CommonUtils.isEmpty(bean.getSubscribeIdGuadanNum());
        // An alert whose every condition changed has no subscription left and is stored anew.
        if (isModify && hasSubscription) {
            // Updates the stored alert; the add branch also covers a first alert.
            RemindUtils.modifyWarning(bean);
        } else {
            RemindUtils.add(bean);
        }

        // Replaced or removed subscriptions are deleted on the server in a request of their own.
        if (!removedIds.isEmpty()) {
            deleteFromServer(removedIds);
        }
        // Uploaded only when at least one changed condition still has a value; a change that only
        // removes conditions needs no upload.
        if (!CommonUtils.isCurrPriceEmpty(upload.getHighPrice()) || !CommonUtils.isCurrPriceEmpty(upload.getLowPrice())
                || !CommonUtils.isCurrPriceEmpty(upload.getGuadanNum())) {
            TuiSongHttpUtil.putWarnListFromLocal(Collections.singletonList(upload), new TuiSongHttpUtil.AfterTuiSongLogin() {
                @Override
                protected void tuisongOnSuccess(Object object) {
                    // The reply carries the new subscription ids, which are merged into the alert.
                    if (object instanceof TuiSongGetWarnList) {
                        RemindUtils.addWarnList(((TuiSongGetWarnList) object).getData());
                    }
                }

                @Override
                protected void tuisongOnFail(String err) {
                    // The alert is already saved on the device above; a failure only shows the
                    // server message.
                    ToastUtil.showShort(err);
                }
            });
        }
        // Returns true once the alert is saved on the device, whatever the server calls report.
        return true;
    }

    private void deleteFromServer(List<String> subscribeIds) {
        // Body sent: {"subscribeIds": [id1, id2, ...]}.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray ids = new JSONArray();
            for (String id : subscribeIds) {
                ids.put(id);
            }
            jsonObject.put("subscribeIds", ids);
        } catch (JSONException e) {
            // If building the JSON fails, nothing is sent; the ids were already cleared from the
            // bean.
            e.printStackTrace();
            return;
        }
        // Both callbacks do nothing: the bean has already dropped these ids, whatever the server
        // answers.
        TuiSongHttpUtil.deleteWarnList(RequestBody.create(MEDIA_TYPE_JSON, jsonObject.toString()), new TuiSongHttpUtil.AfterTuiSongLogin() {
            @Override
            protected void tuisongOnSuccess(Object object) {
            }

            @Override
            protected void tuisongOnFail(String err) {
            }
        });
    }

    private static void addIfNotEmpty(List<String> list, String value) {
        // Empty ids are skipped, so a condition without a subscription adds no delete.
        if (!CommonUtils.isEmpty(value)) {
            list.add(value);
        }
    }

    /**
     * Maps every value isCurrPriceEmpty counts as empty to null, so TextUtils.equals sees "" and
     * null (and any other such form) as equal.
     */
    private static String emptyToNull(String value) {
        return CommonUtils.isCurrPriceEmpty(value) ? null : value;
    }
}
