package com.drateren.newmtrader.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.businessmodel.http.entity.AppLoginEntity;
import com.dalverix.android.common.businessmodel.http.entity.AppQuitLoginEntity;
import com.dalverix.android.common.http.BaseCallback;
import com.dalverix.android.common.http.HttpAPI;
import com.dalverix.android.common.http.RetrofitGenerator;
import com.dalverix.android.common.utils.ActivityUtils;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.SelectPhotoUtil;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.view.dialog.AboutDialog;
import com.dalverix.android.common.view.dialog.SelectPhotoDialog;
import com.dalverix.android.me.mvvm.view.activity.AppLoginActivity;
import com.dalverix.android.me.mvvm.view.activity.AppRegisterActivity;
import com.dalverix.android.me.mvvm.view.activity.ResetPwActivity;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.AdviceActivity;
import com.drateren.newmtrader.activity.ManagementActivity;
import com.drateren.newmtrader.activity.OpenAccountActivity;
import com.drateren.newmtrader.activity.SystemSetActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * Tab3  我的
 */
public class Tab3Fragment extends BaseFragment {

    private LinearLayout llUnlogin;
    private LinearLayout llOnline;
    private LinearLayout llAdvice;
    private LinearLayout llSystemset;
    private LinearLayout llEditMychoose;
    private LinearLayout llYujinList;
    private LinearLayout llResetpw;
    private Button btnQuitlogin;
    private LinearLayout llLoginRegister;
    private RelativeLayout rlLogin;
    private TextView tvLogin;
    private TextView tvRegister;
    private SimpleDraweeView ivLoginHead;
    private TextView tvNickname;
    private TextView tvLevel;
    private TextView tvAsset;
    private LinearLayout llAbout;
    private ImageView ivUnloginHead;
    private LinearLayout llOpenAccount;
    private View rootView;
    private SelectPhotoDialog selectPhotoDialog;
    private PopupWindow selectPhotoPop;
    private Button btnCamera;
    private Button btnPhoto;
    private SelectPhotoUtil selectPhotoUtil;
    private static final int REQUECT_CODE_CAMERA = 1;
    private AboutDialog aboutDialog;
    private Call quitLoginCall;
    private HttpAPI httpAPI;
    private View mTvLogin;

    private View mTvRegister;

    private View mLlOnline;

    private View mLlAdvice;

    private View mLlSystemset;

    private View mLlResetpw;

    private View mBtnQuitlogin;

    private View mLlAbout;

    private View mIvLoginHead;

    private View mLlOpenAccpunt;

    private View mLlEditmychoose;

    private View mLlYujinlist;

    private View mLlBack;

