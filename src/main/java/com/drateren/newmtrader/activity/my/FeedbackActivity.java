/*
 * Collects user feedback and uploads it as one multipart request: free text, a phone number,
 * selected log files, up to three photos and one voice recording. onCreate binds the views, wires
 * the listeners and fills the log list. The photo slots, recorder and player keep their state in
 * fields that upLog reads when the confirm button runs checkAll. Photos go through a camera or
 * gallery picker, permission requests and onActivityResult, then are scaled and saved so their
 * paths can be zipped. The voice file path lives in the sp_name_audio preferences under
 * audio_path, which the recorder reset, playback and upload all share.
 */
package com.drateren.newmtrader.activity.my;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.businessmodel.http.entity.BaseEntity;
import com.dalverix.android.common.http.BaseCallback;
import com.dalverix.android.common.http.HttpAPI;
import com.dalverix.android.common.http.RetrofitGenerator;
import com.dalverix.android.common.utils.BitmapUtils;
import com.dalverix.android.common.utils.FileUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.SelectPhotoUtil;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.utils.UUIDUtils;
import com.dalverix.android.common.view.LoadingDialogUtils;
import com.dalverix.android.common.view.dialog.AccessDialog;
import com.dalverix.android.common.view.dialog.ImageShowBigDialog;
import com.dalverix.android.common.view.dialog.ViewDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.adapter.AdviceAdapter;
import com.drateren.newmtrader.utils.CompressUtil;
import com.drateren.newmtrader.utils.ReadLogUtils;
import com.drateren.newmtrader.utils.record.RecordingService;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc：意见反馈
 */

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout llAdvice;
    private RelativeLayout rlActionbar;
    private ImageView ivActionbarLeft;
    private TextView tvActionbarTitle;
    private ImageView ivActionbarRight;
    private EditText etContent;
    private TextView tvNumber;
    private LinearLayout rlAdviceText;
    private EditText etPhone;
    private TextView tvLog;
    private RecyclerView lvLog;
    private Button btnConfirm;

    /**
     * Log files shown by the adapter. AdviceAdapter is given this same list instance, so
     * initFileList refills it in place and notifies the adapter rather than replacing the list.
     */
    private List<File> fileList = new ArrayList<>();
    private AdviceAdapter adapter;
    private SelectPhotoUtil selectPhotoUtil;
    private AppCompatImageView ivRv;
    /**
     * Content URIs of the three photo slots, used for the big preview. Null means the slot is
     * empty, and a tap on it opens the picker.
     */
    private Uri oneUri, twoUri, threeUri;
    /**
     * Paths of the scaled copies written by tiny. Only these paths, not the URIs, are added to the
     * upload.
     */
    private String oneImage, twoImage, threeImage;
    private SimpleDraweeView ivImgOne;
    private SimpleDraweeView ivImgTwo;
    private SimpleDraweeView ivImgThree;
    private AppCompatImageView ivImgOneDelete;
    private AppCompatImageView ivImgTwoDelete;
    private AppCompatImageView ivImgThreeDelete;
    private LoadingDialogUtils loadingDialogUtils;
    private AppCompatImageView ivRecord;
    private TextView tvRecord;
    private LinearLayout llRecord;

    /**
     * Built once by timing() and reused for every recording. onRecord posts and removes this same
     * runnable, so timing must run before the first record tap.
     */
    private Handler handler;
    private Runnable runnable;

    /**
     * Request codes passed to requestPermissions and matched again in onRequestPermissionsResult
     * to resume the action that asked.
     */
    private static final int REQUECT_CODE_CAMERA = 0x01;
    private static final int REQUECT_CODE_RECORD = 0x02;
    private static final int REQUECT_CODE_READ_IMAGE = 0x03;
    private ImageShowBigDialog imageShowBigDialog;
    private TextView tvClose;
    /**
     * Recording length in seconds. The runnable advances it on each tick, recordStop shows it, and
     * only the close button sets it back to 0.
     */
    private int seconds = 0;
    private MediaPlayer mMediaPlayer;

    /**
     * Recorder state: 0 means idle with nothing recorded, 1 means recording or playing back, and 2
     * means a recording is done and ready to play. onRecord picks its branch from this value,
     * recordStop sets it to 2 and the close button sets it to 0.
     */
    private int state = 0;

    /**
     * ADJUST_PAN makes the window pan so the focused field stays above the keyboard, instead of
     * resizing the layout.
     */
    @Override
    protected int layoutId() {
        //请求window的soft input area
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_feedback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: bindView fills the view fields that initView uses, and initView
        // creates the adapter that initFileList notifies.
        bindView();
        initView();
        setViewsColor();
        viewListener();
        initFileList();
    }

    private void initView() {
        // Prepares the handler and runnable before any record tap can reach onRecord.
        timing();

        tvClose = (TextView) findViewById(R.id.tv_close);
        tvClose.setOnClickListener(this);
        ivRecord = (AppCompatImageView) findViewById(R.id.iv_record);
        tvRecord = (TextView) findViewById(R.id.tv_record);
        tvRecord.setText(getString(R.string.feedback_voice_start));
        llRecord = (LinearLayout) findViewById(R.id.ll_record);
        llRecord.setOnClickListener(this);
        ivRv = (AppCompatImageView) findViewById(R.id.iv_rv);
        ivImgOne = (SimpleDraweeView) findViewById(R.id.iv_img_one);
        ivImgOneDelete = (AppCompatImageView) findViewById(R.id.iv_img_one_delete);
        ivImgTwo = (SimpleDraweeView) findViewById(R.id.iv_img_two);
        ivImgTwoDelete = (AppCompatImageView) findViewById(R.id.iv_img_two_delete);
        ivImgThree = (SimpleDraweeView) findViewById(R.id.iv_img_three);
        ivImgThreeDelete = (AppCompatImageView) findViewById(R.id.iv_img_three_delete);

        ivRv.setOnClickListener(this);
        ivImgOne.setOnClickListener(this);
        ivImgTwo.setOnClickListener(this);
        ivImgThree.setOnClickListener(this);
        ivImgOneDelete.setOnClickListener(this);
        ivImgTwoDelete.setOnClickListener(this);
        ivImgThreeDelete.setOnClickListener(this);

        loadingDialogUtils = new LoadingDialogUtils(this);

        ivActionbarLeft.setVisibility(View.VISIBLE);
        tvActionbarTitle.setText(getString(R.string.feedback));

        // With US language, the phone hint gets a 14dp size span over its whole text. Other
        // languages keep the hint size set by the layout.
        if (Global.appUseUSLanguage) {
            //SpannableString对象
            SpannableString et = new SpannableString(getString(R.string.adviceactivity_phone_hint));
            //设置提示字体大小
            AbsoluteSizeSpan ab = new AbsoluteSizeSpan(14, true);
            //作用于整个提示文字
            et.setSpan(ab, 0, et.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置提示语
            etPhone.setHint(et);
        }

        // Nested scrolling is turned off so the log list does not run its own nested scroll.
        lvLog.setNestedScrollingEnabled(false);
        lvLog.setLayoutManager(new LinearLayoutManager(this));
        // 添加分割线
        lvLog.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new AdviceAdapter(this, fileList);
        lvLog.setAdapter(adapter);

        imageShowBigDialog = new ImageShowBigDialog(this);

        // Confirm starts disabled and greyed out. The phone watcher below enables it once the
        // trimmed phone text is non-empty; for example, "  " keeps it off and " 5" turns it on.
        btnConfirm.setEnabled(false);
        btnConfirm.setBackground(getResources().getDrawable(R.drawable.feedback_bg_empty_false));
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (!TextUtils.isEmpty(s.toString().trim())) {
                    btnConfirm.setEnabled(true);
                    btnConfirm.setBackground(getResources().getDrawable(R.drawable.shape_bg_empty_add));
                } else {
                    btnConfirm.setEnabled(false);
                    btnConfirm.setBackground(getResources().getDrawable(R.drawable.feedback_bg_empty_false));
                }
            }
        });
    }

    private void viewListener() {
        // While etContent can still scroll, the parent is asked not to intercept touches, so a
        // drag scrolls the text instead of the page. On ACTION_UP interception is allowed again.
        // Returning false lets the EditText handle the event normally.
        etContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.et_content) {
                    if (canVerticalScroll(etContent)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }

                return false;
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Remaining-character counter: 300 minus the current length. For example, 12
                // characters shows 288/300.
                int number = 300;
                int length = s.toString().length();
                number = number - length;
                tvNumber.setText(number + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // This listener replaces the one bindView set earlier on the same button, because a view
        // keeps only one click listener. Confirm therefore runs checkAll, not onViewClicked.
        btnConfirm.setOnClickListener(v -> checkAll());
    }

    /**
     * EditText竖直方向是否可以滚动
     *
     * @param editText 需要判断的EditText
     * @return true：可以滚动   false：不可以滚动
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // Content exactly as tall as the visible area cannot scroll. Otherwise the text counts as
        // scrollable when it is scrolled below the top or is above the bottom limit. With 500 px
        // of content and 300 px visible the difference is 200, so scrollY 0 gives 0 < 199, which
        // is true. Content shorter than the view gives a negative difference, and scrollY 0 then
        // returns false.
        if (scrollDifference == 0) {
            return false;
        }

        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    /**
     * 判断所有组成条件模块
     */
    private void checkAll() {
        //停止录音
        stopService(new Intent(FeedbackActivity.this, RecordingService.class));
        //停止播放
        stopPlaying();

        //判断手机号是否为空
        int length = etPhone.getText().toString().length();
        // Recording and playback have already been stopped by this point, even when the check
        // fails. An empty phone field shows a toast and nothing is uploaded. The check uses raw
        // length, so spaces alone pass here although the button watcher trims.
        if (length == 0) {
            ToastUtil.showShort(getString(R.string.adviceactivity_fill_phone));
            return;
        }
        //全部通过
        upLog();

    }

    /**
     * 上传文件
     */
    private void upLog() {
        //1.先删除原先有的压缩包
        ReadLogUtils.deleteZipLogFile();
        //2.开始压缩选中的文件
        loadingDialogUtils.showLoadingDialog(null, getString(R.string.adviceactivity_loading));
        // The work is posted 500 ms later on this thread's looper, after the loading dialog has
        // appeared. Zipping and building the parts happen inside that delayed run; the request
        // itself is enqueued asynchronously.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 将指定文件夹或文件转换为Multipart.Part对象
                List<MultipartBody.Part> list = new ArrayList<>();
                List<File> logFileList;
                List<File> itemList = adapter.getSelectedItem();
                // The audio path is read from the same preferences that the close button clears,
                // so a discarded recording is not attached. Only an existing file is added.
                SharedPreferences sp = getSharedPreferences("sp_name_audio", Context.MODE_PRIVATE);
                String absolutepath = sp.getString("audio_path", "");
                if (FileUtils.isExist(absolutepath)) {
                    itemList.add(new File(absolutepath));
                }

                // Each photo slot contributes its scaled copy only when tiny stored a path and
                // that file still exists. Empty slots are skipped.
                if (!TextUtils.isEmpty(oneImage) && FileUtils.isExist(oneImage)) {
                    itemList.add(new File(oneImage));
                }

                if (!TextUtils.isEmpty(twoImage) && FileUtils.isExist(twoImage)) {
                    itemList.add(new File(twoImage));
                }

                if (!TextUtils.isEmpty(threeImage) && FileUtils.isExist(threeImage)) {
                    itemList.add(new File(threeImage));
                }
                // Every gathered file is zipped into Global.LOGFILEPATH_ZIP one at a time. A file
                // that fails to zip is printed and the loop moves on, so the upload can go out
                // with fewer attachments.
                for (int j = 0; j < itemList.size(); j++) {
                    try {
                        CompressUtil.ZipFolder(itemList.get(j), Global.LOGFILEPATH_ZIP);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The parts are built from whatever files now sit in the zip location, named
                // file0, file1 and so on in list order. For example, three zip files give parts
                // file0 to file2.
                logFileList = ReadLogUtils.getZipLogFileList();
                for (int i = 0; i < logFileList.size(); i++) {
                    File itemfile = logFileList.get(i);
                    RequestBody requestBody = RetrofitGenerator.setMediaType(itemfile);
                    list.add(MultipartBody.Part.createFormData("file" + i, itemfile.getName(), requestBody));
                }
                // The info text is the tag plus the device unique ID when one exists, followed by
                // the phone number. For example, ID abc and phone 123 give "sg ZDTrader id abc
                // 123". Without an ID there is no space before the number.
                String adviceInfo;
                String uniqueID = UUIDUtils.getUniqueID();
                if (!TextUtils.isEmpty(uniqueID)) {
                    adviceInfo = "sg ZDTrader id " + uniqueID + " ";
                } else {
                    adviceInfo = "sg ZDTrader";
                }
                RequestBody logInfo = RetrofitGenerator.setMediaType(adviceInfo + etPhone.getText().toString());
                RequestBody logNumber = RetrofitGenerator.setMediaType(etPhone.getText().toString());
                RequestBody feeedContent = RetrofitGenerator.setMediaType(etContent.getText().toString());
                // The phone number is sent both as a plain argument and as its own text part,
                // alongside the info, content and file parts.
                RetrofitGenerator.generator(HttpAPI.class).uploadingLog(etPhone.getText().toString(), logInfo, logNumber, feeedContent, list)
                        .enqueue(new BaseCallback<BaseEntity>() {
                            @Override
                            public void onSuccess(BaseEntity entity) {
                                // On success the dialog closes and the zip files are removed.
                                // Confirming the result dialog broadcasts "finishActivity" on
                                // EventBus before this screen finishes.
                                loadingDialogUtils.disMissDialog();
                                ReadLogUtils.deleteZipLogFile();
                                AccessDialog.getInstance().build(FeedbackActivity.this)
                                        .message(getString(R.string.feedback_send_succeed))
                                        .singleBtn()
                                        .setConfirmBtnListener(()->{
                                            EventBus.getDefault().post("finishActivity");
                                            finish();
                                        })
                                        .show();
                            }

                            @Override
                            public void onFail(String responseMsg) {
                                // On failure only the dialog closes and a toast shows. The zip
                                // files stay until the next upLog deletes them at its start.
                                loadingDialogUtils.disMissDialog();
                                ToastUtil.showShort(getString(R.string.adviceactivity_send_eror));
                            }
                        });
            }
        }, 500);
    }

    private void initFileList() {
        // Refills the adapter's own list in place from ReadLogUtils.readLogList, then redraws it.
        fileList.clear();
        fileList.addAll(ReadLogUtils.readLogList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                //做删除录音处理
                getSharedPreferences("sp_name_audio", Context.MODE_PRIVATE).edit().remove("audio_path").apply();
                state = 0;
                tvRecord.setText(getString(R.string.feedback_voice_start));
                ivRecord.setImageResource(R.mipmap.ic_record_start);
                seconds = 0;
                tvClose.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_rv:
                // Toggles the log list between hidden and shown.
                if (lvLog.getVisibility() == View.GONE) {
                    lvLog.setVisibility(View.VISIBLE);
                } else {
                    lvLog.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_img_one:
                // index records which slot the picker result belongs to. onActivityResult and tiny
                // read it later, so it must be set before photo() opens the picker. A filled slot
                // opens the big preview instead.
                index = 0;
                if (oneUri == null) {
                    photo();
                } else {
                    //查看大图
                    imageShowBigDialog.showImage(oneUri);
                }
                break;
            case R.id.iv_img_two:
                index = 1;
                if (twoUri == null) {
                    photo();
                } else {
                    //查看大图
                    imageShowBigDialog.showImage(twoUri);
                }
                break;
            case R.id.iv_img_three:
                index = 2;
                if (threeUri == null) {
                    photo();
                } else {
                    //查看大图
                    imageShowBigDialog.showImage(threeUri);
                }
                break;
            case R.id.iv_img_one_delete:
                // Deleting clears both the path and the URI. The slot is then left out of the
                // upload, and its next tap opens the picker again.
                oneImage = null;
                oneUri = null;
                ivImgOne.setImageResource(R.mipmap.ic_add_img);
                ivImgOneDelete.setVisibility(View.GONE);
                break;
            case R.id.iv_img_two_delete:
                twoImage = null;
                twoUri = null;
                ivImgTwo.setImageResource(R.mipmap.ic_add_img);
                ivImgTwoDelete.setVisibility(View.GONE);
                break;
            case R.id.iv_img_three_delete:
                threeImage = null;
                threeUri = null;
                ivImgThree.setImageResource(R.mipmap.ic_add_img);
                ivImgThreeDelete.setVisibility(View.GONE);
                break;
            case R.id.ll_record:
                //判断是否获得权限
                if (PermissionChecker.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                        != PermissionChecker.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.RECORD_AUDIO},
                            REQUECT_CODE_RECORD);
                } else {
                    onRecord(state);
                }
                break;
        }
    }

    private void timing() {
        // Lazily creates the shared handler and a runnable that reschedules itself every second.
        if (null == handler) {
            handler = new Handler();
        }
        if (null == runnable) {
            runnable = new Runnable() {
                @Override
                public void run() {
                    // Each tick adds a second. At 300 the runnable stops rescheduling, stops the
                    // service and shows the finished state. Because onRecord posts it without
                    // delay, the first tick shows 1s at once.
                    seconds++;
                    if (seconds >= 300) {
                        //停止更新
                        handler.removeCallbacks(runnable);
                        //停止服务
                        stopService(new Intent(FeedbackActivity.this, RecordingService.class));
                        recordStop();
                    } else {
                        tvRecord.setText(getString(R.string.feedback_recording) + "（" + seconds + "s）");
                        handler.postDelayed(this, 1000);
                    }
                }
            };
        }
    }

    /**
     * Advances the recorder by the state passed in, which callers take from the field. State 0
     * makes the SoundRecorder folder and starts the timer and RecordingService. State 1 stops the
     * timer, service and playback, then shows the recorded length. State 2 starts playback. The
     * close button stays hidden until a stop shows it.
     */
    private void onRecord(int state) {
        tvClose.setVisibility(View.INVISIBLE);
        //已经获得权限
        Intent intent = new Intent(FeedbackActivity.this, RecordingService.class);
        if (state == 0) {
            File folder = new File(FileUtils.createRootPath(getApplicationContext()) + "/SoundRecorder");
            // mkdir creates only the last folder, so the root path must already exist.
            if (!folder.exists()) {
                //folder /SoundRecorder doesn't exist, create the folder
                folder.mkdir();
            }
            ivRecord.setImageResource(R.mipmap.ic_record_the);
            // Timer and service start together, and state 1 makes the next tap stop both.
            handler.post(runnable);
            startService(intent);
            this.state = 1;
        } else if (state == 1) {
            handler.removeCallbacks(runnable);
            stopService(new Intent(FeedbackActivity.this, RecordingService.class));
            recordStop();
            stopPlaying();
        } else if (state == 2) {
            ivRecord.setImageResource(R.mipmap.ic_record_back_the);
            tvRecord.setText(getString(R.string.feedback_play_back));
            // Playback reuses state 1, so a tap during playback goes through the stop branch,
            // which ends playback and returns to state 2.
            this.state = 1;
            //播放音频
            startPlaying();
        }
    }

    private void recordStop() {
        // Shows the playback icon and a "recorded Ns" label using the current seconds. It also
        // reveals the close button and sets state 2 so the next tap plays the recording.
        ivRecord.setImageResource(R.mipmap.ic_record_back);
        tvRecord.setText(getString(R.string.feedback_recorded) + seconds + "s（" + getString(R.string.feedback_playback) + "）");
        tvClose.setVisibility(View.VISIBLE);
        state = 2;
    }

    /**
     * Slot 0, 1 or 2, chosen by the last photo tap.
     */
    private int index = 0;

    private void photo() {
        // The photo helper is built on first use and kept for onActivityResult and the permission
        // callbacks.
        if (null == selectPhotoUtil)
            selectPhotoUtil = new SelectPhotoUtil(this, this);
        // The first dialog action goes to the camera path, the second to the gallery path.
        ViewDialog.imagePickerDialog(this,
                v -> {
                    initPermission();
                }, v -> {
                    initPhotoSelectPermission();
                });
    }

    private void initPhotoSelectPermission() {
        // Below Android 13 gallery access needs READ_EXTERNAL_STORAGE. From Android 13 on, the
        // picker opens without a check here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions
                        (this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                REQUECT_CODE_READ_IMAGE);
            } else {
                selectPhotoUtil.selectFromPhoto();
            }
        } else {
            selectPhotoUtil.selectFromPhoto();
        }
    }

    private void initPermission() {
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Without CAMERA, versions before Android 11 also request both storage permissions in
            // the same dialog, and newer ones ask for CAMERA alone. With CAMERA already granted
            // the camera opens directly.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                ActivityCompat.requestPermissions
                        (this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA},
                                REQUECT_CODE_CAMERA);
            } else {
                ActivityCompat.requestPermissions
                        (this, new String[]{Manifest.permission.CAMERA},
                                REQUECT_CODE_CAMERA);
            }
        } else {
            selectPhotoUtil.takephotos("zd_userhead");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUECT_CODE_CAMERA) {
            // Every returned result must be granted; one denial shows the toast instead of opening
            // the camera.
            boolean grand = true;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    grand = false;
                }
            }
            if (grand) {
                selectPhotoUtil.takephotos("zd_userhead");
            } else {
                ToastUtil.showShort(getString(R.string.welcomeactivity_need_camera_permission));
            }
        } else if (requestCode == REQUECT_CODE_RECORD) {
            // Same all-granted check: on success the tap that asked goes on to onRecord with the
            // current state.
            boolean grand = true;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    grand = false;
                }
            }
            if (grand) {
                //已经获得权限
                onRecord(state);
            } else {
                ToastUtil.showShort(getString(R.string.welcomeactivity_need_camera_permission));
            }
        } else if (requestCode == REQUECT_CODE_READ_IMAGE) {
            // Same check for gallery access; on success the gallery picker opens.
            boolean grand = true;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    grand = false;
                }
            }
            if (grand) {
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
        // A cancelled picker returns without touching any slot.
        if (resultCode != RESULT_OK) {
            return;
        }

        // Request code 1 is the camera result, whose URI the helper already holds in headUri. Code
        // 3 is the gallery result, whose URI comes from the intent and is stored in headUri the
        // same way.
        if (null != selectPhotoUtil && requestCode == 1) {//拍照
            android.net.Uri uri = selectPhotoUtil.headUri;
            if (uri == null) {
                LogUtils.i(TAG, "uri=========null");
                return;
            }
            // The scaled copy is made before the slot is filled. Both steps use index, so the path
            // and the preview land in the same slot.
            tiny(FileUtils.getPath(getApplicationContext(), uri));
            if (index == 0) {
                oneUri = uri;
                ivImgOneDelete.setVisibility(View.VISIBLE);
                ivImgOne.setImageURI(uri);
            } else if (index == 1) {
                twoUri = uri;
                ivImgTwoDelete.setVisibility(View.VISIBLE);
                ivImgTwo.setImageURI(uri);
            } else if (index == 2) {
                threeUri = uri;
                ivImgThreeDelete.setVisibility(View.VISIBLE);
                ivImgThree.setImageURI(uri);
            }
        } else if (null != selectPhotoUtil && requestCode == 3) {//相册
            if (data == null) {
                LogUtils.i(TAG, "data==null");
                return;
            }
            this.selectPhotoUtil.headUri = data.getData();
            android.net.Uri uri = selectPhotoUtil.headUri;
            if (uri == null) {
                LogUtils.i(TAG, "uri=========null");
                return;
            }
            // Same flow as the camera branch: scale and save first, then fill the slot chosen by
            // index.
            tiny(FileUtils.getPath(getApplicationContext(), uri));
            if (index == 0) {
                oneUri = uri;
                ivImgOneDelete.setVisibility(View.VISIBLE);
                ivImgOne.setImageURI(uri);
            } else if (index == 1) {
                twoUri = uri;
                ivImgTwoDelete.setVisibility(View.VISIBLE);
                ivImgTwo.setImageURI(uri);
            } else if (index == 2) {
                threeUri = uri;
                ivImgThreeDelete.setVisibility(View.VISIBLE);
                ivImgThree.setImageURI(uri);
            }
        }
    }

    /**
     * 压缩图片
     *
     * @param file 文件
     */
    private void tiny(String file) {
        // Loads a scaled RGB_565 bitmap with 1500 by 1500 as the size arguments, then saves it
        // under the name feedback.
        Bitmap bitmap = BitmapUtils.getScaledBitmap(this, file, 1500, 1500, Bitmap.Config.RGB_565);
        File img = BitmapUtils.getFileSavedBitmap(this, bitmap, "feedback");
        // Only a saved file sets the path for the slot in index. Otherwise the slot keeps its
        // previous path while still showing the new preview.
        if (img!=null) {
            if (index == 0) {
                oneImage = img.getPath();
            } else if (index == 1) {
                twoImage = img.getPath();
            } else if (index == 2) {
                threeImage = img.getPath();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Leaving the screen stops playback. Recording is not stopped here.
        if (mMediaPlayer != null) {
            stopPlaying();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //停止录音
        stopService(new Intent(FeedbackActivity.this, RecordingService.class));
        //停止播放
        if (mMediaPlayer != null) {
            // Destroying the screen stops the recording service and any playback.
            stopPlaying();
        }
    }

    private void startPlaying() {
        // A new MediaPlayer is created for every playback, and the old reference is dropped.
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        } else {
            mMediaPlayer = null;
            mMediaPlayer = new MediaPlayer();
        }
        try {
            // Plays the file stored under audio_path. If setting the source or prepare throws an
            // IOException, it is logged and the method carries on.
            SharedPreferences sp = getSharedPreferences("sp_name_audio", Context.MODE_PRIVATE);
            String absolutepath = sp.getString("audio_path", "");
            mMediaPlayer.setDataSource(absolutepath);
            mMediaPlayer.prepare();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mMediaPlayer.start();
                }
            });
        } catch (IOException e) {
            Log.e("a", "prepare() failed");
        }
        // When playback ends, stopPlaying runs and recordStop restores state 2, so the recording
        // can be played again.
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopPlaying();
                recordStop();
            }
        });
    }

    private void stopPlaying() {
        // Stops, resets and releases the player only while it is playing, then drops the reference
        // so the next playback builds a new one.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    //================ViewBind & onClick
    private View mIvActionbarLeft;
    private View mBtnConfirm;

    /**
     * Caches every view field that initView and the listeners use, so it must run first in
     * onCreate.
     */
    private void bindView() {
        llAdvice = (LinearLayout) findViewById(R.id.ll_advice);
        rlActionbar = (RelativeLayout) findViewById(R.id.rl_actionbar);
        ivActionbarLeft = (ImageView) findViewById(R.id.iv_actionbar_left);
        tvActionbarTitle = (TextView) findViewById(R.id.tv_actionbar_title);
        ivActionbarRight = (ImageView) findViewById(R.id.iv_actionbar_right);
        etContent = (EditText) findViewById(R.id.et_content);
        tvNumber = (TextView) findViewById(R.id.tv_number);
        rlAdviceText = (LinearLayout) findViewById(R.id.rl_advice_text);
        etPhone = (EditText) findViewById(R.id.et_phone);
        tvLog = (TextView) findViewById(R.id.tv_log);
        lvLog = (RecyclerView) findViewById(R.id.lv_log);
        btnConfirm = (Button) findViewById(R.id.btn_confirm);

        mIvActionbarLeft = findViewById(R.id.iv_actionbar_left);
        mBtnConfirm = findViewById(R.id.btn_confirm);

        // The back arrow finishes the screen through onViewClicked. The confirm listener set here
        // is later replaced in viewListener.
        mIvActionbarLeft.setOnClickListener(v -> onViewClicked(mIvActionbarLeft));
        mBtnConfirm.setOnClickListener(v -> onViewClicked(mBtnConfirm));
    }

    /**
     * Empty; onCreate still calls it after initView.
     */
    private void setViewsColor() {
    }

    /**
     * Only the back arrow id is handled; any other view does nothing.
     */
    private void onViewClicked(View view) {
        if (view.getId() == R.id.iv_actionbar_left) {
            finish();
        }
    }
    //================

}
