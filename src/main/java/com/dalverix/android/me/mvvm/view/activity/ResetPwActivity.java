/*
 * Lets the user choose a new password by typing it twice, then sends it to the password-recovery
 * endpoint. The reset button is enabled only while both fields hold non-blank text. On submit,
 * both values are AES-encrypted into the PassWordValidateEntity passed in the launching intent and
 * posted, with a loading dialog shown until a callback arrives. The screen closes only when the
 * response code is 0. bindView must run before initView, because initView uses the views that
 * bindView looks up.
 */
package com.dalverix.android.me.mvvm.view.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.business.encrypt.httpencrypt.AesUtil;
import com.dalverix.android.common.businessmodel.http.entity.PassWordValidateEntity;
import com.dalverix.android.common.businessmodel.http.jsonbean.BaseBean;
import com.dalverix.android.common.http.BaseCallback;
import com.dalverix.android.common.http.BaseUrl;
import com.dalverix.android.common.http.HttpAPI;
import com.dalverix.android.common.http.RetrofitGenerator;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.view.CustomDialog;
import com.dalverix.android.me.R;
import com.dalverix.android.me.utils.ClickControlUtil;

import retrofit2.Call;

public class ResetPwActivity extends BaseActivity implements View.OnClickListener {

    private TextView btnFindpw;
    private EditText etNewpw;
    private EditText etNewpw2;
    private ImageView ivEye;
    private boolean pwIsShow;
    private Dialog dialog;
    /**
     * Request created on each accepted submit; the field is reassigned every time.
     */
    private Call<BaseBean> resetPwCall;

    private HttpAPI httpAPI;
    /**
     * Read from the intent extra "entity"; the encrypted passwords are written into it before it
     * is sent as the request body.
     */
    private PassWordValidateEntity entity;

    @Override
    protected int layoutId() {
        return R.layout.activity_resetpw;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initView calls methods on btnFindpw and etNewpw, which are only assigned
        // here, so running initView first would throw a NullPointerException.
        bindView(this);
        initView();
    }

