/*
 * Account-security screen that shows the stored phone number behind a mask toggle, a set-or-change
 * password entry, an unsubscribe web page and five social-account rows (WeChat, QQ, Weibo, Google,
 * Facebook). Per-platform openids and nicknames live in PreferenceManager: initView reads them
 * into the row labels, and a row tap opens a bottom dialog that binds when the stored openid is
 * empty and unbinds otherwise. Binding first gets a ThirdUserBean from the share service, then
 * posts it to the server, and only a response code of 0 writes the new openid and nickname back to
 * preferences and the label. The isSet flag arrives by intent, is passed to SetAlterActivity, and
 * is handed back to the caller on exit.
 */
package com.dalverix.android.me.mvvm.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.businessmodel.beans.ThirdUserBean;
import com.dalverix.android.common.businessmodel.http.entity.ThirdBindEntity;
import com.dalverix.android.common.businessmodel.http.jsonbean.BaseBean;
import com.dalverix.android.common.db.beandao.SysDictDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.http.BaseCallback;
import com.dalverix.android.common.http.BaseUrl;
import com.dalverix.android.common.http.HttpAPI;
import com.dalverix.android.common.http.RetrofitGenerator;
import com.dalverix.android.common.jumper.provider.IShareService;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.PreferenceManager;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.view.AccessBottomDialog;
import com.dalverix.android.common.view.CustomDialog;
import com.dalverix.android.me.R;
import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountSecurityActivity extends BaseActivity implements View.OnClickListener {

    private ImageView ivActionbarLeft;
    private TextView tvActionbarTitle;
    private AppCompatEditText tvPhone;
    private AppCompatImageView ivEye;
    private LinearLayoutCompat llPassword;
    private LinearLayoutCompat llUnsubscribe;
    private LinearLayoutCompat llFaceBook;
    private AppCompatTextView tvFaceBook;
    private AppCompatTextView tvPassword;

    /**
     * True while the user still has to set a password rather than change one; it starts from the
     * "isSet" extra and is cleared once SetAlterActivity returns RESULT_OK for request 0.
     */
    private boolean isSet;
    private LinearLayoutCompat llGooglePlus;
    private AppCompatTextView tvGooglePlus;
    private LinearLayoutCompat llWechat;
    private AppCompatTextView tvWechat;
    private LinearLayoutCompat llQq;
    private AppCompatTextView tvQq;
    private LinearLayoutCompat llWeibo;
    private AppCompatTextView tvWeibo;
    private Dialog dialog;

    /**
     * Retrofit service used for both the bind and the unbind request; it is built once in
     * initView.
     */
    private HttpAPI httpAPI;
    /**
     * Share service found through ARouter; it runs the third-party login and maps a bean's type to
     * the platform keys "wechat", "qq", "weibo", "google" and "facebook".
     */
    private IShareService iShareService;
    /**
     * Label shown on a platform row that has no stored nickname, both at start-up and after a
     * successful unbind.
     */
    private String bind;

    @Override
    protected int layoutId() {
        return R.layout.activity_account_security;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        bind = getString(R.string.security_link);
        // Looked up by route path, so the service object comes from whichever module registers
        // "/shell/ShareImplService".
        iShareService = ((IShareService) ARouter.getInstance().build("/shell/ShareImplService").navigation());
        dialog = new CustomDialog(this).createLoadDialog(getString(R.string.loading), false);
        httpAPI = RetrofitGenerator.generator(HttpAPI.class);
        llWechat = findViewById(R.id.ll_wechat);
        llWechat.setOnClickListener(this);
        llQq = findViewById(R.id.ll_qq);
        llQq.setOnClickListener(this);
        llWeibo = findViewById(R.id.ll_weibo);
        llWeibo.setOnClickListener(this);
        tvQq = findViewById(R.id.tv_qq);
        tvWeibo = findViewById(R.id.tv_weibo);
        llGooglePlus = findViewById(R.id.ll_googleplus);
        llGooglePlus.setOnClickListener(this);
        tvGooglePlus = findViewById(R.id.tv_googleplus);
        llFaceBook = findViewById(R.id.ll_facebook);
        llFaceBook.setOnClickListener(this);
        tvFaceBook = findViewById(R.id.tv_facebook);
        tvPassword = findViewById(R.id.tv_password);
        // Defaults to false when the caller sends no extra, so the row then offers changing the
        // password.
        isSet = getIntent().getBooleanExtra("isSet", false);
        if (isSet) {
            tvPassword.setText(getString(R.string.security_set_password));
        } else {
            tvPassword.setText(getString(R.string.security_update_password));
        }
        ivActionbarLeft = findViewById(R.id.iv_actionbar_left);
        ivActionbarLeft.setVisibility(View.VISIBLE);
        ivActionbarLeft.setOnClickListener(this);
        tvActionbarTitle = findViewById(R.id.tv_actionbar_title);
        tvActionbarTitle.setText(getString(R.string.personal_account_security));
        tvPhone = findViewById(R.id.tv_phone);
        ivEye = findViewById(R.id.iv_eye);
        ivEye.setOnClickListener(this);
        llPassword = findViewById(R.id.ll_password);
        llPassword.setOnClickListener(this);
        llUnsubscribe = findViewById(R.id.ll_unsubscribe);
        llUnsubscribe.setOnClickListener(this);
        tvWechat = findViewById(R.id.tv_wechat);
        // Each platform row below follows the same rule: an empty or null stored nickname shows
        // the link label, any other value shows the nickname itself.
        String currentUserPhone = PreferenceManager.getInstance().getCurrentUserPhone();
        String currentUserWxName = PreferenceManager.getInstance().getCurrentUserWxName();
        if (TextUtils.isEmpty(currentUserWxName)) {
            tvWechat.setText(bind);
        } else {
            tvWechat.setText(currentUserWxName);
        }
        String currentUserQqName = PreferenceManager.getInstance().getCurrentUserQqName();
        if (TextUtils.isEmpty(currentUserQqName)) {
            tvQq.setText(bind);
        } else {
            tvQq.setText(currentUserQqName);
        }
        String currentUserWbName = PreferenceManager.getInstance().getCurrentUserWbName();
        if (TextUtils.isEmpty(currentUserWbName)) {
            tvWeibo.setText(bind);
        } else {
            tvWeibo.setText(currentUserWbName);
        }
        String currentUserGooglePlusName = PreferenceManager.getInstance().getCurrentUserGooglePlusName();
        if (TextUtils.isEmpty(currentUserGooglePlusName)) {
            tvGooglePlus.setText(bind);
        } else {
            tvGooglePlus.setText(currentUserGooglePlusName);
        }
        String currentUserFaceBookName = PreferenceManager.getInstance().getCurrentUserFaceBookName();
        if (TextUtils.isEmpty(currentUserFaceBookName)) {
            tvFaceBook.setText(bind);
        } else {
            tvFaceBook.setText(currentUserFaceBookName);
        }
        // The phone goes into an EditText, so passEye can switch it between masked and visible
        // input.
        tvPhone.setText(currentUserPhone);
    }

    @Override
    public void onClick(View v) {
        // Each platform row passes its own stored openid and the platform key that the unbind
        // request and the bind callbacks compare against.
        if (v.getId() == R.id.iv_eye) {
            passEye(tvPhone, ivEye);
        } else if (v.getId() == R.id.iv_actionbar_left) {
            onBackPressed();
        } else if (v.getId() == R.id.ll_wechat) {
            viewDialog(PreferenceManager.getInstance().getCurrentUserWxOpenid(), "wechat");
        } else if (v.getId() == R.id.ll_qq) {
            viewDialog(PreferenceManager.getInstance().getCurrentUserQqOpenid(), "qq");
        } else if (v.getId() == R.id.ll_weibo) {
            viewDialog(PreferenceManager.getInstance().getCurrentUserWbOpenid(), "weibo");
        } else if (v.getId() == R.id.ll_googleplus) {
            viewDialog(PreferenceManager.getInstance().getCurrentUserGooglePlusOpenid(), "google");
        } else if (v.getId() == R.id.ll_facebook) {
            viewDialog(PreferenceManager.getInstance().getCurrentUserFaceBookOpenid(), "facebook");
        } else if (v.getId() == R.id.ll_password) {
            // Request code 0 marks the password flow; onActivityResult checks for it to switch the
            // label once a password exists.
            Intent intent = new Intent(this, SetAlterActivity.class);
            intent.putExtra("isSet", isSet);
            startActivityForResult(intent, 0);
        } else if (v.getId() == R.id.ll_unsubscribe) {
            // The unsubscribe address comes from the local dictionary table; with no entry for
            // this type and group the tap does nothing.
            String urlRoot = AccessDbManager.create(SysDictDao.class).getDescriptionByType("member_center_unsubscribe_addr", "COMMON");
            if (urlRoot == null) {
                return;
            }
            StringBuilder builderAll = new StringBuilder(urlRoot);
            String currentUserNo = PreferenceManager.getInstance().getCurrentUserNo();
            String currentToken = PreferenceManager.getInstance().getCurrentToken();
            // Without a user number and token the page could not identify the user, so the tap is
            // dropped.
            if (CommonUtils.isEmpty(currentUserNo) || CommonUtils.isEmpty(currentToken)) {
                return;
            }
            // For a root R, user number U and token T the web view loads "R?userNo=U&token=T"; the
            // values are appended as they are, without URL encoding.
            String urlParam = "?userNo=" + currentUserNo + "&token=" + currentToken;
            ARouter.getInstance().build("/common/MyWebViewActivity").withString("url", builderAll.append(urlParam).toString()).navigation();
        }
    }

    /**
     * Both the action-bar arrow and the system back button end up here, so the caller always gets
     * RESULT_OK with the current isSet value.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("isSet", isSet);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Builds a one-tab bottom dialog whose label and action depend on the openid passed in; for
     * example, a QQ row with an empty stored openid shows the second link label and a tap runs
     * bindAccount("qq").
     */
    private void viewDialog(String currentUserWxOpenid, String type) {
        AccessBottomDialog
                .getInstance()
                .build(this)
                .tab(getString(TextUtils.isEmpty(currentUserWxOpenid) ? R.string.security_link2 : R.string.security_unlink), v -> {
                    // The openid captured when the dialog was built decides the action, not the
                    // value in preferences at tap time.
                    if (TextUtils.isEmpty(currentUserWxOpenid)) {
                        bindAccount(type);
                    } else {
                        unbindAccount(currentUserWxOpenid, type);
                    }
                })
                .show();
    }

    private void bindAccount(String type) {
        // Starts the platform login through the share service and passes the ThirdUserBean
        // overload as the callback that receives the result.
        iShareService.bindAccount(type, this::bindAccount);
    }

    private void bindAccount(ThirdUserBean bean) {
        // A null bean, such as from a login that produced no user, ends the flow without a
        // request.
        if (bean == null) {
            return;
        }
        // The platform key comes from the share service, not from the row that was tapped, and it
        // selects which user-info block of the entity gets filled.
        String shareType = iShareService.getShareType(bean.getType());
        ThirdBindEntity entity = new ThirdBindEntity();
        if (TextUtils.equals(shareType, "wechat")) {
            entity.setBoundSocialType("wechat");
            ThirdBindEntity.WechatUserInfoBean wechatUserinfoBean = new ThirdBindEntity.WechatUserInfoBean();
            wechatUserinfoBean.setOpenid(bean.getOpenid());
            wechatUserinfoBean.setNickname(bean.getNickname());
            wechatUserinfoBean.setHeadimgurl(bean.getIcon());
            entity.setWechatUserInfo(wechatUserinfoBean);
        } else if (TextUtils.equals(shareType, "qq")) {
            entity.setBoundSocialType("qq");
            ThirdBindEntity.QqUserInfoBean qqUserInfoBean = new ThirdBindEntity.QqUserInfoBean();
            qqUserInfoBean.setOpenid(bean.getOpenid());
            qqUserInfoBean.setNickname(bean.getNickname());
            qqUserInfoBean.setHeadimgurl(bean.getIcon());
            entity.setQqUserInfo(qqUserInfoBean);
        } else if (TextUtils.equals(shareType, "weibo")) {
            entity.setBoundSocialType("weibo");
            ThirdBindEntity.WeiBoUserInfoBean weiBoUserinfoBean = new ThirdBindEntity.WeiBoUserInfoBean();
            weiBoUserinfoBean.setOpenid(bean.getOpenid());
            weiBoUserinfoBean.setNickname(bean.getNickname());
            weiBoUserinfoBean.setHeadimgurl(bean.getIcon());
            entity.setWeiBoUserInfo(weiBoUserinfoBean);
        } else if (TextUtils.equals(shareType, "google")) {
            entity.setBoundSocialType("google");
            ThirdBindEntity.GoogleUserInfoBean googleUserInfoBean = new ThirdBindEntity.GoogleUserInfoBean();
            googleUserInfoBean.setOpenid(bean.getOpenid());
            googleUserInfoBean.setNickname(bean.getNickname());
            googleUserInfoBean.setHeadimgurl(bean.getIcon());
            entity.setGoogleUserInfo(googleUserInfoBean);
        } else if (TextUtils.equals(shareType, "facebook")) {
            entity.setBoundSocialType("facebook");
            ThirdBindEntity.FaceBookUserInfoBean faceBookUserinfoBean = new ThirdBindEntity.FaceBookUserInfoBean();
            faceBookUserinfoBean.setOpenid(bean.getOpenid());
            faceBookUserinfoBean.setNickname(bean.getNickname());
            faceBookUserinfoBean.setHeadimgurl(bean.getIcon());
            entity.setFaceBookUserInfo(faceBookUserinfoBean);
        }
        String currentToken = PreferenceManager.getInstance().getCurrentToken();
        // The request carries the entity as its body and "bearer " plus the stored token; it runs
        // asynchronously and reports back through BaseCallback.
        httpAPI.bindAccount(BaseUrl.HTTP_HOST_LIVE + BaseUrl.BOUND_ACCOUNT, "bearer " + currentToken, entity).enqueue(new BaseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                LogUtils.e("test");
                // Only code 0 stores the openid and nickname, so the next tap on that row sees a
                // non-empty openid and offers to unlink.
                if (response.getCode() == 0) {
                    if (TextUtils.equals(shareType, "wechat")) {
                        PreferenceManager.getInstance().setCurrentUserWxOpenid(bean.getOpenid());
                        PreferenceManager.getInstance().setCurrentUserWxName(bean.getNickname());
                        tvWechat.setText(bean.getNickname());
                    } else if (TextUtils.equals(shareType, "qq")) {
                        PreferenceManager.getInstance().setCurrentUserQqOpenid(bean.getOpenid());
                        PreferenceManager.getInstance().setCurrentUserQqName(bean.getNickname());
                        tvQq.setText(bean.getNickname());
                    } else if (TextUtils.equals(shareType, "weibo")) {
                        PreferenceManager.getInstance().setCurrentUserWbOpenid(bean.getOpenid());
                        PreferenceManager.getInstance().setCurrentUserWbName(bean.getNickname());
                        tvWeibo.setText(bean.getNickname());
                    } else if (TextUtils.equals(shareType, "google")) {
                        PreferenceManager.getInstance().setCurrentUserGooglePlusOpenid(bean.getOpenid());
                        PreferenceManager.getInstance().setCurrentUserGooglePlusName(bean.getNickname());
                        tvGooglePlus.setText(bean.getNickname());
                    } else if (TextUtils.equals(shareType, "facebook")) {
                        PreferenceManager.getInstance().setCurrentUserFaceBookOpenid(bean.getOpenid());
                        PreferenceManager.getInstance().setCurrentUserFaceBookName(bean.getNickname());
                        tvFaceBook.setText(bean.getNickname());
                    }
                } else {
                    // Any other code leaves preferences and labels unchanged and shows the
                    // server's message.
                    ToastUtil.showShort(response.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                LogUtils.e("test");
            }
        });
    }

    private void unbindAccount(String openid, final String state) {
        String currentToken = PreferenceManager.getInstance().getCurrentToken();
        // The platform key is sent along with the openid, and the same key picks which row and
        // which preferences are reset on success.
        httpAPI.unbindAccount(BaseUrl.HTTP_HOST_LIVE + BaseUrl.UNBOUND_ACCOUNT, "bearer " + currentToken, openid, state).enqueue(new BaseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean loginInfoBean) {
                LogUtils.e("tes",loginInfoBean);
                // On success the openid and nickname preferences are cleared and the row shows the
                // link label again. The next tap on the row then offers binding.
                if (loginInfoBean.getCode() == 0) {
                    if (TextUtils.equals(state, "wechat")) {
                        tvWechat.setText(bind);
                        PreferenceManager.getInstance().setCurrentUserWxOpenid(null);
                        PreferenceManager.getInstance().setCurrentUserWxName(null);
                    } else if (TextUtils.equals(state, "qq")) {
                        tvQq.setText(bind);
                        PreferenceManager.getInstance().setCurrentUserQqOpenid(null);
                        PreferenceManager.getInstance().setCurrentUserQqName(null);
                    } else if (TextUtils.equals(state, "weibo")) {
                        tvWeibo.setText(bind);
                        PreferenceManager.getInstance().setCurrentUserWbOpenid(null);
                        PreferenceManager.getInstance().setCurrentUserWbName(null);
                    } else if (TextUtils.equals(state, "google")) {
                        tvGooglePlus.setText(bind);
                        PreferenceManager.getInstance().setCurrentUserGooglePlusOpenid(null);
                        PreferenceManager.getInstance().setCurrentUserGooglePlusName(null);
                    } else if (TextUtils.equals(state, "facebook")) {
                        tvFaceBook.setText(bind);
                        PreferenceManager.getInstance().setCurrentUserFaceBookOpenid(null);
                        PreferenceManager.getInstance().setCurrentUserFaceBookName(null);
                    }
                } else {
                    // A non-zero code keeps the binding as stored and only shows the server's
                    // message.
                    ToastUtil.showShort(loginInfoBean.getMsg());
                }
            }

            @Override
            public void onFail(String error) {

            }
        });
    }

    // Toggles the field between masked (129) and visible (145) password input
    private void passEye(EditText et, ImageView img) {
        int type = et.getInputType();
        // 129 is TYPE_CLASS_TEXT (1) plus TYPE_TEXT_VARIATION_PASSWORD (128), so any other input
        // type, including the one from the layout, is masked on the first tap.
        if (type != 129) {
            et.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            img.setImageResource(R.mipmap.ic_pass_false);
            // Changing the input type can move the cursor, so it is placed after the text, counted
            // by its trimmed length.
            et.setSelection(et.getText().toString().trim().length());
        } else {
            et.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
            img.setImageResource(R.mipmap.ic_pass_true);
            et.setSelection(et.getText().toString().trim().length());
        }
    }

    /**
     * Handles the password flow (request 0) and a third-party result (request 1); results other
     * than RESULT_OK change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // After a password has been set the row offers changing it, and clearing isSet makes
            // onBackPressed report that to the caller.
            if (requestCode == 0) {
                tvPassword.setText(getString(R.string.security_update_password));
                isSet = false;
            } else if (requestCode == 1) {
                // Request 1 expects "type" and "nickname" extras; the type goes through the share
                // service to find which row shows the nickname.
                String type = data.getStringExtra("type");
                String nickName = data.getStringExtra("nickname");
                if (iShareService != null) {
                    // Only the label changes here; the preferences keep what they held before.
                    String typeOpenid = iShareService.getShareType(type);
                    if (TextUtils.equals(typeOpenid, "wechat")) {
                        tvWechat.setText(nickName);
                    } else if (TextUtils.equals(typeOpenid, "qq")) {
                        tvQq.setText(nickName);
                    } else if (TextUtils.equals(typeOpenid, "weibo")) {
                        tvWeibo.setText(nickName);
                    } else if (TextUtils.equals(typeOpenid, "google")) {
                        tvGooglePlus.setText(nickName);
                    } else if (TextUtils.equals(typeOpenid, "facebook")) {
                        tvFaceBook.setText(nickName);
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread for each EventBus post whose payload is a String; only the value
     * "option" closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivityEvent(String str) {
        if ("option".equals(str)) {
            finish();
        }
    }

}
