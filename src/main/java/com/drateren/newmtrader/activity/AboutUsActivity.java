/*
 * Shows an about screen with three values: the version label, and a hotline number and a website
 * both read from the local system dictionary. Taps either close the screen, open the privacy
 * policy through a schema jump, or ask for confirmation before opening the dialer or an in-app web
 * view. bindView wires the four tappable views to onViewClicked, which dispatches on view id. Each
 * dictionary value is looked up again when its tap is confirmed, rather than read back from the
 * labels.
 */
package com.drateren.newmtrader.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalverix.android.common.activity.MyWebViewActivity;
import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.db.beandao.SysDictDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.jumper.AccessJumper;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.view.dialog.AccessDialog;
import com.drateren.newmtrader.R;

public class AboutUsActivity extends BaseActivity implements View.OnClickListener {
    private ImageView ivActionbarLeft;
    private TextView tvActionbarTitle, tvPhoneNum, tvVersion;
    private View policyTab;
    private TextView mActivityAboutUsLinktabWebSite;
    /**
     * Fallback used both for the label and for the opened page whenever the dictionary's
     * official_website entry is empty.
     */
    private static final String OFFICIAL_WEBSITE_URL = "http://www.broker.example";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindView must run first, because initView dereferences every field it fills.
        bindView();
        initView();
    }

    private void initView() {
        ivActionbarLeft.setVisibility(View.VISIBLE);
        tvActionbarTitle.setText(getString(R.string.about));
        // The label is the about_code string followed directly by Global.VERSION_NAME, with no
        // separator added here.
        StringBuilder stringBuilder = new StringBuilder(getResources().getString(R.string.about_code));
        stringBuilder.append(Global.VERSION_NAME);
        tvVersion.setText(stringBuilder);

        tvPhoneNum.setText(getPhoneNum());

        // Same empty-check fallback as the link confirmation, so the shown website and the opened
        // page agree.
        String officialWebsiteUrl = getOfficialWebsiteUrl();
        if (CommonUtils.isEmpty(officialWebsiteUrl)) {
            officialWebsiteUrl = OFFICIAL_WEBSITE_URL;
        }
        mActivityAboutUsLinktabWebSite.setText(officialWebsiteUrl);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected int layoutId() {
        return R.layout.activity_about_us;
    }

    private String getPhoneNum() {
        // Queries the dictionary on every call; the dial confirmation calls this again instead of
        // reading tvPhoneNum.
        SysDictDao sysDictDao = AccessDbManager.create(SysDictDao.class);
        return sysDictDao.getDescriptionByType("yewu_hotline_number");
    }

    private String getOfficialWebsiteUrl() {
        SysDictDao sysDictDao = AccessDbManager.create(SysDictDao.class);
        return sysDictDao.getDescriptionByType("official_website");
    }

    private void onViewClicked(View view) {
        // Dispatches on view id; an id matching no case does nothing.
        switch (view.getId()) {
            case R.id.activity_about_us_policytab:
                // The privacy policy URL is appended as-is to the schema query and handed to
                // AccessJumper for routing.
                AccessJumper.innerJumpBySchema(this,"zdgj://commonWeb?url="+Global.PRIVACY_POLICY_URL);
                break;
            case R.id.iv_actionbar_left:
                finish();
                break;
            case R.id.activity_about_us_phonetab:
                // Nothing happens unless the user confirms the dialog.
                AccessDialog.getInstance().build(AboutUsActivity.this).message(getResources().getString(R.string.app_aboutus_phonecall_dialog_tips)).setConfirmBtnListener(new AccessDialog.ConfirmBtnListener() {
                    @Override
                    public void onConfirm() {
                        // ACTION_DIAL only opens the dialer with the tel: number filled in; it
                        // places no call itself.
                        Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + getPhoneNum()));
                        startActivity(phoneIntent);
                    }
                }).show();
                break;
            case R.id.activity_about_us_linktab:
                AccessDialog.getInstance().build(AboutUsActivity.this).message(getResources().getString(R.string.app_aboutus_openlink_dialog_tips)).setConfirmBtnListener(new AccessDialog.ConfirmBtnListener() {
                    @Override
                    public void onConfirm() {
                        // The website is re-read at confirm time, with the same fallback as
                        // initView.
                        String officialWebsiteUrl = getOfficialWebsiteUrl();
                        if (CommonUtils.isEmpty(officialWebsiteUrl)) {
                            officialWebsiteUrl = OFFICIAL_WEBSITE_URL;
                        }
                        Intent intent = new Intent(AboutUsActivity.this, MyWebViewActivity.class);
                        // MyWebViewActivity receives the target in the url extra and the origin
                        // tag aboutus in the from extra.
                        intent.putExtra("url", officialWebsiteUrl);
                        intent.putExtra("from", "aboutus");
                        startActivity(intent);
                    }
                }).show();
                break;
        }
    }

    private View mIvActionbarLeft;
    private View mActivityAboutUsPhonetab;
    private View mActivityAboutUsLinktab;
    private View mActivityAboutUsPolicytab;

    private void bindView() {
        tvPhoneNum = (TextView) findViewById(R.id.tvPhoneNum);
        ivActionbarLeft = (ImageView) findViewById(R.id.iv_actionbar_left);
        tvActionbarTitle = (TextView) findViewById(R.id.tv_actionbar_title);
        tvVersion = (TextView) findViewById(R.id.activity_about_us_version);
        policyTab = findViewById(R.id.activity_about_us_policytab);
        mIvActionbarLeft = findViewById(R.id.iv_actionbar_left);
        mActivityAboutUsPhonetab = findViewById(R.id.activity_about_us_phonetab);
        mActivityAboutUsLinktab = findViewById(R.id.activity_about_us_linktab);
        mActivityAboutUsPolicytab = findViewById(R.id.activity_about_us_policytab);
        mActivityAboutUsLinktabWebSite = (TextView) findViewById(R.id.activity_about_us_linktab_website);
        mIvActionbarLeft.setOnClickListener(view -> onViewClicked(view));
        mActivityAboutUsPhonetab.setOnClickListener(view -> onViewClicked(view));
        mActivityAboutUsLinktab.setOnClickListener(view -> onViewClicked(view));
        mActivityAboutUsPolicytab.setOnClickListener(view -> onViewClicked(view));
    }
}
