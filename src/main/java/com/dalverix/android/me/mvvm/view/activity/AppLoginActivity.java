/*
 * Runs a login screen with two modes: account plus password, or phone plus SMS code, where the SMS
 * code is guarded by an image captcha. Third-party platform login is also offered, and all three
 * paths are held back until the privacy agreement box is ticked. bindView and then initView wire
 * the views, and text watchers keep the login button and the captcha flag current. Every
 * successful login ends in save, which stores the profile and tokens, then merges the local
 * watch-list groups with the server's, uploads the result and finishes with RESULT_OK. The
 * visibility of llPassword is the shared mode flag: GONE means SMS mode.
 */
package com.dalverix.android.me.mvvm.view.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.dalverix.android.common.base.AccessConfig;
import com.dalverix.android.common.base.AccessJobManager;
import com.dalverix.android.common.base.AccessSingleJob;
import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.encrypt.DesEncrypt;
import com.dalverix.android.common.business.encrypt.httpencrypt.AesUtil;
import com.dalverix.android.common.business.mychoose.OptionalHttpAll;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.ThirdUserBean;
import com.dalverix.android.common.businessmodel.db.OptionalGroupBean;
import com.dalverix.android.common.businessmodel.http.entity.SynchGroupEntity;
import com.dalverix.android.common.businessmodel.http.jsonbean.BaseBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.CaptchaImageBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.UserBean;
import com.dalverix.android.common.db.beandao.FuturesDao;
import com.dalverix.android.common.db.beandao.MyChooseDao;
import com.dalverix.android.common.db.beandao.OptionalGroupDao;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.event.RecommendOptionEvent;
import com.dalverix.android.common.http.BaseCallback;
import com.dalverix.android.common.http.BaseUrl;
import com.dalverix.android.common.http.HttpAPI;
import com.dalverix.android.common.http.HttpAll;
import com.dalverix.android.common.http.RetrofitGenerator;
import com.dalverix.android.common.jumper.AccessJumper;
import com.dalverix.android.common.jumper.provider.IShareService;
import com.dalverix.android.common.jumper.provider.callback.IThirdCallback;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.CountDownUtils;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.DialogUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.PreferenceManager;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.SoftKeyboardUtils;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.view.AccessLinkTextView;
import com.dalverix.android.common.view.CustomDialog;
import com.dalverix.android.common.view.dialog.ViewDialog;
import com.dalverix.android.me.R;
import com.dalverix.android.me.utils.ClickControlUtil;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import me.pqpo.librarylog4a.Log4a;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 登录
 */
