/*
 * General web page for an article, a course or a plain link. onCreate resolves the address and
 * title from the extras, with an explicit "url" or title taking precedence over the article or
 * course. It then sets up the action bar and loads the page, and for an article with a logged-in
 * member it asks the server whether the article is collected. The collect icon mirrors
 * isCollected: getCollectStatus sets it from the server, and switchCollect flips it after each
 * accepted add or remove. Sharing goes through a routed share service that may be absent.
 */
package com.dalverix.android.common.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.businessmodel.http.entity.NewsLiveEntity;
import com.dalverix.android.common.businessmodel.http.jsonbean.BaseBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.ClassesBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.NewsBean;
import com.dalverix.android.common.databinding.ActivityWebviewBinding;
import com.dalverix.android.common.http.BaseCallback;
import com.dalverix.android.common.http.BaseUrl;
import com.dalverix.android.common.http.HttpAPI;
import com.dalverix.android.common.http.RetrofitGenerator;
import com.dalverix.android.common.jumper.provider.IShareService;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.PreferenceManager;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.utils.WordUtils;

import retrofit2.Call;

/**
 * General web page. Extras: "url" the page; "WebActivityTitle" a fixed title, otherwise the page's
 * own title is shown; "news" a news article (shareable, and collectable by a logged-in member);
 * "classbean" a school course (shareable); "from" "WelcomeActivity" reports RESULT_OK when the page
 * is left, so the splash screen moves on to the main screen.
 */
public class WebViewActivity extends BaseActivity {

    private ActivityWebviewBinding binding;
    /**
     * Non-null only when the page was opened for an article. It controls the collect button, which
     * item share uses, and whether httpAPI is created.
     */
    private NewsBean newsBean;
    private ClassesBean classesBean;
    /**
     * The address actually loaded: the "url" extra, or else the article's or course's own address.
     */
    private String url;
    private String fixedTitle;
    /**
     * Starts false until getCollectStatus answers; switchCollect reads it to choose between add
     * and cancel.
     */
    private boolean isCollected;
    /**
     * Created only for an article. switchCollect can use it because the collect icon, its only
     * trigger, is hidden for anything but an article.
     */
    private HttpAPI httpAPI;
    /**
     * Kept so that switchCollect can cancel a status query that is still in flight.
     */
    private Call<BaseBean<Boolean>> collectStatusCall;

    @Override
    protected int layoutId() {
        return 0;
    }

    @Override
    protected View layoutView() {
        binding = ActivityWebviewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        fixedTitle = intent.getStringExtra("WebActivityTitle");
        newsBean = (NewsBean) intent.getSerializableExtra("news");
        classesBean = (ClassesBean) intent.getSerializableExtra("classbean");
        if ("WelcomeActivity".equals(intent.getStringExtra("from"))) {
            // The result is set up front, so RESULT_OK reaches the caller however the page is
            // left: back key, either button, or the system.
            setResult(RESULT_OK);
        }
        // An explicit url takes precedence; for example, an article extra with an empty "url"
        // loads newsBean.getUrl().
        if (newsBean != null && TextUtils.isEmpty(url)) {
            url = newsBean.getUrl();
        }
        // For a course both values fall back, each only when its extra is empty: the title to the
        // course intro and the address to the course url.
        if (classesBean != null) {
            if (TextUtils.isEmpty(url)) {
                url = classesBean.getUrl();
            }
            if (TextUtils.isEmpty(fixedTitle)) {
                fixedTitle = classesBean.getIntro();
            }
        }

        binding.tvActionbarTitle.setText(fixedTitle);
        binding.ivActionbarLeft.setVisibility(View.VISIBLE);
        binding.ivActionbarLeft.setOnClickListener(v -> goBackOrFinish());
        binding.ivClose.setVisibility(View.GONE);
        binding.ivClose.setOnClickListener(v -> finish());
        // Articles and courses can be shared; only articles can be collected.
        binding.ivActionbarRight.setVisibility(newsBean != null || classesBean != null ? View.VISIBLE : View.GONE);
        binding.ivActionbarRight.setOnClickListener(v -> share());
        binding.ivAddCollect.setVisibility(newsBean != null ? View.VISIBLE : View.GONE);
        binding.ivAddCollect.setOnClickListener(v -> switchCollect());

        initWebView();
        if (!TextUtils.isEmpty(url)) {
            binding.progresswebview.loadUrl(url);
        }
        if (newsBean != null) {
            httpAPI = RetrofitGenerator.generator(HttpAPI.class);
            // Only a logged-in member has a collection to ask about; a guest just reads the article.
            if (!TextUtils.isEmpty(PreferenceManager.getInstance().getCurrentToken())) {
                getCollectStatus();
            }
        }
    }