    private void initView() {
        // May be null when the extra is absent; afterClickReset then skips the encryption step.
        entity = (PassWordValidateEntity) getIntent().getSerializableExtra("entity");

        dialog = new CustomDialog(this).createLoadDialog(getString(R.string.loading), false);
        httpAPI = RetrofitGenerator.generator(HttpAPI.class);
        etNewpw2 = findViewById(R.id.et_newpw2);
        ivEye = findViewById(R.id.iv_eye);
        ivEye.setOnClickListener(this);
        // Starts disabled and stays so until the text watchers see non-blank text in both fields.
        btnFindpw.setEnabled(false);
        btnFindpw.setBackground(getResources().getDrawable(R.drawable.shape_login_disable));
        etNewpw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input counts as empty after trim, so "   " in either field keeps
                // the button disabled.
                if (!TextUtils.isEmpty(s.toString().trim()) && !TextUtils.isEmpty(etNewpw2.getText().toString().trim())) {
                    btnFindpw.setEnabled(true);
                    btnFindpw.setBackground(getResources().getDrawable(R.drawable.shape_login));
                } else {
                    btnFindpw.setEnabled(false);
                    btnFindpw.setBackground(getResources().getDrawable(R.drawable.shape_login_disable));
                }
            }
        });
        // Mirrors the first watcher so that editing either field re-evaluates the same two-field
        // condition.
        etNewpw2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString().trim()) && !TextUtils.isEmpty(etNewpw.getText().toString().trim())) {
                    btnFindpw.setEnabled(true);
                    btnFindpw.setBackground(getResources().getDrawable(R.drawable.shape_login));
                } else {
                    btnFindpw.setEnabled(false);
                    btnFindpw.setBackground(getResources().getDrawable(R.drawable.shape_login_disable));
                }
            }
        });
    }


    /**
     * Handles the three views wired in bindView; the eye icon of the second field is routed
     * through onClick instead.
     */
    private void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.iv_finish) {
            finish();
        } else if (id == R.id.btn_findpw) {
            // The request is started only while ClickControlUtil allows a click, and afterClick is
            // called after each accepted click.
            if (ClickControlUtil.isCanClick) {
                afterClickReset();
                ClickControlUtil.afterClick();
            }
        } else if (id == R.id.iv_hideorshow_pw) {
            // This icon toggles masking on the first new-password field only.
            passEye(etNewpw, ivHideorshowPw);
        }
    }

    /**
     * 密码是否可视
     */
    private void passEye(EditText etpassword, ImageView ivPasswordEye) {
        // Any input type other than exactly TEXT|PASSWORD (for example the visible-password
        // variation) is switched to masked; only the exact masked type is switched to visible. The
        // trimmed length never exceeds the text length, so setSelection stays in range.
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

    private void afterClickReset() {
        String pw = etNewpw.getText().toString().trim();
        String pw2 = etNewpw2.getText().toString().trim();
        // Both checks show the same message; they run even though the button is normally disabled
        // for empty input.
        if (CommonUtils.isEmpty(pw)) {
            ToastUtil.showShort(getString(R.string.applogin_register_no_pw));
            return;
        }
        if (CommonUtils.isEmpty(pw2)) {
            ToastUtil.showShort(getString(R.string.applogin_register_no_pw));
            return;
        }
        if (entity != null) {
            try {
                // The raw field texts are read again and encrypted; if AES throws, the
                // invalid-password toast is shown and no request is sent.
                entity.setPassword(AesUtil.encryptAES(etNewpw.getText().toString().trim()));
                entity.setSecondPassword(AesUtil.encryptAES(etNewpw2.getText().toString().trim()));
            } catch (Exception e) {
                ToastUtil.showShort(getString(R.string.setalter_invalid_password));
                return;
            }
        }
        resetPwCall = httpAPI.findPassword(BaseUrl.HTTP_HOST_LIVE + BaseUrl.FIND_PASSWORD, entity);
        // Shown before enqueue and dismissed in both callbacks, so it closes whether the call
        // succeeds or fails.
        dialog.show();
        resetPwCall.enqueue(new BaseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                dialog.dismiss();
                // The server message is shown for every code; only code 0 closes the screen.
                ToastUtil.showShort(response.getMsg());
                if (response.getCode() == 0)
                    finish();
            }

            @Override
            public void onFail(String msg) {
                dialog.dismiss();
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Only the second field's eye icon is handled here; other clicks go through onViewClicked.
        if (v.getId() == R.id.iv_eye) {
            passEye(etNewpw2, ivEye);
        }
    }


    /**
     * Assigned in bindView together with etNewpw and btnFindpw.
     */
    private ImageView ivFinish;

    private ImageView ivHideorshowPw;


    /**
     * Refer to the same views as ivFinish, btnFindpw and ivHideorshowPw; they are used only to
     * attach click listeners.
     */
    private View mIvFinish;
    private View mBtnFindpw;
    private View mIvHideorshowPw;


    private void bindView(AppCompatActivity activity) {
        ivFinish = (ImageView) activity.findViewById(R.id.iv_finish);
        etNewpw = (EditText) activity.findViewById(R.id.et_newpw);
        btnFindpw = (TextView) activity.findViewById(R.id.btn_findpw);
        ivHideorshowPw = (ImageView) activity.findViewById(R.id.iv_hideorshow_pw);

        mIvFinish = activity.findViewById(R.id.iv_finish);
        mBtnFindpw = activity.findViewById(R.id.btn_findpw);
        mIvHideorshowPw = activity.findViewById(R.id.iv_hideorshow_pw);

        // Each listener forwards to onViewClicked, which branches on the view id.
        mIvFinish.setOnClickListener(view->onViewClicked(view));
        mBtnFindpw.setOnClickListener(view->onViewClicked(view));
        mIvHideorshowPw.setOnClickListener(view->onViewClicked(view));
    }

}