public class AppLoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Drives the resend countdown on tvGetauthcode. It is stopped on a mode switch, when an SMS
     * send fails or returns a non-zero code, and in onStop.
     */
    private CountDownUtils countDownUtils;
    private LinearLayout llPassword;
    private LinearLayout llCode;
    private TextView tvCodeLogin;
    private AppCompatImageView ivWechat;
    private AppCompatImageView ivQq;
    private AppCompatImageView ivWebo;
    private AppCompatImageView ivGooglePlus;
    private AppCompatImageView ivFaceBook;
    private ImageView ivRandomCode;
    private ImageView ivCheckRandomCode;
    private LinearLayout llRandomCode;
    private EditText etRandomCode;
    /**
     * True only while the typed captcha matches decodeVerifyCode. The get-code tap in onClick is
     * ignored while this is false.
     */
    private boolean randomCheckPass = false;
    /**
     * Identifies the current captcha image. getCaptchaImage makes a new one each time, and
     * sendSmsCode sends it with the typed answer so the request refers to the image on screen.
     */
    private String randomUUID;
    /**
     * Decrypted answer of the current captcha, compared locally against the typed text; it stays
     * null until the first captcha response arrives.
     */
    private String decodeVerifyCode;
    /**
     * Starts false on every creation. While false, sending an SMS, logging in and third-party
     * login each show the privacy dialog first, and agreeing there sets it and ticks the box.
     */
    private boolean isAgreementChecked = false;
    private View agreementCheck;
    private AccessLinkTextView agreementLink;
    /**
     * Assigned in bindView; resetBtnState turns btnLogin on or off, and the code-login toggle
     * shows or hides tvForgetpw.
     */
    private TextView tvForgetpw, btnLogin;

    @Override
    protected int layoutId() {
        // Layout resource for this screen; bindView and initView look up every view by id in it.
        return R.layout.activity_applogin;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindView must run before initView, because initView resizes the hint of etAccount and
        // etPassword and calls resetBtnState, which uses btnLogin; only bindView assigns those
        // fields.
        bindView(this);
        initView();

        // iShareService is assigned inside initView, so this logout call only works after initView
        // has run.
        iShareService.logout();
    }

    private HttpAPI httpAPI;
    private IShareService iShareService;
    /**
     * Built by afterClickLogin for whichever mode is active and then enqueued by login, so login
     * relies on afterClickLogin having set it first.
     */
    private Call<UserBean> appLoginCall;
    private Call<UserBean> appthirdLoginCall;
    private boolean isLogin;
    /**
     * Caller tag taken from the intent; when it equals "groupSet", a successful group refresh also
     * posts "refresh_group_set".
     */
    private String from;
    private ImageView ivFinish;
    private EditText etAccount;
    private EditText etPassword;
    private ImageView ivHideorshowPw;
    private TextView tvRegister;
    private EditText etAuthcode;
    private TextView tvGetauthcode;
    private AppCompatTextView tvPhone;
    private LinearLayoutCompat llPhone;
    /**
     * Loading dialog that login shows before enqueueing and dismisses in both the success and
     * failure callbacks.
     */
    private Dialog loginDialog;

    private void initView() {
        // Extras are read only here, so an intent delivered later through onNewIntent does not
        // change from.
        isLogin = getIntent().getBooleanExtra("isLogin", false);
        from = getIntent().getStringExtra("from");
        loginDialog = new CustomDialog(AppLoginActivity.this).createLoadDialog(getString(R.string.loading), false);

        etAuthcode = findViewById(R.id.et_authcode);
        tvGetauthcode = findViewById(R.id.tv_getauthcode);
        tvPhone = findViewById(R.id.tv_phone);

        llPhone = findViewById(R.id.ll_phone);
        // Opens the area picker for a result; onActivityResult copies the chosen dial prefix into
        // tvPhone.
        llPhone.setOnClickListener(this);

        llPassword = findViewById(R.id.ll_password);
        llRandomCode = findViewById(R.id.ll_randomcode);
        llCode = findViewById(R.id.ll_code);
        tvCodeLogin = findViewById(R.id.tv_code_login);
        tvCodeLogin.setOnClickListener(this);

        ivWechat = findViewById(R.id.iv_wechat);
        ivWechat.setOnClickListener(this);
        ivQq = findViewById(R.id.iv_qq);
        ivQq.setOnClickListener(this);
        ivWebo = findViewById(R.id.iv_webo);
        ivWebo.setOnClickListener(this);
        ivGooglePlus = findViewById(R.id.iv_googleplus);
        ivGooglePlus.setOnClickListener(this);
        ivFaceBook = findViewById(R.id.iv_facebook);
        ivFaceBook.setOnClickListener(this);
        etRandomCode = findViewById(R.id.et_randomcode);
        ivCheckRandomCode = findViewById(R.id.iv_check_randomcode);
        ivRandomCode = findViewById(R.id.iv_randomcode);
        // Tapping the captcha image fetches a fresh captcha, which also clears the typed answer
        // and the pass flag.
        ivRandomCode.setOnClickListener(this);

        //动态设置hint大小
        resetEditTextHintSize(etAccount, 0.8f);
        resetEditTextHintSize(etPassword, 0.8f);
        resetEditTextHintSize(etRandomCode, 0.8f);
        resetEditTextHintSize(etAuthcode, 0.8f);
        //获取验证码倒计时
        countDownUtils = new CountDownUtils(tvGetauthcode,
                getString(R.string.applogin_getauthcode),
                getString(R.string.applogin_getauthcode_again),
                R.drawable.bg_applogin_getauthcode,
                R.drawable.bg_applogin_getauthcode, this, true, true);
        tvGetauthcode.setOnClickListener(this);

        httpAPI = RetrofitGenerator.generator(HttpAPI.class);
        // Looks up the share service by router path; the cast assumes the route resolves to an
        // IShareService.
        iShareService = (IShareService) ARouter.getInstance().build("/shell/ShareImplService").navigation();
        // Prefills the account from the saved "appLogin_account" preference only when one was
        // stored and the field is still empty, then puts the cursor at the end of the trimmed
        // text.
        if (!CommonUtils.isEmpty((String) SharePrefUtil.get(getApplicationContext(), "appLogin_account", ""))) {
            if (CommonUtils.isEmpty(etAccount.getText().toString())) {
                etAccount.setText((String) SharePrefUtil.get(getApplicationContext(), "appLogin_account", ""));
            }
        }
        etAccount.setSelection(etAccount.getText().toString().trim().length());
        // Sets the initial enabled state before any watcher exists; the watchers added below
        // recompute it on every edit.
        resetBtnState();
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                resetBtnState();
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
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
            public void afterTextChanged(Editable editable) {
                resetBtnState();
            }
        });

        agreementLink = findViewById(R.id.activity_applogin_agreement_content);
        agreementCheck = findViewById(R.id.activity_applogin_check);
        List<String> pnnlTips = new ArrayList<>();
        pnnlTips.add(getString(R.string.app_register_privacy_tips_before));
        // Builds the agreement line from the leading tip and a single link label; tapping the
        // label opens the common web page through the internal schema with the privacy policy URL.
        agreementLink.setFormat("",
                getString(R.string.app_register_privacy_policy_name)).setLinkClickTextColor(R.color.new_text_optional).setOnLinkClickListener((v, label) -> {
            AccessJumper.innerJumpBySchema(AppLoginActivity.this, "zdgj://commonWeb?url=" + Global.PRIVACY_POLICY_URL);
        }).buildSingleAgreement(pnnlTips);
        // isAgreementChecked is still its initial false here, so the box always starts unticked.
        if (isAgreementChecked) {
            agreementCheck.setBackgroundResource(R.mipmap.checkbox_selected);
        } else {
            agreementCheck.setBackgroundResource(R.drawable.shape_register_check_normal);
        }
        // The manual toggle flips the flag and the box image together, then recomputes the button
        // state.
        agreementCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        // In merge-option mode the stored current user is removed on entry, so no previous login
        // stays recorded while this screen is open.
        if (AccessConfig.isMergeOption) {
            //合并自选 删除本地当前登录用户
            PreferenceManager.getInstance().removeCurrentUserInfo();
        }
        // The first captcha is fetched during setup, so the SMS flow can start without a tap on
        // the image.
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
                // Checks the answer only when both the input and the decoded answer are non-empty.
                // The comparison ignores case: with answer "aB3d", typing "AB3D" passes and turns
                // the get-code text to the active colour. Any length other than 4 clears the flag
                // and the tick icon; a wrong 4-character entry shows the cross icon.
                String inputStr = s.toString().trim();
                if (!TextUtils.isEmpty(inputStr) && !TextUtils.isEmpty(decodeVerifyCode)) {
                    if (inputStr.length() == 4) {
                        if (inputStr.toLowerCase().equals(decodeVerifyCode.trim().toLowerCase())) {
                            randomCheckPass = true;
                            tvGetauthcode.setTextColor(getResources().getColor(R.color.new_text_code));
                            ivCheckRandomCode.setImageResource(R.mipmap.icon_check_random_true);
                        } else {
                            randomCheckPass = false;
                            tvGetauthcode.setTextColor(getResources().getColor(R.color.new_colorBlack30));
                            ivCheckRandomCode.setImageResource(R.mipmap.icon_check_random_false);
                        }
                    } else {
                        randomCheckPass = false;
                        tvGetauthcode.setTextColor(getResources().getColor(R.color.new_colorBlack30));
                        ivCheckRandomCode.setImageResource(R.color.transparent);
                    }
                }
                resetBtnState();
            }
        });
        // The get-code text starts greyed out, because no captcha has been passed yet.
        tvGetauthcode.setTextColor(getResources().getColor(R.color.new_colorBlack30));
    }

    /**
     * Resets the typed answer, the pass flag and the icon before requesting, so an answer typed
     * for the old image cannot count for the new one. A fresh UUID keys the request. On success
     * the verify code is decrypted with DesEncrypt and the image string is decoded into a bitmap.
     * On failure both the old image and the old decoded answer are kept.
     */
    private void getCaptchaImage() {
        etRandomCode.setText(null);
        randomCheckPass = false;
        tvGetauthcode.setTextColor(getResources().getColor(R.color.new_colorBlack30));
        ivCheckRandomCode.setImageResource(R.color.transparent);
        randomUUID = UUID.randomUUID().toString();
        httpAPI.getCaptchaImage(BaseUrl.HTTP_HOST_LIVE + BaseUrl.GET_CAPTCHAIMAGE, randomUUID).enqueue(new BaseCallback<BaseBean<CaptchaImageBean>>() {
            @Override
            public void onSuccess(BaseBean<CaptchaImageBean> response) {
                if (response != null && response.getData() != null) {
                    String verifyCode = response.getData().getVerifyCode();
                    decodeVerifyCode = DesEncrypt.decrypt(verifyCode);

                    Bitmap actuallyUsableBitmap = DataCastUtil.stringToBitmap(response.getData().getImg());
                    ivRandomCode.setImageBitmap(actuallyUsableBitmap);
                }
            }

            @Override
            public void onFail(String message) {

            }
        });
    }

    private void sendSmsCode() {
        // Drops the first character of the prefix label, so "+86" becomes "86"; tvPhone must hold
        // at least one character.
        String areaCode = tvPhone.getText().toString().substring(1);
        String phone = etAccount.getText().toString().trim();
        String captcha = etRandomCode.getText().toString().trim();
        // The countdown starts before the request is sent, so the button locks at once. Code 0
        // leaves it running; any other code, or a network failure, stops it, and a non-zero code
        // also shows the server message.
        countDownUtils.saveCountdownTime();
        countDownUtils.beginwork();
        // The "login" value marks the purpose of the code, and randomUUID plus the typed captcha
        // let the server check the captcha that was shown.
        httpAPI.sendSmsCode(BaseUrl.HTTP_HOST_LIVE + BaseUrl.SEND_SMS_CODE, areaCode, phone, "login", randomUUID, captcha).enqueue(new BaseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                if (response.getCode() != 0) {
                    if (countDownUtils != null) {
                        countDownUtils.stopCountDown();
                    }
                    ToastUtil.showShort(response.getMsg());
                }

            }

            @Override
            public void onFail(String message) {
                if (countDownUtils != null) {
                    countDownUtils.stopCountDown();
                }
            }
        });
    }

    /**
     * Reached only from onClick after randomCheckPass is true. It rejects an empty phone field,
     * then sends at once if the agreement is ticked; otherwise it sends only after the user agrees
     * in the dialog.
     */
    private void afterClickGetAuthcode() {
        //判断电话号码
        if (CommonUtils.isEmpty(etAccount.getText().toString().trim())) {
            ToastUtil.showShort(getString(R.string.adviceactivity_fill_phone));
            return;
        }
        if (!isAgreementChecked) {
            DialogUtils.showPrivacyPolicyDialog(AppLoginActivity.this, new DialogUtils.OnPrivacyPolicyDialogListener() {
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
        } else {
            sendSmsCode();
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see the newest one.
        setIntent(intent);
    }

    /**
     * Whether the password is shown as plain text; it starts false to match the hidden password
     * input type.
     */
    private boolean pwIsShow;

    private void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_finish) {
            if (SoftKeyboardUtils.isSoftShowing(this))
                SoftKeyboardUtils.hideSoftKeyboard(this);
            finish();
        } else if (id == R.id.iv_hideorshow_pw) {
            // Each branch swaps the input type and the eye icon, then puts the cursor back at the
            // end of the trimmed text, since changing the input type can move it.
            if (pwIsShow) {
                etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                ivHideorshowPw.setImageResource(R.mipmap.icon_close_eye);
                etPassword.setSelection(etPassword.getText().toString().trim().length());
                pwIsShow = false;
            } else if (!pwIsShow) {
                etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                ivHideorshowPw.setImageResource(R.mipmap.icon_open_eye);
                etPassword.setSelection(etPassword.getText().toString().trim().length());
                pwIsShow = true;
            }
        } else if (id == R.id.tv_register) {
            /*注册*/
            startActivity(new Intent(this, AppRegisterActivity.class));
        } else if (id == R.id.tv_forgetpw) {
            //忘记密码
            startActivity(new Intent(this, ForgetPasswordActivity.class));
        } else if (id == R.id.btn_login) {
            // ClickControlUtil gates repeated taps: the login runs only while isCanClick is set,
            // and afterClick is called after each accepted tap.
            if (ClickControlUtil.isCanClick) {
                afterClickLogin();
                ClickControlUtil.afterClick();
            }
        }
    }

    /**
     * Sends the request prepared by afterClickLogin. Code 0 shows success and passes the user to
     * save. Code 400 in SMS mode opens a hint dialog whose button leads to registration; any other
     * non-zero code only shows the server message. A network failure is logged and closes the
     * loading dialog without a message.
     */
    private void login() {
        loginDialog.show();
        appLoginCall.enqueue(new BaseCallback<UserBean>() {
            @Override
            public void onSuccess(UserBean user) {
                loginDialog.dismiss();
                LogUtils.e("user", user.toString());
                if (user.getCode() != 0) {
                    if (user.getCode() == 400 && llPassword.getVisibility() == View.GONE) {
                        ViewDialog.hint(AppLoginActivity.this, user.getMsg(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Intent intent = new Intent(getBaseContext(), AppRegisterActivity.class);
                                startActivity(intent);
                            }
                        });

                    } else {
                        ToastUtil.showShort(user.getMsg());
                    }
                } else {
                    ToastUtil.showShort(getString(R.string.orderpage_login_success));
                    save(user);
                }
            }

            @Override
            public void onFail(String message) {
                LogUtils.e("user", message);
                loginDialog.dismiss();
            }
        });
    }

    /**
     * Builds appLoginCall from the active mode and then sends it through the agreement check. In
     * SMS mode the phone and the code must both be non-empty. In password mode the account and the
     * password must be non-empty, and the password is AES-encrypted before it is sent.
     */
    private void afterClickLogin() {
        String phoneOrMail = etAccount.getText().toString().trim();
        if (llPassword.getVisibility() == View.GONE) {
            //手机号验证码登录
            String smsCode = etAuthcode.getText().toString().trim();

            if (CommonUtils.isEmpty(phoneOrMail)) {
                ToastUtil.showShort(getString(R.string.adviceactivity_fill_phone));
                return;
            }
            if (CommonUtils.isEmpty(etAuthcode.getText().toString().trim())) {
                ToastUtil.showShort(getString(R.string.applogin_hint_authcode));
                return;
            }

            // The SMS code is passed in two parameter positions, next to the fixed "app",
            // "password" and "sms_code" values.
            appLoginCall = httpAPI.login(BaseUrl.HTTP_HOST_LIVE + BaseUrl.TOKEN, phoneOrMail, "app", "password", "sms_code", smsCode, smsCode);

        } else {
            /*账号密码登录*/
            String password = etPassword.getText().toString().trim();
            if (CommonUtils.isEmpty(phoneOrMail)) {

                ToastUtil.showShort(getString(R.string.applogin_register_no_account));
                return;
            }

            if (CommonUtils.isEmpty(password)) {
                ToastUtil.showShort(getString(R.string.applogin_register_no_pw));
                return;
            }

            // An encryption exception aborts the login with an invalid-password message, and no
            // request is built.
            try {
                password = AesUtil.encryptAES(password);
            } catch (Exception e) {
                ToastUtil.showShort(getString(R.string.setalter_invalid_password));
                return;
            }
            if (!CommonUtils.isEmpty(password)) {
                Log4a.i("AppLoginActivity", "sky-----AppLoginActivity-----account = " + phoneOrMail);
                // The password request sends the encrypted password together with the fixed
                // "password" and "app_form" values.
                appLoginCall = httpAPI.passLogin(BaseUrl.HTTP_HOST_LIVE + BaseUrl.TOKEN, "password", "app_form", password, phoneOrMail);
            }
        }
        // The call is already built at this point, so agreeing in the dialog sends exactly the
        // request prepared above.
        if (!isAgreementChecked) {
            DialogUtils.showPrivacyPolicyDialog(AppLoginActivity.this, new DialogUtils.OnPrivacyPolicyDialogListener() {
                @Override
                public void onAgree() {
                    isAgreementChecked = true;
                    agreementCheck.setBackgroundResource(R.mipmap.checkbox_selected);
                    login();
                }

                @Override
                public void onDisagree() {

                }
            });
        } else {
            login();
        }

    }

    /**
     * 保存提交服务器后获取到的user数据到shardPreference中
     */
    private void save(UserBean bean) {
        PreferenceManager.getInstance().setCurrentUserName(bean.getUsername());
        PreferenceManager.getInstance().setCurrentUserNick(bean.getNickname());
        PreferenceManager.getInstance().setCurrentUserAvatar(bean.getAvatar());
        PreferenceManager.getInstance().setCurrentToken(bean.getAccess_token());
        PreferenceManager.getInstance().setRefreshToken(bean.getRefresh_token());
        PreferenceManager.getInstance().setCurrentUserId(bean.getUser_id() + "");
        syncSelfOption();
        HttpAll.getUserSubscribeInfo(this);
    }

    /**
     * First makes sure the local named group exists, then fetches the server groups. On refresh it
     * posts a RecommendOptionEvent and compares the default group with the named group. If the
     * default group holds contracts the named group lacks, the user is asked whether to include
     * them; otherwise the merge runs as a delayed job. Every path ends with events, RESULT_OK and
     * finish.
     */
    private void syncSelfOption() {
        //本地没有自选组则添加
        userGroup();
        OptionalHttpAll.getGroupCommodityByUid(AppLoginActivity.this, new OptionalHttpAll.onRefreshListener() {
            @Override
            public void onRefresh() {
                RecommendOptionEvent event = new RecommendOptionEvent();
                event.refresh = 1;
                EventBus.getDefault().post(event);
                if (TextUtils.equals("groupSet", from)) {
                    EventBus.getDefault().post("refresh_group_set");
                }
                // The same literal group name is used in userGroup, userGroupOption and
                // uploadContracts; all of them must agree for the merge to find its group.
                String groupName = "自选";
                OptionalGroupBean clickOrSortGroupBean = AccessDbManager.create(OptionalGroupDao.class).getDefaultBean();
                OptionalGroupBean optionalGroupBean = AccessDbManager.create(OptionalGroupDao.class).getSelectName(groupName);
                String clickOrSortGroupBeanContracts = clickOrSortGroupBean.getContracts();
                // Contracts are stored as comma-separated codes; an empty or null string becomes a
                // zero-length array rather than null.
                String[] clickOrSortGroupBeanCtArr = new String[0];
                if (!CommonUtils.isEmpty(clickOrSortGroupBeanContracts)) {
                    clickOrSortGroupBeanCtArr = clickOrSortGroupBeanContracts.split(",");
                }
                String optionalGroupBeanContracts = optionalGroupBean.getContracts();
                String[] optionalGroupBeanCtArr = new String[0];
                if (!CommonUtils.isEmpty(optionalGroupBeanContracts)) {
                    optionalGroupBeanCtArr = optionalGroupBeanContracts.split(",");
                }
                // Both dialog listeners run the same merge, upload and finish steps; the first
                // merges with the default group's contracts included (true), the second without
                // them (false).
                if (showSyncDialog(clickOrSortGroupBeanCtArr, optionalGroupBeanCtArr)) {
                    ViewDialog.newLoginHint(AppLoginActivity.this, getString(R.string.option_synchronize), v -> {
                        userGroupOption(true);
                        syncLocalDataToMychoose();
                        uploadContracts();
                        EventBus.getDefault().post("my_option");
                        setResult(RESULT_OK);
                        finish();
                    }, v -> {
                        userGroupOption(false);
                        syncLocalDataToMychoose();
                        uploadContracts();
                        EventBus.getDefault().post("my_option");
                        setResult(RESULT_OK);
                        finish();
                    });
                } else {
                    // Without a prompt, the merge, local sync and upload run through
                    // AccessJobManager with 500 passed as the delay; the callback then posts the
                    // events and finishes.
                    AccessJobManager.executeDelayedJob(new AccessSingleJob() {
                        @Override
                        public Object call() throws Exception {
                            userGroupOption(false);
                            syncLocalDataToMychoose();
                            uploadContracts();
                            return super.call();
                        }
                    }, new AccessJobManager.JobExecuteCallback() {
                        @Override
                        public void onCallback(Object response) {
                            // Only this path also posts "option" before "my_option".
                            EventBus.getDefault().post("option");
                            EventBus.getDefault().post("my_option");
                            setResult(RESULT_OK);
                            finish();
                        }
                    }, 500);
                }
            }

            @Override
            public void onFail() {
                // When the server fetch fails, no merge or upload happens; the screen still posts
                // "my_option" and closes with RESULT_OK.
                EventBus.getDefault().post("my_option");
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Creates the named group with defaultv 0 when the database has none, so the lookups by that
     * name in the later steps find a row.
     */
    private void userGroup() {
        String groupName = "自选";
        OptionalGroupBean optionalOldGroupBean = AccessDbManager.create(OptionalGroupDao.class).getSelectName(groupName);
        if (optionalOldGroupBean == null) {
            optionalOldGroupBean = new OptionalGroupBean();
            optionalOldGroupBean.setGroupName(groupName);
            optionalOldGroupBean.setDefaultv(0);
            AccessDbManager.create(OptionalGroupDao.class).add(optionalOldGroupBean);
        }
    }

    //把推荐自选(可选)和自选组的合约去重合并后存入自选组
    private void userGroupOption(boolean isRecommend) {
        String groupName = "自选";
        OptionalGroupBean clickOrSortGroupBean = AccessDbManager.create(OptionalGroupDao.class).getDefaultBean();
        OptionalGroupBean optionalOldGroupBean = AccessDbManager.create(OptionalGroupDao.class).getSelectName(groupName);
        List<String> hasAddList = new ArrayList<>();
        String[] temArr;
        if (clickOrSortGroupBean != null && clickOrSortGroupBean.getContracts() != null && isRecommend) {
            String clickOrSortGroupContracts = clickOrSortGroupBean.getContracts();
            temArr = clickOrSortGroupContracts.split(",");
            for (int i = 0; i < temArr.length; i++) {
                if (!hasAddList.contains(temArr[i])) {
                    hasAddList.add(temArr[i]);
                }
            }
            SharePrefUtil.put(this, "is_recommend", true);
        }
        if (optionalOldGroupBean != null && optionalOldGroupBean.getContracts() != null) {
            String optionalGroupContracts = optionalOldGroupBean.getContracts();
            temArr = optionalGroupContracts.split(",");
            for (int i = 0; i < temArr.length; i++) {
                if (!hasAddList.contains(temArr[i])) {
                    hasAddList.add(temArr[i]);
                }
            }

            String hasAddAllContracts = "";
            for (int i = 0; i < hasAddList.size(); i++) {
                hasAddAllContracts += hasAddList.get(i) + ",";
            }
            // split always returns at least one element, so the joined string is non-empty and
            // ends with a comma; this strips that last comma.
            hasAddAllContracts = hasAddAllContracts.substring(0, hasAddAllContracts.length() - 1);
            optionalOldGroupBean.setContracts(hasAddAllContracts);
            AccessDbManager.create(OptionalGroupDao.class).addOrUpdate(optionalOldGroupBean);
        } else {
            optionalOldGroupBean.setContracts(StringUtils.combineString(hasAddList, ","));
            AccessDbManager.create(OptionalGroupDao.class).addOrUpdate(optionalOldGroupBean);
        }
    }

    //同步本地选项到本地自选表
    private void syncLocalDataToMychoose() {
        // For every group with contracts, looks the codes up in both the stock and the futures
        // tables, and adds the matching contract infos to the my-choose table.
        List<OptionalGroupBean> mallOptionalList = AccessDbManager.create(OptionalGroupDao.class).getListBean();
        for (int i = 0; i < mallOptionalList.size(); i++) {
            OptionalGroupBean optionalGroupBean = mallOptionalList.get(i);
            String contracts = optionalGroupBean.getContracts();
            if (contracts != null) {
                List<ContractInfo> myChooseStockCodeList = AccessDbManager.create(StockDao.class).getMyChooseContractInfoList(null, null, (Object[]) contracts.split(","));
                if (myChooseStockCodeList != null && myChooseStockCodeList.size() > 0) {
                    AccessDbManager.create(MyChooseDao.class).add(myChooseStockCodeList);
                }
                List<ContractInfo> myChooseFuturesCodeList = AccessDbManager.create(FuturesDao.class).getMyChooseContractInfoList(null, null, (Object[]) contracts.split(","));
                if (myChooseFuturesCodeList != null && myChooseFuturesCodeList.size() > 0) {
                    AccessDbManager.create(MyChooseDao.class).add(myChooseFuturesCodeList);
                }
            }

        }
    }

    /**
     * 上传合约信息到服务器
     */
    private void uploadContracts() {
        // Reads the named group's contracts back from the my-choose table, so
        // syncLocalDataToMychoose must run first. A non-zero sGroupId means the server already has
        // this group and it is updated; zero means it is added, with the group bean passed along.
        String groupName = "自选";
        OptionalGroupBean optionalGroupBean = AccessDbManager.create(OptionalGroupDao.class).getSelectName(groupName);
        List<ContractInfo> contractInfoList = null;
        if (optionalGroupBean.getContracts() != null) {
            contractInfoList = AccessDbManager.create(MyChooseDao.class).getMyChooseContractInfoList(null, null, (Object[]) optionalGroupBean.getContracts().split(","));
        }
        if (optionalGroupBean.getsGroupId() != 0) {
            SynchGroupEntity productGroup = new SynchGroupEntity(optionalGroupBean.getGroupName(), OptionalHttpAll.formatData(contractInfoList), optionalGroupBean.getsGroupId());
            OptionalHttpAll.updateGroupCommodity(AppLoginActivity.this, productGroup);
        } else {
            SynchGroupEntity productGroup = new SynchGroupEntity(optionalGroupBean.getGroupName(), OptionalHttpAll.formatData(contractInfoList), optionalGroupBean.getsGroupId());
            OptionalHttpAll.addGroupCommodity(AppLoginActivity.this, productGroup, optionalGroupBean);
        }
    }

    /**
     * Returns true when the default group has contracts the named group lacks. Default ["A","B"]
     * with named ["A","B","C"] gives false; default ["A","D"] with named ["A","B"] gives true. An
     * empty default gives false and an empty named group gives true; a longer default gives true
     * without comparing items. syncSelfOption always passes arrays, never null.
     */
    private boolean showSyncDialog(String[] clickOrSortGroupCtArr, String[] optionalGroup) {
        if (clickOrSortGroupCtArr == null) {
            return false;
        } else if (clickOrSortGroupCtArr.length == 0) {
            return false;
        } else if (optionalGroup == null) {
            return true;
        } else if (optionalGroup.length <= 0) {
            return true;
        } else if (clickOrSortGroupCtArr.length > optionalGroup.length) {
            return true;
        } else {
            List<String> clickOrSortGroupList = Arrays.asList(clickOrSortGroupCtArr);
            List<String> optionalList = Arrays.asList(optionalGroup);
            boolean containsAll = optionalList.containsAll(clickOrSortGroupList);
            return !containsAll;
        }
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_phone) {
            // Uses request code 0; onActivityResult does not check the request code and reacts to
            // any RESULT_OK.
            startActivityForResult(new Intent(getApplicationContext(), AreaActivity.class), 0);
        } else if (id == R.id.tv_getauthcode) {
            // The get-code tap needs both the tap gate and a passed captcha.
            if (ClickControlUtil.isCanClick && randomCheckPass) {
                afterClickGetAuthcode();
                ClickControlUtil.afterClick();
            }
        } else if (id == R.id.iv_randomcode) {
            if (ClickControlUtil.isCanClick) {
                getCaptchaImage();
                ClickControlUtil.afterClick();
            }
        } else if (id == R.id.iv_qq) {
            thirdPartyLogin("qq");
        } else if (id == R.id.iv_webo) {
            thirdPartyLogin("weibo");
        } else if (id == R.id.iv_googleplus) {
            thirdPartyLogin("google");
        } else if (id == R.id.iv_facebook) {
            thirdPartyLogin("facebook");
        } else if (id == R.id.iv_wechat) {
            thirdPartyLogin("wechat");
        } else if (id == R.id.tv_code_login) {
            // Switches between the modes by showing and hiding the password, captcha, code and
            // phone-prefix rows, and swaps the hint (resized again) and the input type. Both
            // directions clear the account, password and code fields. Visibility is changed before
            // the fields are cleared, so the watchers recompute the button for the new mode.
            if (llPassword.getVisibility() == View.GONE) {
                llPassword.setVisibility(View.VISIBLE);
                llRandomCode.setVisibility(View.GONE);
                llCode.setVisibility(View.GONE);
                // The label always names the other mode, the one this tap would switch to.
                tvCodeLogin.setText(getString(R.string.login_sms));
                tvForgetpw.setVisibility(View.VISIBLE);
                llPhone.setVisibility(View.GONE);
                etAccount.setText(null);
                etAccount.setHint(getString(R.string.login_account_phone));
                resetEditTextHintSize(etAccount, 0.8f);
                etAccount.setInputType(InputType.TYPE_CLASS_TEXT);
                etPassword.setText(null);
                etAuthcode.setText(null);
            } else {
                etAccount.setHint(getString(R.string.applogin_account_hint));
                resetEditTextHintSize(etAccount, 0.8f);
                llPassword.setVisibility(View.GONE);
                llRandomCode.setVisibility(View.VISIBLE);
                llCode.setVisibility(View.VISIBLE);
                tvForgetpw.setVisibility(View.GONE);
                tvCodeLogin.setText(getString(R.string.login_account));
                llPhone.setVisibility(View.VISIBLE);
                etAccount.setText(null);
                etAccount.setInputType(InputType.TYPE_CLASS_NUMBER);
                etPassword.setText(null);
                etAuthcode.setText(null);
            }
            // Any running resend countdown is stopped, so the get-code control is reset whenever
            // the mode changes.
            if (countDownUtils != null)
                countDownUtils.stopCountDown();
        }
    }

    /**
     * Applies the same agreement check as the other paths before starting the platform flow for
     * the given name.
     */
    private void thirdPartyLogin(String name) {
        if (!isAgreementChecked) {
            DialogUtils.showPrivacyPolicyDialog(AppLoginActivity.this, new DialogUtils.OnPrivacyPolicyDialogListener() {
                @Override
                public void onAgree() {
                    isAgreementChecked = true;
                    agreementCheck.setBackgroundResource(R.mipmap.checkbox_selected);
                    platLogin(name);
                }

                @Override
                public void onDisagree() {

                }
            });
        } else {
            platLogin(name);
        }
    }

    /**
     * The share service returns the platform user through the callback, which hands it to
     * thirdLogin.
     */
    private void platLogin(String platName) {
        iShareService.bindAccount(platName, new IThirdCallback() {
            @Override
            public void onGetThirdUserBean(ThirdUserBean bean) {
                thirdLogin(bean);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Expects a "phone" extra that contains a "+" and keeps the text from the "+" onward, for
        // example "Name +86" becomes "+86"; sendSmsCode later strips the "+" from it.
        if (resultCode == RESULT_OK) {
            String phone = intent.getStringExtra("phone");
            int plusSite = phone.indexOf("+");
            String temStr = phone.substring(plusSite);//+86
            tvPhone.setText(temStr);
        }
    }

    /**
     * AES-encrypts the openid and maps the share type to a server login type with the "app_"
     * prefix; for facebook it first logs out of the facebook session. Code 0 saves the user, code
     * -3 opens phone binding with the platform bean and closes this screen, and any other code
     * shows the server message.
     */
    private void thirdLogin(ThirdUserBean bean) {
        String aesOpenid = AesUtil.encryptAES(bean.getOpenid());
        String shareType = iShareService.getShareType(bean.getType());
        String type = null;
        if (TextUtils.equals(shareType, "wechat")) {
            type = "app_wechat";
        } else if (TextUtils.equals(shareType, "qq")) {
            type = "app_qq";
        } else if (TextUtils.equals(shareType, "weibo")) {
            type = "app_weibo";
        } else if (TextUtils.equals(shareType, "google")) {
            type = "app_google";
        } else if (TextUtils.equals(shareType, "facebook")) {
            iShareService.logoutFacebook();
            type = "app_facebook";
        }
        Log4a.e("AppLoginActivity", "sharesdklogin----------type = " + type);
        // Sends both the encrypted and the plain openid together with the mapped type.
        appthirdLoginCall = httpAPI.thirdLogin(BaseUrl.HTTP_HOST_LIVE + BaseUrl.TOKEN, "app", "password", type, aesOpenid, bean.getOpenid());
        appthirdLoginCall.enqueue(new BaseCallback<UserBean>() {
            @Override
            public void onSuccess(UserBean userBean) {
                LogUtils.e("user", userBean.toString());
                Log4a.e("AppLoginActivity", "sharesdklogin----------userBean.getCode() = " + userBean.getCode() + " userBean.getMsg() = " + userBean.getMsg());
                if (userBean.getCode() == 0) {
                    save(userBean);
                } else if (userBean.getCode() == -3) {
                    //跳转到绑定手机号界面
                    Intent intent = new Intent(getApplicationContext(), BindPhoneActivity.class);
                    intent.putExtra("bean", bean);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtil.showShort(userBean.getMsg());
                }
            }

            @Override
            public void onFail(String message) {
                Log4a.e("AppLoginActivity", "sharesdklogin----------onFail message = " + message);

            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the countdown whenever the screen is no longer visible.
        if (countDownUtils != null)
            countDownUtils.stopCountDown();
    }

    /**
     * Binds the views used by the password flow twice: once into the typed fields and once into
     * the View fields, and the View fields get the listeners that route to onViewClicked. All
     * other tappable views use onClick through this activity.
     */
    private void bindView(AppCompatActivity activity) {
        this.ivFinish = activity.findViewById(R.id.iv_finish);
        this.etAccount = activity.findViewById(R.id.et_account);
        this.etPassword = activity.findViewById(R.id.et_password);
        this.ivHideorshowPw = activity.findViewById(R.id.iv_hideorshow_pw);
        this.tvRegister = activity.findViewById(R.id.tv_register);
        this.tvForgetpw = activity.findViewById(R.id.tv_forgetpw);
        this.btnLogin = activity.findViewById(R.id.btn_login);


        mIvFinish = activity.findViewById(R.id.iv_finish);
        mIvHideorshowPw = activity.findViewById(R.id.iv_hideorshow_pw);
        mTvRegister = activity.findViewById(R.id.tv_register);
        mTvForgetpw = activity.findViewById(R.id.tv_forgetpw);
        mBtnLogin = activity.findViewById(R.id.btn_login);
        mIvFinish.setOnClickListener(view -> onViewClicked(view));
        mIvHideorshowPw.setOnClickListener(view -> onViewClicked(view));
        mTvRegister.setOnClickListener(view -> onViewClicked(view));
        mTvForgetpw.setOnClickListener(view -> onViewClicked(view));
        mBtnLogin.setOnClickListener(view -> onViewClicked(view));
    }

    /**
     * Holds the close button only as a target for the onViewClicked listener; the same applies to
     * the View fields below.
     */
    private View mIvFinish;

    private View mIvHideorshowPw;

    private View mTvRegister;

    private View mTvForgetpw;

    private View mBtnLogin;

    /**
     * Receives String events on the main thread. On "CountDownStop" it loads a new captcha and
     * clears the SMS code, so the next code needs a new captcha answer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCountStopEvent(String flag) {
        if ("CountDownStop".equals(flag)) {
            LogUtils.e("gggggg-----AppLoginActivity-----CountDownStop");
            getCaptchaImage();
            etAuthcode.setText(null);
        }

    }

    /**
     * In SMS mode the button needs the account, captcha and code fields to be non-empty, but does
     * not check that the captcha was passed; in password mode it needs the account and password.
     * Text is checked untrimmed, and the background drawable follows the enabled state.
     */
    private void resetBtnState() {
        boolean enable;
        if (llPassword.getVisibility() == View.GONE) {
            enable = StringUtils.isNotEmpty(etAccount.getText().toString()) && StringUtils.isNotEmpty(etRandomCode.getText().toString()) && StringUtils.isNotEmpty(etAuthcode.getText().toString());
        } else {
            enable = StringUtils.isNotEmpty(etAccount.getText().toString()) && StringUtils.isNotEmpty(etPassword.getText().toString());
        }

        btnLogin.setEnabled(enable);
        btnLogin.setBackground(getResources().getDrawable(enable ?
                R.drawable.shape_login : R.drawable.shape_login_disable));
    }

    /**
     * Wraps the current hint in a span that covers its full length, so 0.8 draws the hint at 80%
     * of the text size; it has to be applied again after every setHint.
     */
    private void resetEditTextHintSize(EditText editText, float persent) {
        SpannableString ss = new SpannableString(editText.getHint());
        ss.setSpan(new RelativeSizeSpan(persent), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(ss);
    }
}
