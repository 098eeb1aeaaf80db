/*
 * Runs phone-number registration: the user picks an area code in AreaActivity, types a phone
 * number, solves a four-character image captcha, requests an SMS code and then submits it. Each
 * captcha fetch sends a fresh UUID and receives an encrypted expected answer, which is decrypted
 * and compared on the device. The get-code tap therefore works only after a local match, and the
 * SMS request then carries the same UUID and the typed captcha. Both the SMS request and the
 * register call ask for privacy-policy consent first when the agreement box is unchecked.
 */
package com.dalverix.android.me.mvvm.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.encrypt.DesEncrypt;
import com.dalverix.android.common.businessmodel.http.entity.AppRegisterEntity;
import com.dalverix.android.common.businessmodel.http.jsonbean.BaseBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.CaptchaImageBean;
import com.dalverix.android.common.http.BaseCallback;
import com.dalverix.android.common.http.BaseUrl;
import com.dalverix.android.common.http.HttpAPI;
import com.dalverix.android.common.http.RetrofitGenerator;
import com.dalverix.android.common.jumper.AccessJumper;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.CountDownUtils;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.DialogUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.LoginOutCountdownUtil;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.view.AccessLinkTextView;
import com.dalverix.android.common.view.CustomDialog;
import com.dalverix.android.me.R;
import com.dalverix.android.me.utils.ClickControlUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class AppRegisterActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayoutCompat llPhone;
    private AppCompatTextView tvPhone;
    private ImageView ivFinish;
    private EditText etAccount;
    private EditText etAuthcode, etRandomCode;
    private TextView tvGetauthcode;
    private TextView btnRegister;
    private CountDownUtils countDownUtils;
    private AppCompatImageView ivWechat;
    private ImageView ivRandomCode;
    private ImageView ivCheckRandomCode;
    private LoginOutCountdownUtil loginOutCountdownUtil;
    private HttpAPI httpAPI;
    private Call<BaseBean> registerCall;
    private Call<BaseBean> getAuthcodeCall;
    private Dialog dialog;
    /**
     * Answer decrypted from the latest captcha response; the typed captcha is compared against it
     * case-insensitively.
     */
    private String decodeVerifyCode;
    /**
     * Regenerated on every captcha fetch and sent again with the SMS request, so that request
     * always carries the id of the most recently fetched image.
     */
    private String randomUUID;

    /**
     * True only while exactly four typed characters match decodeVerifyCode; it gates the get-code
     * tap in onViewClicked and is reset whenever a new image is fetched.
     */
    private boolean randomCheckPass = false;

    //UI
    private AccessLinkTextView agreementLink;
    private View agreementCheck;

    private boolean isPwShow;
    //登录注册协议  是否选中
    private boolean isAgreementChecked;

    @Override
    protected int layoutId() {
        return R.layout.activity_appregister;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindView has to come first: initView hands tvGetauthcode to CountDownUtils and attaches
        // watchers to etAccount and etAuthcode, which are null until bindView finds them.
        bindView(this);
        initView();

    }

    private void initView() {
        llPhone = (LinearLayoutCompat) findViewById(R.id.ll_phone);
        tvPhone = (AppCompatTextView) findViewById(R.id.tv_phone);
        llPhone.setOnClickListener(this);

        httpAPI = RetrofitGenerator.generator(HttpAPI.class);
        dialog = new CustomDialog(this).createLoadDialog(getString(R.string.loading), false);
        // The countdown drives tvGetauthcode, switching its label between the get and get-again
        // strings; both states use the same background drawable.
        countDownUtils = new CountDownUtils(tvGetauthcode, getString(R.string.applogin_getauthcode),
                getString(R.string.applogin_getauthcode_again), R.drawable.bg_applogin_getauthcode, R
                .drawable.bg_applogin_getauthcode,
                this, true, true);
        // Applies the enabled state for the current text before any watcher has fired.
        resetBtnState();
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                resetBtnState();
            }
        });

        etAuthcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                resetBtnState();
            }
        });

        agreementLink = findViewById(R.id.activity_appregister_agreement_content);
        agreementCheck = findViewById(R.id.activity_appregister_check);
        List<String> privacyTips = new ArrayList<>();
        privacyTips.add(getString(R.string.app_register_privacy_tips_before));
        // Builds the agreement text with one linked name; tapping the link opens the
        // privacy-policy URL in the in-app web page through the schema jumper.
        agreementLink.setFormat("", getString(R.string.app_register_privacy_policy_name))
                .setLinkClickTextColor(R.color.new_text_optional)
                .setOnLinkClickListener((linkName, linkIndex) -> {
                    AccessJumper.innerJumpBySchema(AppRegisterActivity.this, "zdgj://commonWeb?url=" +
                            Global.PRIVACY_POLICY_URL);
                })
                .buildSingleAgreement(privacyTips)
        ;


        agreementCheck.setBackgroundResource(R.drawable.shape_register_check_normal);
        agreementCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles consent and its drawable; resetBtnState is rerun, although the button
                // state depends only on the two text fields.
                if (isAgreementChecked) {
                    isAgreementChecked = false;
                    agreementCheck.setBackgroundResource(R.drawable.shape_register_check_normal);
                } else {
                    isAgreementChecked = true;
                    agreementCheck.setBackgroundResource(R.mipmap.checkbox_selected);
                }
                resetBtnState();
            }
        });




       etRandomCode = (EditText) findViewById(R.id.et_randomcode);
        ivRandomCode = (ImageView) findViewById(R.id.iv_randomcode);
        ivCheckRandomCode = (ImageView) findViewById(R.id.iv_check_randomcode);

        ivRandomCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are accepted only while the shared ClickControlUtil flag allows them, and
                // afterClick is reported after each accepted one.
                if(ClickControlUtil.isCanClick) {
                    getCaptchaImage();
                    ClickControlUtil.afterClick();
                }
            }
        });

        // Shrinks the three hints to 80% of the field text size.
        resetEditTextHintSize(etAccount, 0.8f);
        resetEditTextHintSize(etRandomCode, 0.8f);
        resetEditTextHintSize(etAuthcode, 0.8f);
        // Fetches the first captcha; etRandomCode and the check icon are looked up just above
        // because getCaptchaImage uses them.
        getCaptchaImage();

        etRandomCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString().trim();
                // Nothing changes while the field is empty or no answer has been decoded yet, so
                // the previous pass state and icon stay as they were.
                if(!TextUtils.isEmpty(input) && !TextUtils.isEmpty(decodeVerifyCode)){
                    if(input.length() == 4){
                        // Example: with the answer "aB3k", typing "AB3K" lowercases both sides to
                        // "ab3k", so the check passes, the get-code label takes the active colour
                        // and the true icon shows.
                        if(input.toLowerCase().equals(decodeVerifyCode.trim().toLowerCase())){
                            randomCheckPass = true;
                            tvGetauthcode.setTextColor(getResources().getColor(R.color.new_text_code));
                            ivCheckRandomCode.setImageResource(R.mipmap.icon_check_random_true);
                        } else{
                            randomCheckPass = false;
                            tvGetauthcode.setTextColor(getResources().getColor(R.color.new_colorBlack30));
                            ivCheckRandomCode.setImageResource(R.mipmap.icon_check_random_false);
                        }
                    } else{
                        // Any length other than four counts as not passed but hides the icon
                        // instead of showing the false mark, so a half-typed code is not flagged
                        // as wrong.
                        randomCheckPass = false;
                        tvGetauthcode.setTextColor(getResources().getColor(R.color.new_colorBlack30));
                        ivCheckRandomCode.setImageResource(R.color.transparent);
                    }
                }
            }
        });
        // The get-code label starts in the inactive colour until the captcha passes.
        tvGetauthcode.setTextColor(getResources().getColor(R.color.new_colorBlack30));
    }

    /**
     * Clearing the text first fires the watcher with empty input, which changes nothing; the next
     * lines then reset the pass state, label colour and icon explicitly.
     */
    private void getCaptchaImage(){
        etRandomCode.setText(null);
        randomCheckPass = false;
        tvGetauthcode.setTextColor(getResources().getColor(R.color.new_colorBlack30));
        ivCheckRandomCode.setImageResource(R.color.transparent);

        // A new UUID replaces the old one, so an answer typed for the previous image no longer
        // counts.
        randomUUID = UUID.randomUUID().toString();
        httpAPI.getCaptchaImage(BaseUrl.HTTP_HOST_LIVE + BaseUrl.GET_CAPTCHAIMAGE,randomUUID)
        .enqueue(new BaseCallback<BaseBean<CaptchaImageBean>>() {
            @Override
            public void onFail(String msg) {

            }

            @Override
            public void onSuccess(BaseBean<CaptchaImageBean> obj) {
                // The encrypted verifyCode is decrypted into decodeVerifyCode, and the img string
                // is turned into the bitmap shown; a null body or null data leaves the old image
                // and answer in place.
                if(obj != null && obj.getData() != null){
                    String verifyCode = obj.getData().getVerifyCode();
                    decodeVerifyCode = DesEncrypt.decrypt(verifyCode);
                    Bitmap bitmap = DataCastUtil.stringToBitmap(obj.getData().getImg());
                    ivRandomCode.setImageBitmap(bitmap);
                }

            }
        });
    }


    /**
     * Routes taps from the three views wired in bindView. The get-code tap needs both the click
     * flag and a passed captcha. The register tap needs only the click flag, and
     * afterClickRegister does its own checks.
     */
    private void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_finish) {
            finish();
        } else if (id == R.id.tv_getauthcode) {
            if(ClickControlUtil.isCanClick && randomCheckPass) {
                afterClickGetAuthcode();
                ClickControlUtil.afterClick();
            }
        } else if (id == R.id.btn_register) {
            if(ClickControlUtil.isCanClick) {
                afterClickRegister();
                ClickControlUtil.afterClick();
            }
        }
    }

    private void sendSmsCode() {
        // Drops the first character of the area label; for example, "+86" becomes "86".
        String areaNo = tvPhone.getText().toString().substring(1);
        String mobile = etAccount.getText().toString().trim();
        String imgCode = etRandomCode.getText().toString().trim();
        // The request carries the purpose string "register", the UUID of the current image and the
        // typed captcha.
        getAuthcodeCall = httpAPI.sendSmsCode(BaseUrl.HTTP_HOST_LIVE + BaseUrl.SEND_SMS_CODE, areaNo, mobile, "register", randomUUID,
                imgCode);
        // The countdown starts before the response arrives, so the button locks at once; it is
        // stopped again on failure or on a non-zero result code.
        countDownUtils.saveCountdownTime();
        countDownUtils.beginwork();
        getAuthcodeCall.enqueue(new BaseCallback<BaseBean>() {
            @Override
            public void onFail(String error) {
                if (countDownUtils != null) {
                    countDownUtils.stopCountDown();
                }
            }

            @Override
            public void onSuccess(final BaseBean obj) {
                // A code of 0 leaves the countdown running; any other code stops it and shows the
                // server message.
                if (obj.getCode() != 0) {
                    if (countDownUtils != null) {
                        countDownUtils.stopCountDown();
                    }
                    ToastUtil.showShort(obj.getMsg());
                }
            }
        });
    }

    /**
     * Requires a non-empty phone number. Without consent, it shows the privacy dialog: agreeing
     * ticks the box and sends the code, while disagreeing does nothing.
     */
    private void afterClickGetAuthcode() {
        if (CommonUtils.isEmpty(etAccount.getText().toString().trim())) {
            ToastUtil.showShort(getString(R.string.adviceactivity_fill_phone));
            return;
        }
        else{
            if(!isAgreementChecked){
                DialogUtils.showPrivacyPolicyDialog(this, new DialogUtils.OnPrivacyPolicyDialogListener() {
                    @Override
                    public void onAgree() {
                        isAgreementChecked = true;
                        agreementCheck.setBackgroundResource(R.mipmap.checkbox_selected);
                        sendSmsCode();
                    }

                    @Override
                    public void onDisagree() {
                    }
                });
            }
            else{
                sendSmsCode();
            }
        }

    }

    /**
     * Posts the phone number as both phone and username, together with the SMS code and fixed type
     * strings. The loading dialog is shown before enqueue and dismissed on both outcomes. Result
     * code 0 shows the success toast and closes the screen; any other code shows the server
     * message.
     */
    private void register() {
        AppRegisterEntity entity = new AppRegisterEntity();
        entity.setPhone(etAccount.getText().toString().trim());
        entity.setUsername(etAccount.getText().toString().trim());
        entity.setCode(etAuthcode.getText().toString().trim());
        entity.setRegisterType("phone");
        entity.setClientType("app");
        registerCall = httpAPI.register(BaseUrl.HTTP_HOST_LIVE + BaseUrl
                .REGISTER, entity);
        dialog.show();
        registerCall.enqueue(new BaseCallback<BaseBean>() {
            @Override
            public void onFail(String error) {
                dialog.dismiss();
            }

            @Override
            public void onSuccess(final BaseBean obj) {
                dialog.dismiss();
                if (obj.getCode() == 0) {
                    ToastUtil.showShort(getString(R.string.applogin_register_success));
                    finish();
                } else {
                    ToastUtil.showShort(obj.getMsg());
                }
            }
        });
    }

    /**
     * Checks the phone number, then the SMS code, and toasts the first one missing; the captcha
     * pass is not rechecked here. Consent is handled the same way as in afterClickGetAuthcode
     * before register runs.
     */
    private void afterClickRegister() {
        if (CommonUtils.isEmpty(etAccount.getText().toString().trim())) {
            ToastUtil.showShort(getString(R.string.adviceactivity_fill_phone));
            return;
        }
        if (CommonUtils.isEmpty(etAuthcode.getText().toString().trim())) {
            ToastUtil.showShort(getString(R.string.applogin_hint_authcode));
            return;
        }
        else{
            if(!isAgreementChecked){
                DialogUtils.showPrivacyPolicyDialog(this, new DialogUtils.OnPrivacyPolicyDialogListener() {
                    @Override
                    public void onAgree() {
                        isAgreementChecked = true;
                        agreementCheck.setBackgroundResource(R.mipmap.checkbox_selected);
                        register();
                    }

                    @Override
                    public void onDisagree() {
                    }
                });
            }
            else{
                register();
            }
        }

    }


    @Override
    public void onClick(View v) {
        // Only the area row uses this listener; it opens AreaActivity with request code 0, and the
        // choice comes back in onActivityResult.
        if (v.getId() == R.id.ll_phone) {
            Intent intent = new Intent(getApplicationContext(), AreaActivity.class);
            startActivityForResult(intent, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is taken as the area pick, since this is the only request this screen
        // starts.
        if (resultCode == RESULT_OK) {
            String tmp = data.getStringExtra("phone");
            // Keeps the text from the first "+" onward; for example, a value ending in "+86"
            // leaves "+86", the form sendSmsCode expects.
            String phone = tmp.substring(tmp.indexOf("+"));
            tvPhone.setText(phone);
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Stops the countdown whenever the screen leaves view.
        if (countDownUtils != null) {
            countDownUtils.stopCountDown();
        }

    }

    /**
     * The same three views are found again as plain Views, and only these are given click
     * listeners.
     */
    private View mIvFinish,mTvGetauthcode,mBtnRegister;


    private void bindView(AppCompatActivity appCompatActivity) {
        ivFinish = (ImageView)appCompatActivity.findViewById(R.id.iv_finish);
        etAccount = (EditText)appCompatActivity.findViewById(R.id.et_account);
        etAuthcode = (EditText)appCompatActivity.findViewById(R.id.et_authcode);
        tvGetauthcode = (TextView)appCompatActivity.findViewById(R.id.tv_getauthcode);
        btnRegister = (TextView)appCompatActivity.findViewById(R.id.btn_register);

        mIvFinish = appCompatActivity.findViewById(R.id.iv_finish);
        mTvGetauthcode = appCompatActivity.findViewById(R.id.tv_getauthcode);
        mBtnRegister = appCompatActivity.findViewById(R.id.btn_register);

        mIvFinish.setOnClickListener(v -> {
            onViewClicked(v);
        });

        mTvGetauthcode.setOnClickListener(v -> {
            onViewClicked(v);
        });

        mBtnRegister.setOnClickListener(v -> {
            onViewClicked(v);
        });
    }

    /**
     * Enabled only when both the phone and SMS-code fields have text, with the background swapped
     * to match; consent and the captcha are checked on tap instead.
     */
    private void resetBtnState(){
        boolean enabled = StringUtils.isNotEmpty(etAccount.getText().toString()) && StringUtils.isNotEmpty(etAuthcode.getText().toString());
        btnRegister.setEnabled(enabled);
        btnRegister.setBackground(enabled?getResources().getDrawable(R.drawable.shape_login):getResources().getDrawable(R.drawable.shape_login_disable));
    };

    /**
     * Handles String events delivered on the main thread. On "CountDownStop" it fetches a new
     * captcha and clears the SMS code, so the next request needs a freshly solved captcha.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCountStopEvent(String cmd) {
        if ("CountDownStop".equals(cmd)) {
            LogUtils.e("gggggg-----AppRegisterActivity-----CountDownStop");
            getCaptchaImage();
            etAuthcode.setText(null);
        }
    }

    /**
     * proportion 为 editText hint 大小的比例
     */
    private void resetEditTextHintSize(EditText editText, float proportion) {
        // Wraps the whole hint in a RelativeSizeSpan, so with 0.8 the hint draws at 80% of the
        // text size while typed text keeps full size.
        SpannableString ss = new SpannableString(editText.getHint());
        RelativeSizeSpan ass = new RelativeSizeSpan(proportion);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(ss);
    }
}
