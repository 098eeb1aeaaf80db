/*
 * Shows one screen in two modes, chosen by the boolean intent extra "isSet": setting a first
 * password, or changing an existing one. In set mode, the current-password row and the
 * forgot-password link are hidden. The submit button is enabled once both new-password fields are
 * non-blank. In change mode, all three fields must be non-blank. On submit, the inputs are
 * validated and AES-encrypted, then sent with a bearer token from PreferenceManager to the set or
 * change endpoint. A response code of 0 returns RESULT_OK to the caller and finishes. Each eye
 * icon toggles masking on its own field.
 */
package com.dalverix.android.me.mvvm.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.business.encrypt.httpencrypt.AesUtil;
import com.dalverix.android.common.businessmodel.http.entity.PasswordEntity;
import com.dalverix.android.common.businessmodel.http.jsonbean.BaseBean;
import com.dalverix.android.common.http.BaseCallback;
import com.dalverix.android.common.http.BaseUrl;
import com.dalverix.android.common.http.HttpAPI;
import com.dalverix.android.common.http.RetrofitGenerator;
import com.dalverix.android.common.utils.PreferenceManager;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.view.CustomDialog;
import com.dalverix.android.me.R;

import retrofit2.Call;

/**
 * 修改密码界面
 */

public class SetAlterActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvActionbarTitle;

    private EditText etPassword;
    private ImageView ivPassEye;
    private AppCompatTextView tvForgetpw;
    private EditText etNewPasswd;
    private ImageView ivNewPasswdEye;
    private EditText etNewPasswd2;
    private ImageView ivNewPassEye2;
    private TextView btnLogin;

    private Dialog dialog;
    private ImageView ivActionbarLeft;
    private LinearLayoutCompat llPassword;

    private HttpAPI httpAPI;
    /**
     * Read once in initView; the text watchers and btn() read it later to decide which fields are
     * required and which endpoint to call.
     */
    private boolean isSet;

    @Override
    protected int layoutId() {
        return R.layout.activity_set_alter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        httpAPI = RetrofitGenerator.generator(HttpAPI.class);
        dialog = new CustomDialog(this).createLoadDialog(getString(R.string.loading), false);
        btnLogin = findViewById(R.id.btn_login);
        btnLogin.setOnClickListener(this);
        llPassword = findViewById(R.id.ll_password);
        ivActionbarLeft = findViewById(R.id.iv_actionbar_left);
        ivActionbarLeft.setOnClickListener(this);
        ivActionbarLeft.setVisibility(View.VISIBLE);
        tvActionbarTitle = findViewById(R.id.tv_actionbar_title);
        etPassword = findViewById(R.id.et_password);
        ivPassEye = findViewById(R.id.iv_pass_eye);
        ivPassEye.setOnClickListener(this);
        tvForgetpw = findViewById(R.id.tv_forgetpw);
        tvForgetpw.setOnClickListener(this);
        etNewPasswd = findViewById(R.id.et_new_passwd);
        ivNewPasswdEye = findViewById(R.id.iv_new_passwd_eye);
        ivNewPasswdEye.setOnClickListener(this);
        etNewPasswd2 = findViewById(R.id.et_new_passwd2);
        ivNewPassEye2 = findViewById(R.id.iv_new_pass_eye2);
        ivNewPassEye2.setOnClickListener(this);
        // Defaults to false, so a launch without the extra opens in change mode.
        isSet = getIntent().getBooleanExtra("isSet", false);
        if (isSet) {
            tvActionbarTitle.setText(getString(R.string.security_set_password));
            llPassword.setVisibility(View.GONE);
            tvForgetpw.setVisibility(View.GONE);
            btnLogin.setText(getString(R.string.forget_confirm_set));
        } else {
            tvActionbarTitle.setText(getString(R.string.security_update_password));
            btnLogin.setText(getString(R.string.forget_confirm_update));
            llPassword.setVisibility(View.VISIBLE);
            tvForgetpw.setVisibility(View.VISIBLE);
        }
        // Disabled before any watcher is attached; it becomes enabled only through the watchers
        // below.
        disableLoginBtn();
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This watcher does not check isSet; in set mode its row is GONE, so typing does
                // not reach it.
                if (!TextUtils.isEmpty(s.toString().trim()) && !TextUtils.isEmpty(etNewPasswd.getText().toString().trim()) && !TextUtils.isEmpty(etNewPasswd2.getText().toString().trim())) {
                    enableLoginBtn();
                } else {
                    disableLoginBtn();
                }
            }
        });
        etNewPasswd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: in set mode, new="abc" and confirm="abc" enable the button even with
                // the current field empty; in change mode, the same input keeps it disabled until
                // the current field is filled.
                if (isSet) {
                    if (!TextUtils.isEmpty(s.toString().trim())  && !TextUtils.isEmpty(etNewPasswd2.getText().toString().trim())) {
                        enableLoginBtn();
                    } else {
                        disableLoginBtn();
                    }
                } else {
                    if (!TextUtils.isEmpty(s.toString().trim()) && !TextUtils.isEmpty(etPassword.getText().toString().trim()) && !TextUtils.isEmpty(etNewPasswd2.getText().toString().trim())) {
                        enableLoginBtn();
                    } else {
                        disableLoginBtn();
                    }
                }
            }
        });
        etNewPasswd2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the new-password watcher, evaluated from the confirmation field's
                // side, so the order in which the fields are filled does not matter.
                if (isSet) {
                    if (!TextUtils.isEmpty(s.toString().trim()) && !TextUtils.isEmpty(etNewPasswd.getText().toString().trim())) {
                        enableLoginBtn();
                    } else {
                        disableLoginBtn();
                    }
                } else {
                    if (!TextUtils.isEmpty(s.toString().trim()) && !TextUtils.isEmpty(etPassword.getText().toString().trim()) && !TextUtils.isEmpty(etNewPasswd.getText().toString().trim())) {
                        enableLoginBtn();
                    } else {
                        disableLoginBtn();
                    }

                }
            }
        });
    }

    /**
     * Enabled state and background are always changed together, so the look matches clickability.
     */
    private void disableLoginBtn() {
        btnLogin.setEnabled(false);
        btnLogin.setBackground(getResources().getDrawable(R.drawable.shape_bg_empty_false));
    }

    private void enableLoginBtn() {
        btnLogin.setEnabled(true);
        btnLogin.setBackground(getResources().getDrawable(R.drawable.shape_bg_empty_add));
    }

    @Override
    public void onClick(View v) {
        // Single dispatcher for all listeners registered in initView, keyed by view id.
        int id = v.getId();
        if (id == R.id.iv_actionbar_left) {
            finish();
        } else if (id == R.id.iv_pass_eye) {
            passEye(etPassword, ivPassEye);
        } else if (id == R.id.iv_new_passwd_eye) {
            passEye(etNewPasswd, ivNewPasswdEye);
        } else if (id == R.id.iv_new_pass_eye2) {
            passEye(etNewPasswd2, ivNewPassEye2);
        } else if (id == R.id.tv_forgetpw) {
            // Opens the recovery screen without finishing this one, so returning comes back here.
            startActivity(new Intent(this, ForgetPasswordActivity.class));
        } else if (id == R.id.btn_login) {
            btn();
        }
    }

    /**
     * 密码是否可视
     */
    private void passEye(EditText etpassword, ImageView ivPasswordEye) {
        // Same toggle as in the reset screen: an exact TEXT|PASSWORD type becomes visible, and
        // anything else becomes masked. The cursor is then moved to the end of the trimmed text.
        if (etpassword.getInputType() != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            etpassword.setInputType((InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
            ivPasswordEye.setImageResource(R.mipmap.ic_pass_false);
            etpassword.setSelection(etpassword.getText().toString().trim().length());
        } else {
            etpassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            ivPasswordEye.setImageResource(R.mipmap.ic_pass_true);
            etpassword.setSelection(etpassword.getText().toString().trim().length());
        }
    }

    private void btn() {
        String password = etPassword.getText().toString().trim();
        String newPasswd = etNewPasswd.getText().toString().trim();
        String newPasswd2 = etNewPasswd2.getText().toString().trim();
        // The current password is required only in change mode; in set mode its field is ignored.
        if (!isSet && TextUtils.isEmpty(password)) {
            ToastUtil.showShort(R.string.setalter_enter_current_password);
            return;
        }
        if (TextUtils.isEmpty(etNewPasswd.getText().toString().trim())) {
            ToastUtil.showShort(R.string.setalter_enter_new_password);
            return;
        }
        if (TextUtils.isEmpty(etNewPasswd2.getText().toString().trim())) {
            ToastUtil.showShort(R.string.setalter_enter_new_password);
            return;
        }
        // Read at submit time rather than at screen start, and sent as "bearer " plus the token.
        String token = PreferenceManager.getInstance().getCurrentToken();
        String password2;
        String newPasswd3;
        // Both new values are encrypted before the mode branch because both modes send them; an
        // exception aborts with the invalid-password toast.
        try {
            password2 = AesUtil.encryptAES(etNewPasswd.getText().toString().trim());
            newPasswd3 = AesUtil.encryptAES(etNewPasswd2.getText().toString().trim());
        } catch (Exception e) {
            ToastUtil.showShort(getString(R.string.setalter_invalid_password));
            return;
        }
        // An empty encrypted result is rejected the same way as an encryption exception.
        if (TextUtils.isEmpty(password2) || TextUtils.isEmpty(newPasswd3)) {
            ToastUtil.showShort(getString(R.string.setalter_invalid_password));
            return;
        }
        // Assigned in both branches below, so it is non-null by the time enqueue runs.
        Call<BaseBean> call = null;
        if (isSet) {
            // Set mode sends only the encrypted new password and its confirmation.
            call = httpAPI.setPassword(BaseUrl.HTTP_HOST_LIVE + BaseUrl.SET_PASSWORD, "bearer " + token, new PasswordEntity(password2, newPasswd3));
        } else {
            String password1;
            try {
                // The current password is encrypted only in change mode, where it is sent as the
                // first of three values.
                password1 = AesUtil.encryptAES(password);
            } catch (Exception e) {
                ToastUtil.showShort(getString(R.string.setalter_invalid_password));
                return;
            }
            // An empty encrypted current password is treated as an invalid password.
            if (TextUtils.isEmpty(password1)) {
                ToastUtil.showShort(getString(R.string.setalter_invalid_password));
                return;
            }
            // Change mode sends the encrypted current password, new password and confirmation, in
            // that order.
            call = httpAPI.changePassword(BaseUrl.HTTP_HOST_LIVE + BaseUrl.CHANGE_PASSWORD, "bearer " + token, new PasswordEntity(password1, password2, newPasswd3));
        }
        // Shown before enqueue; both callbacks dismiss it.
        dialog.show();
        call.enqueue(new BaseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                dialog.dismiss();
                if (response.getCode() == 0) {
                    ToastUtil.showShort(response.getMsg());
                    Intent intent = new Intent();
                    // -1 is Activity.RESULT_OK, which lets the caller tell a completed update from
                    // a plain back navigation.
                    setResult(-1, intent);
                    finish();
                } else {
                    // A non-zero code keeps the screen open so the user can correct the input
                    // after reading the server message.
                    ToastUtil.showShort(response.getMsg());
                }

            }

            @Override
            public void onFail(String msg) {
                // Only the dialog is closed here; the failure message passed in is not shown by
                // this screen.
                dialog.dismiss();
            }
        });
    }
}
