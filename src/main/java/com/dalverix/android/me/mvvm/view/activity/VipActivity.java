/*
 * Shows the user's profile screen: avatar, nickname and account number, plus rows for the market
 * web page, collection, account security and sign-out. onCreate binds the views, fills the three
 * shared item rows and creates the loading dialog and HTTP API. onResume then checks the stored
 * user id, shows either the logged-in or the logged-out layout and, when logged in, fetches the
 * profile and copies it into PreferenceManager. Every click goes through onClick, and the
 * protected rows send logged-out users to the login screen instead. Nickname edits and logout are
 * HTTP calls made behind the shared loading dialog. An avatar change runs a permission request,
 * then SelectPhotoUtil's camera or gallery activity, then its crop step, with each result handled
 * in onActivityResult.
 */
package com.dalverix.android.me.mvvm.view.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import com.dalverix.android.common.activity.MyWebViewActivity;
import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.business.mychoose.OptionalHttpAll;
import com.dalverix.android.common.businessmodel.http.jsonbean.BaseBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.PersonBean;
import com.dalverix.android.common.db.beandao.SysDictDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.event.BaseEvent;
import com.dalverix.android.common.http.BaseCallback;
import com.dalverix.android.common.http.BaseUrl;
import com.dalverix.android.common.http.HttpAPI;
import com.dalverix.android.common.http.RetrofitGenerator;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.PreferenceManager;
import com.dalverix.android.common.utils.SelectPhotoUtil;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.view.AccessBottomDialog;
import com.dalverix.android.common.view.CustomDialog;
import com.dalverix.android.common.view.dialog.AccessDialog;
import com.dalverix.android.common.view.dialog.ViewDialog;
import com.dalverix.android.me.R;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class VipActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Same number as the camera activity request code, SelectPhotoUtil.takephotos, that
     * onActivityResult checks for the camera result.
     */
    private static final int REQUECT_CODE_CAMERA = 1;
    /**
     * Same number as the gallery activity request code, SelectPhotoUtil.selectPhotos, that
     * onActivityResult checks for the gallery result.
     */
    private static final int REQUECT_CODE_READ_IMAGE = 3;

    /**
     * Created lazily in alertAlterAvatarDialog. The permission callbacks call it without a null
     * check, which only works because both photo paths are reached through that dialog.
     */
    private SelectPhotoUtil selectPhotoUtil;
    /**
     * A single loading dialog is shared by updateNickname, outLogin and getPerson; each of their
     * callbacks dismisses it on both success and failure.
     */
    private Dialog dialog;
    private HttpAPI httpAPI;
    private ImageView ivActionbarLeft;
    private SimpleDraweeView ivHead;
    private TextView tvNickname;
    private TextView tvAccount;
    private ImageView ivNickname;
    private LinearLayout nicknameLayout;
    /**
     * Holds the nickname being edited. It is seeded from the label when the dialog opens,
     * overwritten on every keystroke by the TextWatcher in generateEditView, and read only when
     * confirm is pressed.
     */
    private String nicknameToEdit;
    private AppCompatTextView tvOutLogin;
    private LinearLayout llMyMarket;
    private LinearLayout llCollection;
    private LinearLayout llAccount;
    private LinearLayoutCompat loginLayout;
    private LinearLayoutCompat logoutLayout;
    /**
     * The last profile fetched by getPerson, or null before the first successful fetch. onClick
     * reads its password to build the account-security extra.
     */
    private PersonBean data;
    /**
     * Request code for AccountSecurityActivity. It differs from 100, the code used for the login
     * screen, and from the permission codes, so onActivityResult can tell these results apart.
     */
    private static final int ACCOUNT_SECURITY = 5;
    private String online_service_addr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindView has to run first, because initView and viewListener dereference the view fields
        // it fills and would throw NullPointerException without them.
        bindView();
        initView();
        viewListener();
    }

    /**
     * The row clicks all go to this activity's onClick, which tells them apart by view id. The
     * back arrow gets its own listener, which just finishes the activity.
     */
    private void viewListener() {
        nicknameLayout.setOnClickListener(this);
        tvOutLogin.setOnClickListener(this);
        llCollection.setOnClickListener(this);
        llAccount.setOnClickListener(this);
        ivHead.setOnClickListener(this);
        llMyMarket.setOnClickListener(this);
        logoutLayout.setOnClickListener(this);
        ivActionbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The three rows reuse one item layout, so the icon and label ids repeat. Each lookup is
     * therefore made inside its own row container rather than from the activity, which would
     * return only the first match.
     */
    private void initView() {
        AppCompatImageView imageView = llMyMarket.findViewById(R.id.fragment_personal_item_layout_iv);
        imageView.setImageResource(R.mipmap.ic_market_my);
        AppCompatImageView imageView2 = llAccount.findViewById(R.id.fragment_personal_item_layout_iv);
        imageView2.setImageResource(R.mipmap.ic_account_my);
        AppCompatImageView imageView3 = llCollection.findViewById(R.id.fragment_personal_item_layout_iv);
        imageView3.setImageResource(R.mipmap.ic_collection_my);
        AppCompatTextView textView = llMyMarket.findViewById(R.id.fragment_personal_item_layout_name);
        textView.setText(R.string.personal_mymarket);
        AppCompatTextView textView2 = llAccount.findViewById(R.id.fragment_personal_item_layout_name);
        textView2.setText(R.string.personal_account_security);
        AppCompatTextView textView3 = llCollection.findViewById(R.id.fragment_personal_item_layout_name);
        textView3.setText(R.string.personal_collection);

        dialog = new CustomDialog(this).createLoadDialog(getString(R.string.loading), false);
        httpAPI = RetrofitGenerator.generator(HttpAPI.class);
        // Reads the dictionary description stored under the type key "online_service_addr" from
        // the local database.
        online_service_addr = AccessDbManager.create(SysDictDao.class).getDescriptionByType("online_service_addr");

    }

    @Override
    public void onClick(View v) {
        // The view ids are compared in an if/else chain rather than a switch.
        int id = v.getId();
        if (id == R.id.fragment_personal_nickname_layout) {
            // The current label is trimmed before it seeds the edit dialog. The confirm lambda
            // reads the field when it is pressed, so it sends whatever the TextWatcher last
            // stored, not this first value.
            nicknameToEdit = tvNickname.getText().toString().trim();
            AccessDialog.getInstance().build(this)
                    .title(getResources().getString(R.string.personal_update_nickname))
                    .setCustomView(generateEditView(nicknameToEdit))
                    .setConfirmBtnListener(() -> {
                        updateNickname(nicknameToEdit);
                    }).show();
        } else if (id == R.id.fragment_personal_my_favour) {
            if (!isLogin()) {
                gotoLogin();
            } else {
                startActivity(new Intent(this, CollectionActivity.class));
            }
        } else if (id == R.id.fragment_personal_account_security) {
            if (!isLogin()) {
                gotoLogin();
            } else {
                Intent intent = new Intent(this, AccountSecurityActivity.class);
                if (data != null) {
                    // isSet is true when the stored password is null or empty, because
                    // TextUtils.isEmpty treats both as empty. If the profile has not loaded yet
                    // (data is null), no extra is sent at all.
                    intent.putExtra("isSet", TextUtils.isEmpty(data.getPassword()));
                }

                // This is started for a result so onActivityResult can update data's password
                // after the user sets one there.
                startActivityForResult(intent, ACCOUNT_SECURITY);
            }
        } else if (id == R.id.tv_out_login) {
            outLogin();
        } else if (id == R.id.activity_vip_layout_iv_head) {
            if (!isLogin()) {
                gotoLogin();
            } else {
                // This first sheet offers the picture route and the avatar change; only the second
                // tab leads into the photo flow.
                AccessBottomDialog.getInstance().build(this)
                        .tab(getString(R.string.personal_picture), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ARouter.getInstance().build("/shell/FullScreenActivity").navigation();
                            }
                        })
                        .tab(getString(R.string.personal_avatar), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertAlterAvatarDialog();
                            }
                        })
                        .show();
            }
        } else if (id == R.id.fragment_personal_my_market) {
            if (!isLogin()) {
                gotoLogin();
            } else {
                Intent intent = new Intent(this, MyWebViewActivity.class);
                intent.putExtra("showbottomlayout", "1");//网页底下有bottom_layout的
                intent.putExtra("url", BaseUrl.mobileSubHomepage());
                startActivity(intent);

            }
        } else if (id == R.id.fragment_personal_logoutlayout) {
            // The logged-out layout is itself clickable, so tapping anywhere on it opens login.
            gotoLogin();
        }
    }

    /**
     * Opens the second bottom sheet. Camera goes through initPermission and gallery through
     * initPhotoSelectPermission; each calls SelectPhotoUtil straight away when permission is
     * already held, or otherwise waits for onRequestPermissionsResult.
     */
    private void alertAlterAvatarDialog() {

        if (selectPhotoUtil == null) {
            // The selected image is handed to ivHead through this constructor, so the crop result
            // can update the avatar on this screen.
            selectPhotoUtil = new SelectPhotoUtil(this, this, ivHead);
        }

        AccessBottomDialog.getInstance().build(this)
                .tab(getString(R.string.personal_camera), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initPermission();
                    }
                })
                .tab(getString(R.string.personal_photos), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initPhotoSelectPermission();
                    }
                })
                .show();
    }

    /**
     * 生成更新昵称编辑框
     */
    private View generateEditView(String nickname) {

        View v = LayoutInflater.from(this).inflate(R.layout.dialog_nickname_v2, null);
        EditText et_nickname = (EditText) v.findViewById(R.id.dialog_nickname_et);
        et_nickname.setText(nickname);
        // The nickname was already trimmed in onClick, so the trimmed length equals the full
        // length and the cursor lands at the end of the text.
        et_nickname.setSelection(et_nickname.getText().toString().trim().length());
        et_nickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is stored untrimmed on every edit, so leading or trailing spaces the
                // user types are sent to the server.
                nicknameToEdit = s.toString();
            }
        });
        return v;
    }

    /**
     * The stored user info is cleared before login opens, so isLogin is false if the user backs
     * out. Request code 100 has no branch in onActivityResult; the screen refreshes through
     * onResume when it comes back.
     */
    private void gotoLogin() {
        PreferenceManager.getInstance().removeCurrentUserInfo();
        Intent intent = new Intent(this, AppLoginActivity.class);
        intent.putExtra("isLogin", true);
        intent.putExtra("from", "viplogin");
        startActivityForResult(intent, 100);
    }

    private void updateNickname(final String nickname) {

        String token = PreferenceManager.getInstance().getCurrentToken();
        // The full URL is built from the live host plus the path, and the token is sent with a
        // "bearer " prefix. getPerson and outLogin build their calls the same way.
        Call<BaseBean> call = httpAPI.modifyNickname(BaseUrl.HTTP_HOST_LIVE + BaseUrl.MODIFY_NICKNAME, "bearer " + token, nickname);
        dialog.show();
        call.enqueue(new BaseCallback<BaseBean>() {

            @Override
            public void onSuccess(BaseBean baseBean) {
                dialog.dismiss();
                // A code of 0 means success: the new nickname is stored in preferences and shown
                // on the label. Any other code shows the server's message, and onFail only hides
                // the dialog.
                if (baseBean.getCode() == 0) {
                    PreferenceManager.getInstance().setCurrentUserNick(nickname);
                    tvNickname.setText(nickname);
                    ToastUtil.showShort(getString(R.string.personal_update_nickname_success));
                } else {
                    ToastUtil.showShort(baseBean.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                dialog.dismiss();
            }
        });
    }


    /**
     * 退出登录
     */
    private void outLogin() {
        String token = PreferenceManager.getInstance().getCurrentToken();
        Call<BaseBean> call = httpAPI.logout(BaseUrl.HTTP_HOST_LIVE + BaseUrl.LOGOUT, "bearer " + token);
        dialog.show();
        call.enqueue(new BaseCallback<BaseBean>() {

            @Override
            public void onSuccess(BaseBean baseBean) {
                dialog.dismiss();
                // Only a code of 0 logs the user out. Any other code just closes the dialog,
                // leaving the stored session and the screen as they were.
                if (baseBean.getCode() == 0) {

                    // The VIP data is merged while the user info is still stored; the next line
                    // clears it.
                    OptionalHttpAll.mergeVipData();

                    PreferenceManager.getInstance().removeCurrentUserInfo();
                    MarketUtils.removeVips();
                    ToastUtil.showShort(R.string.tab2fragment_tradepage_quitlogin);
                    // A plain String is posted, so it reaches only subscribers that take String or
                    // one of its supertypes. This class's subscriber takes BaseEvent, so it does
                    // not receive it.
                    EventBus.getDefault().post("option");
                    Intent intent = new Intent(VipActivity.this, AppLoginActivity.class);
                    intent.putExtra("from", "viplogin");
                    // This login launch does not set the isLogin extra, which gotoLogin does. Both
                    // use request code 100.
                    startActivityForResult(intent, 100);
                }
            }

            @Override
            public void onFail(String msg) {
                dialog.dismiss();
            }


        });

    }

    @Override
    protected int layoutId() {
        // Layout resource this activity supplies to BaseActivity.
        return R.layout.actvity_vip_layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every return to the screen, including after login, logout and account
        // security, so the layout and profile are refreshed without result handling.
        judgeLoginState();
        String imageUrl = PreferenceManager.getInstance().getCurrentUserAvatar();
        if (ivHead != null) {
            // The avatar URL is read from preferences, not from the profile response, so it shows
            // whatever was last stored.
            ivHead.setImageURI(Uri.parse(imageUrl));
        }
    }

    private void judgeLoginState() {
        if (isLogin()) {
            loginLayout.setVisibility(View.VISIBLE);
            logoutLayout.setVisibility(View.GONE);
            tvOutLogin.setVisibility(View.VISIBLE);
            // The profile is refetched on every resume while logged in. The layouts are switched
            // right away, before that response arrives.
            getPerson();
        } else {
            //退出登录,则显示登录界面
            loginLayout.setVisibility(View.GONE);
            logoutLayout.setVisibility(View.VISIBLE);
            tvOutLogin.setVisibility(View.GONE);
        }
    }

    private boolean isLogin() {
        String userId = PreferenceManager.getInstance().getCurrentUserId();
        // Login state depends only on a stored user id being present, so an empty id still counts
        // as logged in.
        return userId != null;
    }

    private void getPerson() {
        String token = PreferenceManager.getInstance().getCurrentToken();
        httpAPI.userInfo(BaseUrl.HTTP_HOST_LIVE + BaseUrl.USER_INFO, "bearer " + token).enqueue(new BaseCallback<BaseBean<PersonBean>>() {

            @Override
            public void onSuccess(BaseBean<PersonBean> baseBean) {
                // Dismisses the shared loading dialog, although this request never shows it
                // itself.
                dialog.dismiss();
                LogUtils.e("tes", baseBean);
                if (baseBean.getCode() == 0) {
                    data = baseBean.getData();
                    // A null account number or nickname is shown as an empty string so the labels
                    // are cleared rather than set to "null".
                    tvAccount.setText(data.getUserNo() == null ? "" : data.getUserNo());
                    String nickname = data.getNickname();
                    tvNickname.setText(nickname != null ? nickname : "");
                    // Each field is copied into PreferenceManager as returned, including null
                    // values, so other screens see the latest linked accounts.
                    PreferenceManager.getInstance().setCurrentUserNo(data.getUserNo());
                    PreferenceManager.getInstance().setCurrentUserPhone(data.getPhone());
                    PreferenceManager.getInstance().setCurrentUserWxOpenid(data.getWxOpenid());
                    PreferenceManager.getInstance().setCurrentUserWxName(data.getWechatNickname());
                    PreferenceManager.getInstance().setCurrentUserQqOpenid(data.getQqOpenid());
                    PreferenceManager.getInstance().setCurrentUserQqName(data.getQqNickname());
                    PreferenceManager.getInstance().setCurrentUserWbOpenid(data.getWbOpenid());
                    PreferenceManager.getInstance().setCurrentUserWbName(data.getWeiBoNickName());
                    PreferenceManager.getInstance().setCurrentUserGooglePlusOpenid(data.getGoogleOpenid());
                    PreferenceManager.getInstance().setCurrentUserGooglePlusName(data.getGoogleNickname());
                    PreferenceManager.getInstance().setCurrentUserFaceBookOpenid(data.getFacebookOpenid());
                    PreferenceManager.getInstance().setCurrentUserFaceBookName(data.getFacebookNickname());
                }
            }

            @Override
            public void onFail(String msg) {
                dialog.dismiss();
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventOnMainThread(BaseEvent baseEvent) {
        // The profile is refetched only when the event's object equals "isSet". TextUtils.equals
        // compares contents, so a different String instance with the same text also matches.
        if (TextUtils.equals((CharSequence) baseEvent.getObject(), "isSet")) {
            getPerson();
        }
    }


    //开始提交请求权限
    private void initPhotoSelectPermission() {
        // From Android 13 (TIRAMISU) onward, no READ_EXTERNAL_STORAGE request is made and the
        // gallery opens at once. Below that, the permission must be held or requested first.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUECT_CODE_READ_IMAGE);
            } else {
                selectPhotoUtil.selectFromPhoto();
            }
        } else {
            selectPhotoUtil.selectFromPhoto();
        }
    }

    //开始提交请求权限
    private void initPermission() {
        // Only CAMERA is checked here. If it is already granted, photos are taken without asking
        // for the storage permissions requested below Android 11 (R).
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                // Below Android 11 (R), storage write and read are requested together with the
                // camera. All three must be granted for onRequestPermissionsResult to take the
                // photo.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUECT_CODE_CAMERA);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUECT_CODE_CAMERA);
            }
        } else {
            selectPhotoUtil.takephotos("zd_userhead");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        if (requestCode == REQUECT_CODE_CAMERA) {
            boolean bool = true;
            // Every returned result must be PERMISSION_GRANTED. For example, if CAMERA is granted
            // but WRITE_EXTERNAL_STORAGE is denied, the toast is shown instead of opening the
            // camera.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    bool = false;
                }
            }
            if (bool) {
                selectPhotoUtil.takephotos("zd_userhead");
            } else {
                ToastUtil.showShort(getString(R.string.welcomeactivity_need_camera_permission));
            }
        } else if (requestCode == REQUECT_CODE_READ_IMAGE) {
            boolean bool = true;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    bool = false;
                }
            }
            if (bool) {
                selectPhotoUtil.selectFromPhoto();
            } else {
                ToastUtil.showShort(getString(R.string.welcomeactivity_need_storage_permission));
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed result is dropped for every request code here, including account
        // security, so isSet is read only from a RESULT_OK return.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Request code takephotos (1) matches REQUECT_CODE_CAMERA and selectPhotos (3) matches
        // REQUECT_CODE_READ_IMAGE; the activity result codes reuse the permission request numbers,
        // so changing either constant here or there must be kept in step.
        if (selectPhotoUtil != null && requestCode == selectPhotoUtil.takephotos) {//相机
            selectPhotoUtil.startPhotoZoom("zd_userhead_zoomed_");
            return;
        }
        if (selectPhotoUtil != null && requestCode == selectPhotoUtil.selectPhotos) {//相册
            if (data != null) {
                // The gallery returns the picked image's URI in the intent. It is stored as
                // headUri so startPhotoZoom crops that image.
                selectPhotoUtil.headUri = data.getData();
                selectPhotoUtil.startPhotoZoom("zd_userhead_zoomed_");
            } else {
                LogUtils.i(TAG, "data==null");
            }
            return;
        }
        if (selectPhotoUtil != null && requestCode == selectPhotoUtil.photoZoom) {//裁剪
            // The crop step is the last stage of the camera and gallery flows; afterZoomPhoto
            // finishes the avatar change.
            selectPhotoUtil.afterZoomPhoto();
            return;
        }
        if (requestCode == ViewDialog.REQUEST_ASSOCIATED) {
            if (Global.isUnifiedLogin) {
                boolean isUnifiedMoniAccount = Global.isUnifiedMoniAccount;
            }
            if (Global.isLogin) {
                boolean isMoniAccount = Global.isMoniAccount;
            }
            if (Global.isStockLogin) {
                boolean isMoniAccount_stock = Global.isMoniAccount_stock;
            }
        } else if (requestCode == ACCOUNT_SECURITY) {
            // The data parameter here shadows the PersonBean field, so the field below is reached
            // through this.data.
            if (data == null) return;
            // If the extra is missing, the value defaults to true and the stored profile is left
            // unchanged.
            boolean isSet = data.getBooleanExtra("isSet", true);

            if (!isSet) {
                if (this.data != null) {
                    // Any non-empty value makes TextUtils.isEmpty false, so the next launch of
                    // account security sends isSet as false, until getPerson replaces data with a
                    // freshly fetched profile.
                    this.data.setPassword("123");
                }
            }
        }
    }

    /**
     * Each field is looked up once by id in the activity's content. Every later method assumes
     * these lookups succeeded.
     */
    private void bindView() {
        ivActionbarLeft = findViewById(R.id.iv_actionbar_left);
        ivHead = findViewById(R.id.activity_vip_layout_iv_head);
        tvNickname = findViewById(R.id.tv_nickname);
        tvAccount = findViewById(R.id.tv_account);
        tvOutLogin = findViewById(R.id.tv_out_login);
        ivNickname = findViewById(R.id.iv_nickname);
        nicknameLayout = findViewById(R.id.fragment_personal_nickname_layout);
        llMyMarket = findViewById(R.id.fragment_personal_my_market);
        llCollection = findViewById(R.id.fragment_personal_my_favour);
        llAccount = findViewById(R.id.fragment_personal_account_security);
        loginLayout = findViewById(R.id.fragment_personal_loginlayout);
        logoutLayout = findViewById(R.id.fragment_personal_logoutlayout);
    }
}