    public static Tab3Fragment newInstance() {
        return new Tab3Fragment();

    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected boolean lazyLoad() {
        return super.lazyLoad();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        bindView(rootView);
        initView();
        viewListener();
        return rootView;
    }

    private void initView() {

        setShowView();

        llOnline.setVisibility(View.GONE);
        if (llOnline.getVisibility() == View.VISIBLE) {

        }

        selectPhotoDialog = new SelectPhotoDialog(getActivity());
        selectPhotoPop = selectPhotoDialog.createSelectPhotoPop();
        btnCamera = selectPhotoDialog.getBtn_camera();
        btnPhoto = selectPhotoDialog.getBtn_photo();
        httpAPI = RetrofitGenerator.generator(HttpAPI.class);
    }

    private void viewListener() {
        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPermission();
            }
        });
        btnPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPhotoUtil.selectFromPhoto();
                selectPhotoPop.dismiss();
            }
        });
    }

    //0 可以使用  ; -1 表示拒绝  PERMISSION_GRANTED = 0;PERMISSION_DENIED = -1;
    private void initPermission() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUECT_CODE_CAMERA);
        } else {
            selectPhotoUtil.takephotos("zd_userhead");
            selectPhotoPop.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUECT_CODE_CAMERA) {
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                int grantResult = grantResults[i];
                if (permission.equals(Manifest.permission.CAMERA)) {
                    if (grantResult == 0) {//授权成功
                        selectPhotoUtil.takephotos("zd_userhead");
                        selectPhotoPop.dismiss();
                    } else {
                        ToastUtil.showShort(getString(R.string.welcomeactivity_need_camera_permission));
                    }
                }
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_open_accpunt:
                ActivityUtils.navigateTo(OpenAccountActivity.class);
                return;
            case R.id.tv_login:
                startActivity(new Intent(getActivity(), AppLoginActivity.class));
                break;
            case R.id.tv_register:
                startActivity(new Intent(getActivity(), AppRegisterActivity.class));
                break;
            case R.id.ll_advice://个人意见反馈
                if (Global.APP_ISLOGIN) {
                    startActivity(new Intent(getActivity(), AdviceActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), AppLoginActivity.class));
                }
                break;
            case R.id.ll_systemset://系统设置
                startActivity(new Intent(getActivity(), SystemSetActivity.class));
                break;
            case R.id.ll_resetpw://修改密码
                if (Global.APP_ISLOGIN) {
                    startActivity(new Intent(getActivity(), ResetPwActivity.class));
                } else {
                    ToastUtil.showShort(getString(R.string.applogin_resetpw_please_login));
                }
                break;
            case R.id.btn_quitlogin:
                if (Global.APP_ISLOGIN) {
                    afterClickQuitLogin();
                }
                break;
            case R.id.ll_about://打开关于弹窗
                if (aboutDialog == null) {
                    aboutDialog = new AboutDialog(getActivity());
                }
                aboutDialog.createAboutDialog(rootView);
                break;
            case R.id.iv_login_head://点击头像，弹出选择拍照或者选择本地图片
                if (selectPhotoPop != null) {
                    selectPhotoPop.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                    CommonUtils.backgroundAlpha(getActivity(), 0.5f);
                }
                if (selectPhotoUtil == null) {
                    selectPhotoUtil = new SelectPhotoUtil(getActivity(), this, ivLoginHead);
                }
                break;
            case R.id.ll_editmychoose://我的自选
                ActivityUtils.navigateTo(ManagementActivity.class);
                break;
            case R.id.ll_yujinlist://预警列表
                Intent intent = new Intent(getActivity(), ManagementActivity.class);
                intent.putExtra("showYuJin", true);
                startActivity(intent);
                break;
            case R.id.ll_back://返回
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    private void afterClickQuitLogin() {
        AppQuitLoginEntity appQuitLoginEntity = new AppQuitLoginEntity();
        appQuitLoginEntity.setMobile(Global.accountInfo.getScUser().getMobile());
        quitLoginCall = httpAPI.appQuitLogin(Global.accountInfo.getToken(), appQuitLoginEntity);
        quitLoginCall.enqueue(new BaseCallback() {
            @Override
            public void onSuccess(Object response) {
                Global.APP_ISLOGIN = false;
                Global.accountInfo = null;
                SharePrefUtil.put(getActivity(), "appLogin_password", "");

                setShowView();
            }

            @Override
            public void onFail(String message) {
            }
        });
    }

    private void setShowView() {
        if (Global.APP_ISLOGIN) {
            //登录
            llUnlogin.setVisibility(View.GONE);
            rlLogin.setVisibility(View.VISIBLE);
            btnQuitlogin.setVisibility(View.VISIBLE);
            llResetpw.setVisibility(View.VISIBLE);
            tvNickname.setText(Global.accountInfo.getScUser().getUserName());
            tvLevel.setText(Global.accountInfo.getScUser().getLevelName());
            tvAsset.setText(Global.accountInfo.getScUser().getMoney() + "");
            Fresco.getImagePipeline().clearCaches();
            ivLoginHead.setImageURI(Uri.parse(Global.accountInfo.getScUser().getImage()));
        } else {
            llUnlogin.setVisibility(View.VISIBLE);
            rlLogin.setVisibility(View.GONE);
            btnQuitlogin.setVisibility(View.GONE);
            llResetpw.setVisibility(View.GONE);
            tvNickname.setText("--");
            tvLevel.setText("--");
            tvAsset.setText("--");
            ivLoginHead.setImageResource(R.mipmap.icon_tab3_head);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppLoginEntity appLoginEntity) {
        setShowView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == selectPhotoUtil.takephotos) {
            selectPhotoUtil.startPhotoZoom("zd_userhead_zoomed_");
        } else if (requestCode == selectPhotoUtil.selectPhotos) {
            if (data != null) {
                selectPhotoUtil.headUri = data.getData();
                selectPhotoUtil.startPhotoZoom("zd_userhead_zoomed_");
            } else {
                LogUtils.i(TAG, "data==null");
            }
        } else if (requestCode == selectPhotoUtil.photoZoom) {
            //处理压缩成功后返回的图片
            selectPhotoUtil.afterZoomPhoto();
        }
    }

    private void bindView(View view) {
        this.ivUnloginHead = (ImageView) view.findViewById(R.id.iv_unlogin_head);
        this.tvLogin = (TextView) view.findViewById(R.id.tv_login);
        this.tvRegister = (TextView) view.findViewById(R.id.tv_register);
        this.ivLoginHead = (SimpleDraweeView) view.findViewById(R.id.iv_login_head);
        this.tvNickname = (TextView) view.findViewById(R.id.tv_nickname);
        this.tvLevel = (TextView) view.findViewById(R.id.tv_level);
        this.tvAsset = (TextView) view.findViewById(R.id.tv_asset);
        this.llOnline = (LinearLayout) view.findViewById(R.id.ll_online);
        this.llAdvice = (LinearLayout) view.findViewById(R.id.ll_advice);
        this.llSystemset = (LinearLayout) view.findViewById(R.id.ll_systemset);
        this.llEditMychoose = (LinearLayout) view.findViewById(R.id.ll_editmychoose);
        this.llYujinList = (LinearLayout) view.findViewById(R.id.ll_yujinlist);
        this.llResetpw = (LinearLayout) view.findViewById(R.id.ll_resetpw);
        this.btnQuitlogin = (Button) view.findViewById(R.id.btn_quitlogin);
        this.llLoginRegister = (LinearLayout) view.findViewById(R.id.ll_login_register);
        this.llUnlogin = (LinearLayout) view.findViewById(R.id.ll_unlogin);
        this.rlLogin = (RelativeLayout) view.findViewById(R.id.rl_login);
        this.llAbout = (LinearLayout) view.findViewById(R.id.ll_about);
        this.llOpenAccount = (LinearLayout) view.findViewById(R.id.ll_open_accpunt);
        this.mTvLogin = view.findViewById(R.id.tv_login);
        this.mTvRegister = view.findViewById(R.id.tv_register);
        this.mLlOnline = view.findViewById(R.id.ll_online);
        this.mLlAdvice = view.findViewById(R.id.ll_advice);
        this.mLlSystemset = view.findViewById(R.id.ll_systemset);
        this.mLlResetpw = view.findViewById(R.id.ll_resetpw);
        this.mBtnQuitlogin = view.findViewById(R.id.btn_quitlogin);
        this.mLlAbout = view.findViewById(R.id.ll_about);
        this.mIvLoginHead = view.findViewById(R.id.iv_login_head);
        this.mLlOpenAccpunt = view.findViewById(R.id.ll_open_accpunt);
        this.mLlEditmychoose = view.findViewById(R.id.ll_editmychoose);
        this.mLlYujinlist = view.findViewById(R.id.ll_yujinlist);
        this.mLlBack = view.findViewById(R.id.ll_back);

        mTvLogin.setOnClickListener((v) -> {
            onViewClicked(v);
        });
        mTvRegister.setOnClickListener((v) -> {
            onViewClicked(v);
        });
        mLlOnline.setOnClickListener((v) -> {
            onViewClicked(v);
        });
        mLlAdvice.setOnClickListener((v) -> {
            onViewClicked(v);
        });
        mLlSystemset.setOnClickListener((v) -> {
            onViewClicked(v);
        });
        mLlResetpw.setOnClickListener((v) -> {
            onViewClicked(v);
        });
        mBtnQuitlogin.setOnClickListener((v) -> {
            onViewClicked(v);
        });
        mLlAbout.setOnClickListener((v) -> {
            onViewClicked(v);
        });
        mIvLoginHead.setOnClickListener((v) -> {
            onViewClicked(v);
        });
        mLlOpenAccpunt.setOnClickListener((v) -> {
            onViewClicked(v);
        });
        mLlEditmychoose.setOnClickListener((v) -> {
            onViewClicked(v);
        });
        mLlYujinlist.setOnClickListener((v) -> {
            onViewClicked(v);
        });
        mLlBack.setOnClickListener((v) -> {
            onViewClicked(v);
        });
    }
}