    private void initWebView() {
        WebSettings webSettings = binding.progresswebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        binding.progresswebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https stay inside the WebView so they join its history; any other
                // scheme goes to the system and is never loaded here.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    // A scheme that no app handles is logged and dropped.
                    LogUtils.e(TAG, "no app for " + Uri.parse(url).getScheme());
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The close button, which leaves the whole activity, shows only once back would
                // return to an earlier page instead of closing.
                binding.ivClose.setVisibility(view.canGoBack() ? View.VISIBLE : View.GONE);
            }
        });
        binding.progresswebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The progress bar hides at 100 and otherwise shows the current percentage.
                if (newProgress == 100) {
                    binding.progresswebview.progressbar.setVisibility(View.GONE);
                } else {
                    binding.progresswebview.progressbar.setVisibility(View.VISIBLE);
                    binding.progresswebview.progressbar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title fixed by the extra or by the course intro is never replaced by the page
                // title.
                if (TextUtils.isEmpty(fixedTitle)) {
                    binding.tvActionbarTitle.setText(title);
                }
            }
        });
    }

    private void share() {
        // The service is looked up by route at each tap; when the route yields no service, the tap
        // does nothing.
        IShareService shareService = (IShareService) ARouter.getInstance().build("/shell/ShareImplService").navigation();
        if (shareService == null) {
            return;
        }
        // An article takes precedence over a course. With neither, nothing is shared, and the
        // share button is hidden in that case anyway.
        if (newsBean != null) {
            shareService.showPic(this, newsBean, url);
        } else if (classesBean != null) {
            shareService.showPic(this, classesBean.getIntro(), classesBean.getIntro(), classesBean.getAvatar(), url);
        }
    }

    private String authorization() {
        // The header is built at call time, so each request uses the token current at that moment.
        return "bearer " + PreferenceManager.getInstance().getCurrentToken();
    }

    /**
     * Shows whether the member has collected this article.
     */
    private void getCollectStatus() {
        // The article id is sent as a string. The answer is applied only when its code is 0 and
        // its data is present; otherwise the icon keeps its unselected default.
        collectStatusCall = httpAPI.getCollectStatus(BaseUrl.HTTP_HOST_LIVE + BaseUrl.COLLECT_STATUS, authorization(), String.valueOf(newsBean.getNewId()));
        collectStatusCall.enqueue(new BaseCallback<BaseBean<Boolean>>() {
                    @Override
                    public void onSuccess(BaseBean<Boolean> response) {
                        if (response.getCode() == 0 && response.getData() != null) {
                            showCollected(response.getData());
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        LogUtils.e(TAG, "getCollectStatus " + message);
                    }
                });
    }

    /**
     * Collects the article, or removes it from the collection; a member login is asked first.
     */
    private void switchCollect() {
        // Nothing is sent unless isAppLogin reports a logged-in member.
        if (!WordUtils.isAppLogin(this)) {
            return;
        }
        // The member's own switch decides; a status answer still on its way would take it back.
        if (collectStatusCall != null) {
            collectStatusCall.cancel();
        }
        String newId = String.valueOf(newsBean.getNewId());
        BaseCallback<BaseBean> callback = new BaseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                if (response.getCode() == 0) {
                    // The state flips only after the server accepts, using isCollected as it
                    // stands when the answer arrives. For example, a collected article whose
                    // cancel succeeds becomes false.
                    showCollected(!isCollected);
                } else {
                    // On a rejection the server's message is shown and the state is left
                    // unchanged.
                    ToastUtil.showShort(response.getMsg());
                }
            }

            @Override
            public void onFail(String message) {
                ToastUtil.showShort(message);
            }
        };
        // The current state picks the request: a collected article sends a cancel carrying a
        // one-element id array, otherwise an add carrying the single id.
        if (isCollected) {
            httpAPI.cancelCollectNews(BaseUrl.HTTP_HOST_LIVE + BaseUrl.NEWS_CANCEL_COLLECT, authorization(),
                    new NewsLiveEntity(new String[]{newId})).enqueue(callback);
        } else {
            httpAPI.addCollectNews(BaseUrl.HTTP_HOST_LIVE + BaseUrl.NEWS_ADD_COLLECT, authorization(),
                    new NewsLiveEntity(newId)).enqueue(callback);
        }
    }

    private void showCollected(boolean collected) {
        // The field and the icon's selected state change together, so the next tap picks the
        // matching request.
        isCollected = collected;
        binding.ivAddCollect.setSelected(collected);
    }

    private void goBackOrFinish() {
        // Action-bar left button: one page back in the history, or close the activity when there
        // is none.
        if (binding.progresswebview.canGoBack()) {
            binding.progresswebview.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key walks the page history while there is one, and only then falls through to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.progresswebview.canGoBack()) {
            binding.progresswebview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The WebView is released before the activity's own teardown runs.
        binding.progresswebview.destroy();
        super.onDestroy();
    }
}
