/*
 * Binds a phone number to a third-party social account (WeChat, QQ, Weibo, Google or Facebook)
 * whose profile arrives as a ThirdUserBean in the starting intent. The user passes a
 * four-character image captcha, which unlocks requesting an SMS code sent with the same random
 * UUID. The user then submits the phone number and SMS code together with the social openid. After
 * a successful bind, one of two paths runs. In security mode the social name and openid are stored
 * and a result is returned to the caller. Otherwise a token login is performed and the returned
 * credentials are saved.
 */
package com.dalverix.android.me.mvvm.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.business.encrypt.DesEncrypt;
import com.dalverix.android.common.business.encrypt.httpencrypt.AesUtil;
import com.dalverix.android.common.businessmodel.beans.ThirdUserBean;
import com.dalverix.android.common.businessmodel.http.entity.ThirdBindEntity;
import com.dalverix.android.common.businessmodel.http.jsonbean.BaseBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.CaptchaImageBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.UserBean;
import com.dalverix.android.common.http.BaseCallback;
import com.dalverix.android.common.http.BaseUrl;
import com.dalverix.android.common.http.HttpAPI;
import com.dalverix.android.common.http.RetrofitGenerator;
import com.dalverix.android.common.jumper.provider.IShareService;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.CountDownUtils;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.PreferenceManager;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.view.CustomDialog;
import com.dalverix.android.me.R;
import com.dalverix.android.me.utils.ClickControlUtil;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

import me.pqpo.librarylog4a.Log4a;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * @说明 绑定手机号
 */
public class BindPhoneActivity extends BaseActivity implements View.OnClickListener {

    //点击获取验证码后，访问后台的authcode
    private Call<BaseBean> getAuthcodeCall;
    private HttpAPI httpAPI;
    private Dialog loginDialog;
    private ImageView ivFinish;
    private LinearLayoutCompat llPhone;
    private AppCompatTextView tvPhone;
    private EditText etAccount;
    private EditText etAuthcode;
    private CountDownUtils countDownUtils;
    private TextView tvGetauthcode;
    private TextView tvBind;
    /**
     * Social profile read from the "bean" intent extra; getBind and thirdLogin read its type,
     * openid, nickname and icon.
     */
    private ThirdUserBean bean;
    /**
     * True when the caller only wants the binding done and a result returned; false (the default
     * when the extra is absent) makes a successful bind continue into thirdLogin.
     */
    private boolean isSecurity;

    private IShareService shareService;
    //图片验证码相关
    private String randomUUID;
    private EditText etRandomCode;
    private ImageView ivCheckRandomCode;
    private ImageView ivRandomCode;
    /**
     * Plain captcha answer decrypted from the captcha response; the typed code is compared against
     * it locally, so it stays null until the first captcha response arrives.
     */
    private String decodeVerifyCode;
    /**
     * Gate for the "get SMS code" button; set only by the captcha watcher on an exact
     * four-character match and cleared whenever a new captcha is requested.
     */
    private boolean randomCheckPass = false;

