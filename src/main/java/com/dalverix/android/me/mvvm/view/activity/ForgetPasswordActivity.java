/*
 * Runs the phone-verification step of password recovery in four parts: a picture captcha fetched
 * under a fresh UUID, a local check of the typed captcha against the decrypted answer, an SMS-code
 * request that needs that check to pass, and a server check of the phone and SMS code. The steps
 * share state through fields: getCaptchaImage sets randomUUID and decodeVerifyCode, the captcha
 * watcher sets randomCheckPass, and sendSmsCode sends randomUUID back with the typed captcha. The
 * submit button is enabled only while all three inputs are filled. The area code comes back from
 * AreaActivity through onActivityResult.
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

import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.business.encrypt.DesEncrypt;
import com.dalverix.android.common.businessmodel.http.entity.PassWordValidateEntity;
import com.dalverix.android.common.businessmodel.http.jsonbean.BaseBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.CaptchaImageBean;
import com.dalverix.android.common.http.BaseCallback;
import com.dalverix.android.common.http.BaseUrl;
import com.dalverix.android.common.http.HttpAPI;
import com.dalverix.android.common.http.RetrofitGenerator;
import com.dalverix.android.common.utils.CountDownUtils;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.view.CustomDialog;
import com.dalverix.android.me.R;
import com.dalverix.android.me.databinding.ActivityForgetpasswordBinding;
import com.dalverix.android.me.utils.ClickControlUtil;

import java.util.UUID;

/**
 * 忘记密码, first step: the member proves the phone number with the picture captcha and an SMS
 * code. Once the server accepts the code, ResetPwActivity takes the new password with the same
 * "entity".
 */
public class ForgetPasswordActivity extends BaseActivity {

    // Shown until another area is picked in AreaActivity.
    private static final String DEFAULT_AREA_CODE = "+86";

    private ActivityForgetpasswordBinding binding;
    private HttpAPI httpAPI;
    private CountDownUtils countDownUtils;
    private Dialog dialog;
    /**
     * This is the key of the current captcha. It is sent with the image request and again with the
     * SMS request, and a new one is made for each image.
     */
    private String randomUUID;
    /**
     * This is the answer to the current captcha, decrypted from the image response. It stays null
     * until the first image arrives.
     */
    private String decodeVerifyCode;
    /**
     * Only the captcha watcher sets this to true, and getCaptchaImage resets it; it gates the
     * send-code tap.
     */
    private boolean randomCheckPass;

    @Override
    protected int layoutId() {
        return 0;
    }

