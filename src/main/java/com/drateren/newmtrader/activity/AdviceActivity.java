/*
 * Collects a feedback message and a phone number, lets the user tick local log files, and uploads
 * everything as one multipart request. onCreate binds views, builds the checkable log list and its
 * adapter, applies theme colors, installs the text counter and submit listener, then fills the
 * list from ReadLogUtils. On submit, checkAll validates the inputs. upLog then zips each ticked
 * file into Global.LOGFILEPATH_ZIP, attaches the files ReadLogUtils.getZipLogFileList returns, and
 * sends them together with the message fields. A success removes the zipped logs and closes the
 * screen; a failure only shows a toast.
 */
package com.drateren.newmtrader.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.base.Constant;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.businessmodel.http.entity.BaseEntity;
import com.dalverix.android.common.http.BaseCallback;
import com.dalverix.android.common.http.HttpAPI;
import com.dalverix.android.common.http.RetrofitGenerator;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.view.LoadingDialogUtils;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.utils.CompressUtil;
import com.drateren.newmtrader.utils.ReadLogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AdviceActivity extends BaseActivity {
    private LinearLayout llAdvice;
    private RelativeLayout rlActionbar;
    private ImageView ivActionbarLeft;
    private TextView tvActionbarTitle;
    private ImageView ivActionbarRight;
    private EditText etContent;
    private TextView tvNumber;
    private RelativeLayout rlAdviceText;
    private EditText etPhone;
    private TextView tvLog;
    private ListView lvLog;
    private FrameLayout flConfirm;
    private Button btnConfirm;
    /**
     * Backed directly by fileList, so changes to that list show up only after
     * notifyDataSetChanged.
     */
    private ArrayAdapter<File> adapter;
    /**
     * Log files in display order; list position i maps to fileList.get(i), which upLog relies on
     * when reading checked positions.
     */
    private List<File> fileList = new ArrayList<>();
    /**
     * Created in initView and shown for the whole upload; it is dismissed in both network
     * callbacks.
     */
    private LoadingDialogUtils loadingDialogUtils;

    private View adviceLine1;
    private View adviceLine2;

    private View mIvActionbarLeft;
    private View mBtnConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: views are bound before anything reads them. initFileList runs last
        // because it calls notifyDataSetChanged on the adapter that initView creates.
        bindView();
        initView();
        setViewsColor();
        viewListener();
        initFileList();
    }

    private void initView() {
        loadingDialogUtils = new LoadingDialogUtils(this);
        ivActionbarLeft.setVisibility(View.VISIBLE);
        tvActionbarTitle.setText(getString(R.string.adviceactivity_title));

        // Only with the US-language setting is the phone hint wrapped in a span, which fixes its
        // size at 14 across its full range.
        if (Global.appUseUSLanguage) {
            SpannableString ss = new SpannableString(getString(R.string.adviceactivity_phone_hint));//定义hint的值
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);//设置字体大小 true表示单位是sp
            ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            etPhone.setHint(ss);
        }

        // Multiple choice lets several log files be ticked at once; upLog reads them back through
        // getCheckedItemPositions.
        lvLog.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        adapter = new ArrayAdapter<File>(this, android.R.layout.simple_list_item_single_choice, fileList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super.getView would show File.toString, the full path. The text is replaced with
                // just the file name, and the theme black color is set on every bind, so recycled
                // rows are covered too.
                View view = super.getView(position, convertView, parent);
                CheckedTextView tv = (CheckedTextView) view.findViewById(android.R.id.text1);
                tv.setTextColor(ThemeChangeUtil.getColor("colorBlack", true));
                tv.setText(fileList.get(position).getName());
                return view;
            }
        };
        lvLog.setAdapter(adapter);

        lvLog.setMultiChoiceModeListener(new AbsListView.MultiChoiceModeListener() {
            @Override
            public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
                // Only logs each check change; the action-mode callbacks below add no menu or
                // behavior.
                LogUtils.i(mode + "---" + position + "--" + id + "---" + checked);
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

        });
    }

    private void viewListener() {

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts remaining characters from the String length in UTF-16 units. For example,
                // 10 typed characters show 230/240, and 245 characters show -5/240.
                int num = 240 - s.toString().length();
                tvNumber.setText(num + "/" + 240);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // viewListener runs after bindView, so this listener replaces the onViewClicked one that
        // bindView set on the same btn_confirm view, and submit goes to checkAll.
        btnConfirm.setOnClickListener((View v) -> checkAll());
    }

    private void checkAll() {
        // Checks run in order and stop at the first failure: message too long, empty message, then
        // empty phone; upLog runs only when all of them pass.
        if (etContent.getText().toString().length() > 240) {
            ToastUtil.showShort(R.string.adviceactivity_max_string);
            return;
        }
        if (etContent.getText().toString().length() == 0) {
            ToastUtil.showShort(R.string.adviceactivity_fill_conter);
            return;
        }
        if (etPhone.getText().toString().length() == 0) {
            ToastUtil.showShort(getString(R.string.adviceactivity_fill_phone));
            return;
        }
        upLog();
    }

    /**
     * 上传日志
     */
    private void upLog() {
        //获取选中的文件
        SparseBooleanArray itemArry = lvLog.getCheckedItemPositions();
        LogUtils.i(itemArry.toString());
        List<MultipartBody.Part> parts = new ArrayList<>();
        //进行压缩
        for (int i = 0; i < fileList.size(); i++) {
            // SparseBooleanArray.get returns false for positions never checked, so only ticked
            // files are zipped.
            if (itemArry.get(i)) {
                File file = fileList.get(i);
                // A file that fails to compress is only printed and skipped; the upload still goes
                // ahead.
                try {
                    CompressUtil.ZipFolder(file, Global.LOGFILEPATH_ZIP);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Attachments come from this ReadLogUtils lookup, not from the checked positions; each one
        // becomes form part file0, file1 and so on, in list order.
        List<File> sendFileFullPath = ReadLogUtils.getZipLogFileList();
        for (int i = 0; i < sendFileFullPath.size(); i++) {
            File fileName = sendFileFullPath.get(i);
            RequestBody body = RetrofitGenerator.setMediaType(fileName);
            MultipartBody.Part build = MultipartBody.Part.createFormData("file" + i, fileName.getName(), body);
            parts.add(build);
        }

        // Defaults to ZDTrader and becomes JSTrader only when Constant.FLAVOR_JINSHANG equals sg.
        String appName = "ZDTrader";
        if ("sg".equals(Constant.FLAVOR_JINSHANG)) {
            appName = "JSTrader";
        }

        // appType is the app name joined directly to the phone number, e.g. JSTrader and 5551234
        // give JSTrader5551234. The phone is also passed as the first plain argument and as the
        // mobile part.
        RequestBody appType = RetrofitGenerator.setMediaType(appName + etPhone.getText().toString());
        RequestBody mobile = RetrofitGenerator.setMediaType(etPhone.getText().toString());
        RequestBody content = RetrofitGenerator.setMediaType(etContent.getText().toString());
        // The dialog opens before the request is queued and is closed in both onSuccess and
        // onFail.
        loadingDialogUtils.showLoadingDialog(null, getString(R.string.adviceactivity_loading));
        RetrofitGenerator.generator(HttpAPI.class)
                .uploadingLog(
                        etPhone.getText().toString(),
                        appType,
                        mobile,
                        content, parts
                )
                .enqueue(new BaseCallback<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity baseEntity) {
                        //网络请求成功回调
                        loadingDialogUtils.disMissDialog();
                        ToastUtil.showShort(R.string.adviceactivity_send_succeed);
                        // Zipped logs are removed only here, after a successful upload; onFail
                        // leaves them in place.
                        ReadLogUtils.deleteZipLogFile();
                        finish();
                    }

                    @Override
                    public void onFail(String err) {
                        //网络请求异常回调
                        loadingDialogUtils.disMissDialog();
                        ToastUtil.showShort(getString(R.string.adviceactivity_send_eror));
                    }
                });

    }

    private void initFileList() {
        // Clearing before adding keeps repeated calls from duplicating entries.
        fileList.clear();
        fileList.addAll(ReadLogUtils.readLogList());
        adapter.notifyDataSetChanged();
    }

    /**
     * Only the back arrow id has a case; any other id falls through with no effect.
     */
    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_actionbar_left:
                finish();
                break;
        }
    }

    private void setViewsColor() {
        // Theming is skipped entirely when the layout has no ll_advice view; once that view is
        // found, every other themed view is used without its own null check.
        if (llAdvice != null) {
            llAdvice.setBackgroundColor(ThemeChangeUtil.getColor("base_bg_color", true));
            rlActionbar.setBackgroundColor(ThemeChangeUtil.getColor("base_actionbar2", true));
            tvActionbarTitle.setTextColor(ThemeChangeUtil.getColor("base_theme_color", true));

            rlAdviceText.setBackgroundColor(ThemeChangeUtil.getColor("colorWhite", true));
            etContent.setHintTextColor(ThemeChangeUtil.getColor("advice_hint", true));
            etContent.setTextColor(ThemeChangeUtil.getColor("colorBlack", true));
            tvNumber.setTextColor(ThemeChangeUtil.getColor("advice_hint", true));

            etPhone.setBackgroundColor(ThemeChangeUtil.getColor("colorWhite", true));
            etPhone.setHintTextColor(ThemeChangeUtil.getColor("advice_hint", true));
            etPhone.setTextColor(ThemeChangeUtil.getColor("colorBlack", true));

            tvLog.setBackgroundColor(ThemeChangeUtil.getColor("colorWhite", true));
            tvLog.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));

            adviceLine1.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color", true));
            adviceLine2.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color", true));

            lvLog.setBackgroundColor(ThemeChangeUtil.getColor("colorWhite", true));

            flConfirm.setBackgroundColor(ThemeChangeUtil.getColor("colorWhite", true));
        }
    }

    private void bindView() {
        llAdvice = (LinearLayout) findViewById(R.id.ll_advice);
        rlActionbar = (RelativeLayout) findViewById(R.id.rl_actionbar);
        ivActionbarLeft = (ImageView) findViewById(R.id.iv_actionbar_left);
        tvActionbarTitle = (TextView) findViewById(R.id.tv_actionbar_title);
        ivActionbarRight = (ImageView) findViewById(R.id.iv_actionbar_right);
        etContent = (EditText) findViewById(R.id.et_content);
        tvNumber = (TextView) findViewById(R.id.tv_number);
        rlAdviceText = (RelativeLayout) findViewById(R.id.rl_advice_text);
        etPhone = (EditText) findViewById(R.id.et_phone);
        tvLog = (TextView) findViewById(R.id.tv_log);
        adviceLine1 = findViewById(R.id.advice_line1);
        adviceLine2 = findViewById(R.id.advice_line2);
        lvLog = (ListView) findViewById(R.id.lv_log);
        flConfirm = (FrameLayout) findViewById(R.id.fl_confirm);
        btnConfirm = (Button) findViewById(R.id.btn_confirm);
        mIvActionbarLeft = findViewById(R.id.iv_actionbar_left);
        mBtnConfirm = findViewById(R.id.btn_confirm);
        mIvActionbarLeft.setOnClickListener(view -> onViewClicked(view));
        mBtnConfirm.setOnClickListener(view -> onViewClicked(view));
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_advice;
    }
}