    @Override
    protected int layoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }


    /**
     * Order matters here: httpAPI, tvGetauthcode, ivCheckRandomCode and etRandomCode must all
     * exist before getCaptchaImage runs, because it uses each of them.
     */
    private void initView() {
        llPhone = findViewById(R.id.ll_phone);
        llPhone.setOnClickListener(this);
        tvPhone = findViewById(R.id.tv_phone);
        // The bean may be null if the extra is missing, and getBind dereferences it without a
        // check.
        bean = (ThirdUserBean) getIntent().getSerializableExtra("bean");
        isSecurity = getIntent().getBooleanExtra("isSecurity", false);
        ivFinish = findViewById(R.id.iv_finish);
        ivFinish.setOnClickListener(this);
        tvPhone = findViewById(R.id.tv_phone);
        etAccount = findViewById(R.id.et_account);
        etAuthcode = findViewById(R.id.et_authcode);
        tvGetauthcode = findViewById(R.id.tv_getauthcode);
        tvGetauthcode.setOnClickListener(this);
        tvBind = findViewById(R.id.tv_bind);
        //只有当账号和验证码同时填写的情况下，才是登录按钮可以点击
        tvBind.setOnClickListener(this);
        // Created before getCaptchaImage is first called further down, which uses it to send the
        // request.
        httpAPI = RetrofitGenerator.generator(HttpAPI.class);
        loginDialog = new CustomDialog(this).createLoadDialog(getString(R.string.loading), false);
        countDownUtils = new CountDownUtils(tvGetauthcode, getString(R.string.applogin_getauthcode), getString(R.string.applogin_getauthcode_again),
                R.drawable.bg_applogin_getauthcode, R.drawable.bg_applogin_getauthcode, this, true, true);
        // The bind button starts disabled; the two watchers below re-enable it only when both the
        // phone and SMS code fields hold non-blank text.
        tvBind.setEnabled(false);
        tvBind.setBackground(getResources().getDrawable(R.drawable.shape_login_disable));
        // Mirrors the SMS-code watcher below: each checks its own new text plus the other field,
        // so editing either one re-evaluates the same condition.
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString().trim()) && !TextUtils.isEmpty(etAuthcode.getText().toString().trim())) {
                    tvBind.setEnabled(true);
                    tvBind.setBackground(getResources().getDrawable(R.drawable.shape_login));
                } else {
                    tvBind.setEnabled(false);
                    tvBind.setBackground(getResources().getDrawable(R.drawable.shape_login_disable));
                }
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
                if (!TextUtils.isEmpty(s.toString().trim()) && !TextUtils.isEmpty(etAccount.getText().toString().trim())) {
                    tvBind.setEnabled(true);
                    tvBind.setBackground(getResources().getDrawable(R.drawable.shape_login));
                } else {
                    tvBind.setEnabled(false);
                    tvBind.setBackground(getResources().getDrawable(R.drawable.shape_login_disable));
                }
            }
        });
        // Looked up by route path; getBind and thirdLogin use it to turn bean.getType() into one
        // of the platform strings compared below.
        shareService = (IShareService) ARouter.getInstance().build("/shell/ShareImplService").navigation();
        //图片验证码---------------------------------------------------------------------------------------------
        etRandomCode = findViewById(R.id.et_randomcode);
        ivCheckRandomCode = findViewById(R.id.iv_check_randomcode);
        ivRandomCode = findViewById(R.id.iv_randomcode);
        ivRandomCode.setOnClickListener(this);
        // Runs before the captcha watcher is attached, so the setText(null) inside it does not
        // trigger that watcher on the first load.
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
                String randomCod = s.toString().trim();
                // The check runs only when the field is non-blank and a captcha answer has been
                // received.
                if (!TextUtils.isEmpty(randomCod) && !TextUtils.isEmpty(decodeVerifyCode)) {
                    // Only exactly four characters are compared; for example, three characters
                    // "ab3" clear the pass flag and the tick icon.
                    if (randomCod.length() == 4) {
                        // Case-insensitive match: if the answer is "aB3x", typing "AB3X"
                        // lowercases both sides to "ab3x" and passes.
                        if (randomCod.toLowerCase().equals(decodeVerifyCode.trim().toLowerCase())) {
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
            }
        });
        tvGetauthcode.setTextColor(getResources().getColor(R.color.new_colorBlack30));
    }

    //用新的randomUUID获取图片验证码
    private void getCaptchaImage() {
        // Clears any old answer so a match against the previous captcha cannot carry over to the
        // new one.
        etRandomCode.setText(null);
        randomCheckPass = false;
        tvGetauthcode.setTextColor(getResources().getColor(R.color.new_colorBlack30));
        ivCheckRandomCode.setImageResource(R.color.transparent);
        // A new UUID is generated for every captcha; the same value is later sent with the SMS
        // request so the server can pair the answer with this image.
        randomUUID = UUID.randomUUID().toString();
        httpAPI.getCaptchaImage(BaseUrl.HTTP_HOST_LIVE + BaseUrl.GET_CAPTCHAIMAGE, randomUUID).enqueue(new BaseCallback<BaseBean<CaptchaImageBean>>() {
            @Override
            public void onSuccess(BaseBean<CaptchaImageBean> bean) {
                if (bean != null && bean.getData() != null) {
                    String verifyCode = bean.getData().getVerifyCode();
                    // The response carries the answer in encrypted form; it is decrypted here for
                    // the local match in the captcha watcher.
                    decodeVerifyCode = DesEncrypt.decrypt(verifyCode);
                    // The image arrives as a string and is converted to a Bitmap before display.
                    Bitmap stringtoBitmap = DataCastUtil.stringToBitmap(bean.getData().getImg());
                    ivRandomCode.setImageBitmap(stringtoBitmap);
                }
            }

            // On failure the previous image and answer stay in place, but randomUUID has already
            // been replaced.
            @Override
            public void onFail(String errorMessage) {

            }
        });
    }

    /**
     * Sends the SMS code request using the area code from tvPhone without its first character; for
     * example, "+86" is sent as "86". The phone number, the fixed purpose "register", the current
     * captcha UUID and the typed captcha are sent with it.
     */
    private void afterClickGetAuthcode() {
        //去掉区号前的+号
        String areaCode = tvPhone.getText().toString().substring(1);
        String phone = etAccount.getText().toString().trim();
        String randomCod = etRandomCode.getText().toString().trim();
        if (CommonUtils.isEmpty(phone)) {
            ToastUtil.showShort(getString(R.string.adviceactivity_fill_phone));
            return;
        }
        // Built before the countdown starts; if the phone is blank the method has already
        // returned, so no countdown runs.
        getAuthcodeCall = httpAPI.sendSmsCode(BaseUrl.HTTP_HOST_LIVE + BaseUrl.SEND_SMS_CODE,
                areaCode, phone, "register",
                randomUUID, randomCod);
        //先得到CountDown的效果，然后发送请求
        countDownUtils.saveCountdownTime();
        // The countdown starts before the response arrives, which keeps the button from being
        // pressed again while the request is pending.
        countDownUtils.beginwork();
        getAuthcodeCall.enqueue(new BaseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Code 0 means the SMS was sent; the running countdown is the only feedback.
                if (baseBean.getCode() == 0) {
                    //不用吐丝，有countDownUtils显示防止重复点击就好了
                } else {
                    // Any other code stops the countdown so the user can retry at once, and the
                    // server message is shown.
                    if (countDownUtils != null) {
                        countDownUtils.stopCountDown();
                    }
                    ToastUtil.showShort(baseBean.getMsg());
                }
            }

            // A network failure also stops the countdown, but no message is shown.
            @Override
            public void onFail(String errorMessage) {
                if (countDownUtils != null) {
                    countDownUtils.stopCountDown();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_phone) {
            Intent intent = new Intent(getApplicationContext(), AreaActivity.class);
            startActivityForResult(intent, 0);
        } else if (id == R.id.tv_getauthcode) {
            // Requires both the shared click throttle and a passed captcha; afterClick is called
            // even when afterClickGetAuthcode returns early on a blank phone.
            if (ClickControlUtil.isCanClick && randomCheckPass) {
                afterClickGetAuthcode();
                ClickControlUtil.afterClick();
            }
        } else if (id == R.id.iv_randomcode) {
            // Tapping the captcha image fetches a new one, under the same click throttle.
            if (ClickControlUtil.isCanClick) {
                getCaptchaImage();
                ClickControlUtil.afterClick();
            }
        } else if (id == R.id.tv_bind) {
            // Not throttled, so repeated taps can send repeated bind requests.
            getBind();
        } else if (id == R.id.iv_finish) {
            finish();
        }
    }

    /**
     * Handles the area picker started with request code 0; requestCode is not checked, so any
     * RESULT_OK result is treated as a picked area.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //RESULT_OK是activity提供的常量，值为-1
        if (resultCode == RESULT_OK) {
            String phone = data.getStringExtra("phone");
            // Keeps the text from "+" onward; for example, an extra of "China +86" yields "+86"
            // for tvPhone.
            String areaCode = phone.substring(phone.indexOf("+"));
            tvPhone.setText(areaCode);
        }
    }

    /**
     * Validates the two fields, builds a ThirdBindEntity for the bean's platform and posts it. On
     * success it either logs in or returns the result, depending on isSecurity.
     */
    private void getBind() {
        if (CommonUtils.isEmpty(etAccount.getText().toString().trim())) {
            ToastUtil.showShort(getString(R.string.adviceactivity_fill_phone));
            return;
        }
        if (CommonUtils.isEmpty(etAuthcode.getText().toString().trim())) {
            ToastUtil.showShort(getString(R.string.applogin_hint_authcode));
            return;
        }
        // The platform string picks which openid field and user-info block to fill; a type
        // matching none of the five branches sends only phone, code and client type.
        String shareType = shareService.getShareType(bean.getType());
        ThirdBindEntity thirdBindEntity = new ThirdBindEntity();
        thirdBindEntity.setPhone(etAccount.getText().toString().trim());
        thirdBindEntity.setCode(etAuthcode.getText().toString().trim());
        thirdBindEntity.setClientType("app");
        if (TextUtils.equals(shareType, "wechat")) {
            thirdBindEntity.setRegisterType("wechat");
            thirdBindEntity.setWxOpenid(bean.getOpenid());
            ThirdBindEntity.WechatUserInfoBean wechatUserInfoBean = new ThirdBindEntity.WechatUserInfoBean();
            wechatUserInfoBean.setOpenid(bean.getOpenid());
            wechatUserInfoBean.setNickname(bean.getNickname());
            wechatUserInfoBean.setHeadimgurl(bean.getIcon());
            thirdBindEntity.setWechatUserInfo(wechatUserInfoBean);
        } else if (TextUtils.equals(shareType, "qq")) {
            thirdBindEntity.setRegisterType("qq");
            thirdBindEntity.setQqOpenid(bean.getOpenid());
            ThirdBindEntity.QqUserInfoBean qqUserInfoBean = new ThirdBindEntity.QqUserInfoBean();
            qqUserInfoBean.setOpenid(bean.getOpenid());
            qqUserInfoBean.setNickname(bean.getNickname());
            qqUserInfoBean.setHeadimgurl(bean.getIcon());
            thirdBindEntity.setQqUserInfo(qqUserInfoBean);
        } else if (TextUtils.equals(shareType, "weibo")) {
            thirdBindEntity.setRegisterType("weibo");
            thirdBindEntity.setWbOpenid(bean.getOpenid());
            ThirdBindEntity.WeiBoUserInfoBean weiBoUserInfoBean = new ThirdBindEntity.WeiBoUserInfoBean();
            weiBoUserInfoBean.setOpenid(bean.getOpenid());
            weiBoUserInfoBean.setNickname(bean.getNickname());
            weiBoUserInfoBean.setHeadimgurl(bean.getIcon());
            thirdBindEntity.setWeiBoUserInfo(weiBoUserInfoBean);
        } else if (TextUtils.equals(shareType, "google")) {
            thirdBindEntity.setRegisterType("google");
            thirdBindEntity.setGoogleOpenid(bean.getOpenid());
            ThirdBindEntity.GoogleUserInfoBean googleUserInfoBean = new ThirdBindEntity.GoogleUserInfoBean();
            googleUserInfoBean.setOpenid(bean.getOpenid());
            googleUserInfoBean.setNickname(bean.getNickname());
            googleUserInfoBean.setHeadimgurl(bean.getIcon());
            thirdBindEntity.setGoogleUserInfo(googleUserInfoBean);
        } else if (TextUtils.equals(shareType, "facebook")) {
            thirdBindEntity.setRegisterType("facebook");
            thirdBindEntity.setFaceBookOpenid(bean.getOpenid());
            ThirdBindEntity.FaceBookUserInfoBean faceBookUserInfoBean = new ThirdBindEntity.FaceBookUserInfoBean();
            faceBookUserInfoBean.setOpenid(bean.getOpenid());
            faceBookUserInfoBean.setNickname(bean.getNickname());
            faceBookUserInfoBean.setHeadimgurl(bean.getIcon());
            thirdBindEntity.setFaceBookUserInfo(faceBookUserInfoBean);
        }
        // shareType is captured by the callback, so the same platform string decides which
        // preferences to write after the bind.
        httpAPI.thirdBind(BaseUrl.HTTP_HOST_LIVE + BaseUrl.THIRD_BIND, thirdBindEntity).enqueue(new BaseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean tokenBean) {
                LogUtils.e("test");
                if (tokenBean.getCode() == 0) {//成功绑定
                    try {
                        // The UnsupportedEncodingException catch exists for thirdLogin, which
                        // declares it.
                        if (!isSecurity) {//除了绑定手机还要登陆
                            thirdLogin(bean);
                        } else {
                            if (TextUtils.equals(shareType, "wechat")) {
                                PreferenceManager.getInstance().setCurrentUserWxOpenid(bean.getOpenid());
                                PreferenceManager.getInstance().setCurrentUserWxName(bean.getNickname());
                            } else if (TextUtils.equals(shareType, "qq")) {
                                PreferenceManager.getInstance().setCurrentUserQqOpenid(bean.getOpenid());
                                PreferenceManager.getInstance().setCurrentUserQqName(bean.getNickname());
                            } else if (TextUtils.equals(shareType, "weibo")) {
                                PreferenceManager.getInstance().setCurrentUserWbOpenid(bean.getOpenid());
                                PreferenceManager.getInstance().setCurrentUserWbName(bean.getNickname());
                            } else if (TextUtils.equals(shareType, "google")) {
                                PreferenceManager.getInstance().setCurrentUserGooglePlusOpenid(bean.getOpenid());
                                PreferenceManager.getInstance().setCurrentUserGooglePlusName(bean.getNickname());
                            } else if (TextUtils.equals(shareType, "facebook")) {
                                PreferenceManager.getInstance().setCurrentUserFaceBookOpenid(bean.getOpenid());
                                PreferenceManager.getInstance().setCurrentUserFaceBookName(bean.getNickname());
                            }
                            // Returns the nickname and raw bean type to the caller, which can then
                            // show the newly bound account.
                            Intent intent = new Intent();
                            intent.putExtra("nickname", bean.getNickname());
                            intent.putExtra("type", bean.getType());
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A non-zero bind code shows the server message and leaves the screen open for
                    // another attempt.
                    ToastUtil.showShort(tokenBean.getMsg());
                }
            }

            @Override
            public void onFail(String errorMessage) {
                LogUtils.e("test");
            }
        });
    }

    //先去后台登陆
    private void thirdLogin(ThirdUserBean bean) throws UnsupportedEncodingException {
        //对openid进行加密，发送到后台进行登陆
        String aesOpenid = AesUtil.encryptAES(bean.getOpenid());
        // Maps the platform to the login type sent to the token endpoint; an unmatched platform
        // sends a null type.
        String shareType = shareService.getShareType(bean.getType());
        String type = null;
        if (TextUtils.equals(shareType, "wechat")) {
            type = "app_wechat";//微信
        } else if (TextUtils.equals(shareType, "qq")) {
            type = "app_qq";//qq
        } else if (TextUtils.equals(shareType, "weibo")) {
            type = "app_weibo";//微博
        } else if (TextUtils.equals(shareType, "google")) {
            type = "app_google";//谷歌
        } else if (TextUtils.equals(shareType, "facebook")) {
            // The Facebook branch is the only one that logs out of the Facebook session before
            // logging in.
            shareService.logoutFacebook();
            type = "app_facebook";//facebook
        }
        Log4a.e("BindPhoneActivity", "sharesdklogin----------type = " + type);
        // Sends the encrypted openid along with the raw openid; the callback captures the bean
        // parameter for logging and for re-launching this screen.
        httpAPI.thirdLogin(BaseUrl.HTTP_HOST_LIVE + BaseUrl.TOKEN, "app", "password", type, aesOpenid, bean.getOpenid()).enqueue(new BaseCallback<UserBean>() {
            @Override
            public void onSuccess(UserBean userBean) {
                LogUtils.e("user", bean.toString());
                Log4a.e("BindPhoneActivity", "sharesdklogin----------userBean.getCode() = " + userBean.getCode() + " userBean.getMsg() = " + userBean.getMsg());
                // Code 0 saves the credentials and finishes; because 0 is not -3, the else branch
                // below then also shows the server message.
                if (userBean.getCode() == 0) {
                    save(userBean);
                }
                // Code -3 opens a new BindPhoneActivity with the same bean but no isSecurity
                // extra, so that instance also logs in after binding.
                if (userBean.getCode() == -3) {//未绑定，跳转到绑定页面
                    Intent intent = new Intent(getApplicationContext(), BindPhoneActivity.class);
                    intent.putExtra("bean", bean);
                    startActivity(intent);
                } else {
                    ToastUtil.showShort(userBean.getMsg());
                }
            }

            @Override
            public void onFail(String errorMessage) {
                Log4a.e("BindPhoneActivity", "sharesdklogin----------onFail message = " + errorMessage);
                //不用吐丝
            }
        });

    }


    /**
     * Stores the logged-in user's name, nickname, avatar, access and refresh tokens and id, then
     * closes the screen.
     */
    private void save(UserBean userBean) {
        PreferenceManager.getInstance().setCurrentUserName(userBean.getUsername());
        PreferenceManager.getInstance().setCurrentUserNick(userBean.getNickname());
        PreferenceManager.getInstance().setCurrentUserAvatar(userBean.getAvatar());
        PreferenceManager.getInstance().setCurrentToken(userBean.getAccess_token());
        PreferenceManager.getInstance().setRefreshToken(userBean.getRefresh_token());
        // The numeric id is stored as a string by concatenating it with "".
        PreferenceManager.getInstance().setCurrentUserId(userBean.getUser_id() + "");
        finish();
    }


    /**
     * Stopping the countdown when the screen leaves the foreground keeps it from running on while
     * the screen is hidden.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (countDownUtils != null) {
            countDownUtils.stopCountDown();
        }
    }

    /**
     * Receives plain String events on the main thread; only the exact text "CountDownStop" is
     * acted on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCountStopEvent(String countStopEvent) {
        if ("CountDownStop".equals(countStopEvent)) {
            LogUtils.e("gggggg-----BindPhoneActivity-----CountDownStop");
            // When a countdown ends, the captcha is replaced, so a further SMS request needs a
            // fresh captcha answer.
            getCaptchaImage();
            // Clearing the SMS code makes its watcher disable the bind button again.
            etAuthcode.setText(null);
        }
    }


}