    @Override
    protected View layoutView() {
        binding = ActivityForgetpasswordBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        httpAPI = RetrofitGenerator.generator(HttpAPI.class);
        dialog = new CustomDialog(this).createLoadDialog(getString(R.string.loading), false);
        // Binds the countdown to the send-code text with its first and retry labels; sendSmsCode
        // starts it, and a failed or refused request stops it.
        countDownUtils = new CountDownUtils(binding.tvGetauthcode,
                getString(R.string.applogin_getauthcode),
                getString(R.string.applogin_getauthcode_again),
                R.drawable.bg_applogin_getauthcode,
                R.drawable.bg_applogin_getauthcode, this, true, true);

        binding.ivFinish.setOnClickListener(v -> finish());
        // The request code is 0, but onActivityResult checks only resultCode and the returned
        // "phone" extra.
        binding.llPhone.setOnClickListener(v ->
                startActivityForResult(new Intent(getApplicationContext(), AreaActivity.class), 0));
        binding.ivRandomcode.setOnClickListener(v -> {
            // The shared ClickControlUtil flag guards against rapid repeat taps, and afterClick is
            // called after every accepted tap.
            if (ClickControlUtil.isCanClick) {
                getCaptchaImage();
                ClickControlUtil.afterClick();
            }
        });
        binding.tvGetauthcode.setOnClickListener(v -> {
            // Besides the tap guard, the SMS request needs randomCheckPass, so taps do nothing
            // until the typed captcha matches.
            if (ClickControlUtil.isCanClick && randomCheckPass) {
                sendSmsCode();
                ClickControlUtil.afterClick();
            }
        });
        binding.btnFindpw.setOnClickListener(v -> {
            if (ClickControlUtil.isCanClick) {
                validate();
                ClickControlUtil.afterClick();
            }
        });

        // One watcher, shared by the phone and SMS-code fields, only recomputes the button; the
        // captcha field has its own watcher because it also re-checks the captcha.
        TextWatcher watcher = new TextWatcher() {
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
        };
        binding.etAccount.addTextChangedListener(watcher);
        binding.etAuthcode.addTextChangedListener(watcher);
        binding.etRandomcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The SMS code can be asked for only once the four captcha characters match.
                String inputStr = s.toString().trim();
                // A captcha is judged only at exactly that length and only once an answer has
                // arrived, with case ignored. For example, "ab3K" typed against the answer "AB3k"
                // passes, while three or five characters hide the mark and clear the flag.
                if (inputStr.length() == 4 && !TextUtils.isEmpty(decodeVerifyCode)) {
                    randomCheckPass = inputStr.equalsIgnoreCase(decodeVerifyCode.trim());
                    binding.ivCheckRandomcode.setImageResource(randomCheckPass
                            ? R.mipmap.icon_check_random_true : R.mipmap.icon_check_random_false);
                } else {
                    randomCheckPass = false;
                    // A transparent color resource set as the image hides the check mark.
                    binding.ivCheckRandomcode.setImageResource(R.color.transparent);
                }
                binding.tvGetauthcode.setTextColor(getResources().getColor(randomCheckPass
                        ? R.color.new_text_code : R.color.new_colorBlack30));
                resetBtnState();
            }
        });
        // The send-code text starts grey because no captcha has been checked yet.
        binding.tvGetauthcode.setTextColor(getResources().getColor(R.color.new_colorBlack30));
        // Any area already shown is kept, and the default is used only when the view is empty.
        if (TextUtils.isEmpty(binding.tvPhone.getText())) {
            binding.tvPhone.setText(DEFAULT_AREA_CODE);
        }
        resetBtnState();
        // Loads the first captcha, which also clears the captcha field and resets randomCheckPass.
        getCaptchaImage();
    }

    private void resetBtnState() {
        // Only emptiness is tested here, so a wrong captcha or SMS code still enables the button.
        boolean enable = StringUtils.isNotEmpty(binding.etAccount.getText().toString())
                && StringUtils.isNotEmpty(binding.etRandomcode.getText().toString())
                && StringUtils.isNotEmpty(binding.etAuthcode.getText().toString());
        binding.btnFindpw.setEnabled(enable);
        binding.btnFindpw.setBackground(getResources().getDrawable(enable ? R.drawable.shape_login : R.drawable.shape_login_disable));
    }

    private void getCaptchaImage() {
        // Clearing the field fires the captcha watcher, which hides the old mark and greys the
        // send-code text.
        binding.etRandomcode.setText(null);
        randomCheckPass = false;
        // A new key is made for every request, and the server pairs it with the image it returns;
        // sendSmsCode later sends the same key.
        randomUUID = UUID.randomUUID().toString();
        httpAPI.getCaptchaImage(BaseUrl.HTTP_HOST_LIVE + BaseUrl.GET_CAPTCHAIMAGE, randomUUID).enqueue(new BaseCallback<BaseBean<CaptchaImageBean>>() {
            @Override
            public void onSuccess(BaseBean<CaptchaImageBean> response) {
                if (response != null && response.getData() != null) {
                    // The answer arrives encrypted. It is decrypted here and kept for the local
                    // comparison in the captcha watcher.
                    decodeVerifyCode = DesEncrypt.decrypt(response.getData().getVerifyCode());
                    Bitmap bitmap = DataCastUtil.stringToBitmap(response.getData().getImg());
                    binding.ivRandomcode.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onFail(String message) {
            }
        });
    }

    private void sendSmsCode() {
        String phone = binding.etAccount.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort(getString(R.string.adviceactivity_fill_phone));
            return;
        }
        // The area code is shown as "+86".
        String areaText = binding.tvPhone.getText().toString();
        // A leading "+" is dropped, so "+86" is sent as "86"; text without a "+" is sent
        // unchanged.
        String areaCode = areaText.startsWith("+") ? areaText.substring(1) : areaText;
        String captcha = binding.etRandomcode.getText().toString().trim();
        // The countdown starts before the reply comes. A non-zero reply code or a failed request
        // stops it, so the user can ask again.
        countDownUtils.saveCountdownTime();
        countDownUtils.beginwork();
        // randomUUID and the typed captcha go along with the phone, pairing this request with the
        // image the user answered.
        httpAPI.sendSmsCode(BaseUrl.HTTP_HOST_LIVE + BaseUrl.SEND_SMS_CODE, areaCode, phone, "findPassword", randomUUID, captcha)
                .enqueue(new BaseCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean response) {
                        // Code 0 means the request was accepted, so nothing changes. Any other
                        // code stops the countdown and shows the server's message.
                        if (response.getCode() != 0) {
                            countDownUtils.stopCountDown();
                            ToastUtil.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        countDownUtils.stopCountDown();
                    }
                });
    }

    /**
     * Sends the phone number and SMS code to the server; on acceptance the new password is asked
     * for.
     */
    private void validate() {
        String phone = binding.etAccount.getText().toString().trim();
        // The SMS code is not checked for emptiness here because resetBtnState already requires it
        // before the button is enabled.
        String code = binding.etAuthcode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort(getString(R.string.adviceactivity_fill_phone));
            return;
        }
        PassWordValidateEntity entity = new PassWordValidateEntity();
        entity.setMobile(phone);
        entity.setCode(code);
        dialog.show();
        httpAPI.passwordValidate(BaseUrl.HTTP_HOST_LIVE + BaseUrl.PASSWORD_VALIDATE, entity).enqueue(new BaseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                dialog.dismiss();
                // Only on code 0 is the entity, which holds the phone and code, passed on. This
                // screen then finishes, so pressing back does not return to it.
                if (response.getCode() == 0) {
                    Intent intent = new Intent(ForgetPasswordActivity.this, ResetPwActivity.class);
                    // Because the entity travels as an Intent extra, PassWordValidateEntity must
                    // be Serializable or Parcelable.
                    intent.putExtra("entity", entity);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtil.showShort(response.getMsg());
                }
            }

            @Override
            public void onFail(String message) {
                dialog.dismiss();
                ToastUtil.showShort(message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The result is ignored when the area screen was cancelled or returned no data.
        if (resultCode == RESULT_OK && intent != null) {
            String phone = intent.getStringExtra("phone");
            if (phone != null && phone.contains("+")) {
                // The text is kept from the first "+" onward, so "China +86" shows as "+86".
                // Values without a "+" leave the area unchanged.
                binding.tvPhone.setText(phone.substring(phone.indexOf("+")));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops any running countdown before the activity goes away.
        if (countDownUtils != null) {
            countDownUtils.stopCountDown();
        }
        super.onDestroy();
    }
}
