/*
 * Checks a server for a newer app version and, if the user agrees, downloads and installs it.
 * checkUpdate fetches the update XML from Global.updatetUrl in an AccessJobManager job, and
 * isUpdate compares its version with Global.VERSION_CODE. The outcome is posted to mHandler, which
 * shows the notice dialog. Confirming starts a second job that streams the APK through FileSave
 * into mSavePath; DOWNLOAD messages refresh the progress text, and DOWNLOAD_FINISH launches
 * installApk. The parsed map, file name, content length, progress and cancel flag are instance
 * fields shared by the worker jobs and the handler, and UpdateTaskDoneListener is told when the
 * flow ends without an install.
 */
package com.dalverix.android.common.business.checkupdata;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.AccessJobManager;
import com.dalverix.android.common.base.AppManager;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.view.CustomDialog;
import com.dalverix.android.common.view.dialog.AccessDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

public class UpdateManager {
    /* 保存解析的XML信息 */
    HashMap<String, String> mHashMap;
    /* 下载保存路径 */
    private String mSavePath;
    /* 应用信息 msg:新版本信息 forceupdate:是否强制更新 apkfilename: 新版本安装包名字 */
    private String msg = "", forceupdate = "", apkfilename = "";
    /* 记录进度条数量 */
    private int progress, length;
    /* 是否取消更新 */
    private boolean cancelUpdate;
    // 是否强制更新
    private boolean isforceupdate = false;
    /**
     * Used for strings, dialogs and starting the installer; the confirm button casts it to
     * Activity to request permission, so it must be an Activity context.
     */
    private Context mContext;
    /* 显示下载进度的tv */
    private TextView update_download;
    /* 已下载数量的dialog */
    private Dialog mDownloadDialog;

    /**
     * Message codes the worker jobs send to mHandler: DOWNLOAD and DOWNLOAD_FINISH come from
     * FileSave, CHECK_FINISH and CHECK_UPDATE_NO from checkUpdate, and UPDATE_FAIL from the
     * download job.
     */
    private static final int DOWNLOAD = 1;
    private static final int DOWNLOAD_FINISH = 2;
    private static final int CHECK_FINISH = 3;
    private static final int CHECK_UPDATE_NO = 4;
    private static final int UPDATE_FAIL = 5;
    /**
     * Notified through updateFinish when the flow ends without installing: no newer version, a
     * download failure, the later button, or a cancelled download.
     */
    private UpdateTaskDoneListener doneListener;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, so
     * the manager must be created on the UI thread for the dialog and text updates here to run
     * there.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // progress is read from the field FileSave last wrote, so several queued messages
                // may all show the newest value.
                case DOWNLOAD:
                    // 设置进度条
                    update_download.setText(mContext.getString(R.string.soft_update_loading) + progress + "%");
                    break;
                case DOWNLOAD_FINISH:
                    update_download.setText(mContext.getString(R.string.soft_update_loadfinish));
                    // 安装文件
                    if (mDownloadDialog != null) {
                        mDownloadDialog.dismiss();
                    }
                    // installApk resolves apkfilename against mSavePath again, so both fields must
                    // still hold the values FileSave used.
                    installApk();
                    break;
                case CHECK_FINISH:
                    showNoticeDialog();
                    break;
                case CHECK_UPDATE_NO:
                case UPDATE_FAIL:
                    if (doneListener != null) {
                        doneListener.updateFinish();
                    }
                    break;
                default:
                    break;
            }
        }

        ;
    };

    public UpdateManager(Context context) {
        this.mContext = context;
    }

    public void setOnUpdateDoneListener(UpdateTaskDoneListener doneListener) {
        this.doneListener = doneListener;
    }

    public void checkUpdate() {
        // Network work and parsing run inside the job, and only the outcome crosses to mHandler.
        // If FileDownload or the version parse throws, the exception is only printed and no
        // message is sent, so the listener is not called.
        AccessJobManager.executeJob(new Runnable() {
            @Override
            public void run() {
                try {
                    if (isUpdate(FileDownload(Global.updatetUrl))) {
                        mHandler.sendEmptyMessage(CHECK_FINISH);
                    } else {
                        mHandler.sendEmptyMessage(CHECK_UPDATE_NO);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 解析服务端返回的xml文档，判断是否有新版本
     *
     */
    private boolean isUpdate(InputStream inputStream) {
        // Parse errors are caught and printed, which leaves mHashMap null on a first call, so
        // false is returned. A missing or non-numeric version instead throws NumberFormatException
        // out to checkUpdate.
        int versionCode = Global.VERSION_CODE;
        ParseXmlService service = new ParseXmlService();
        try {
            mHashMap = service.parseXml(inputStream);
            msg = mHashMap.get("message");
            forceupdate = mHashMap.get("forceupdate");
            apkfilename = mHashMap.get("name");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mHashMap != null && !CommonUtils.isEmpty(apkfilename)) {
            // Example: a version of "12" against a VERSION_CODE of 11 gives true; an equal or
            // lower version gives false.
            if (Integer.valueOf(mHashMap.get("version")) > versionCode) {
                return true;
            }
        }

        return false;
    }

    /**
     * 显示软件更新对话框
     *
     */
    private void showNoticeDialog() {
        String btnName;
        // Only the exact string "true" forces the update; any other value, null included, offers
        // the later button. isforceupdate is set here before isCancelable reads it while the
        // dialog is built.
        if ("true".equals(forceupdate)) {
            isforceupdate = true;
            btnName = mContext.getResources().getString(R.string.soft_update_exit);
        } else {
            isforceupdate = false;
            btnName = mContext.getResources().getString(R.string.soft_update_later);
        }
        AccessDialog.getInstance().build(mContext).title(mContext.getResources().
                        getString(R.string.soft_update_title)).message(msg.replace("linebreak", "\n"), Gravity.LEFT | Gravity.CENTER_VERTICAL,
                        2.0f, DensityUtil.dp2px(mContext, 40), DensityUtil.dp2px(mContext, 10),
                        DensityUtil.dp2px(mContext, 10), DensityUtil.dp2px(mContext, 10))
                .setCancelBtnListener(btnName,
                        () -> {
                            // A forced update leaves no way to keep using the app: declining pops
                            // every activity and exits the process.
                            if (isforceupdate) {
                                AppManager.getInstance().popAllActivity();
                                System.exit(0);
                                Process.killProcess(Process.myPid());
                            } else if (doneListener != null) {
                                doneListener.updateFinish();
                            }
                        }).setConfirmBtnListener(mContext.getResources().getString(R.string.soft_update_updatebtn),
                        () -> {
                            // 申请权限
                            if (ContextCompat.checkSelfPermission(mContext,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager
                                    .PERMISSION_GRANTED && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                                // Below Android 11 without write permission, the permission is
                                // requested with code 1 and this tap ends without downloading.
                                ActivityCompat.requestPermissions((Activity) mContext,
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                                return;
                            }
                            // 显示应用下载dialog
                            showDownloadDialog(mContext.getString(R.string.soft_update_net));

                            // The download dialog is shown first, so update_download and
                            // mDownloadDialog exist before the job's first DOWNLOAD message
                            // reaches the handler.
                            AccessJobManager.executeJob(new Runnable() {
                                @Override
                                public void run() {
                                    // The download runs only while external storage is mounted;
                                    // otherwise the job ends without sending any message.
                                    try {
                                        // 判断缓存卡是否可用
                                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                            String path = Environment.getExternalStorageDirectory() + "/";
                                            mSavePath = path + "Download";
                                            // Android11中不允许直接在根目录创建文件夹
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                                // From Android 11 the APK goes under the app's own
                                                // external files directory instead of the shared
                                                // Download folder.
                                                mSavePath = mContext.getExternalFilesDir(null).getPath() + "/apk";
                                            }
                                            // 从服务器获取文件流
                                            InputStream inputStream = FileDownload(mHashMap.get("url"));
                                            // 服务器异常时
                                            if (inputStream == null) {
                                                mHandler.sendEmptyMessage(UPDATE_FAIL);
                                            }
                                            // 将apk存储到缓存卡上
                                            FileSave(apkfilename, inputStream, length);
                                        }
                                    } catch (Exception e) {
                                        // Any failure in fetching or saving reports UPDATE_FAIL,
                                        // which ends the flow through the listener.
                                        mHandler.sendEmptyMessage(UPDATE_FAIL);
                                        if (mDownloadDialog != null) {
                                            mDownloadDialog.dismiss();
                                        }
                                    }
                                }
                            });
                        }).isCancelable(!isforceupdate)
                .isCancelableByOutside(false).show();
    }

    /**
     * 显示软件下载对话框
     *
     */
    private void showDownloadDialog(String title) {
        // The cancel button dismisses the dialog, notifies the listener and sets cancelUpdate,
        // which FileSave checks after each written chunk to stop its loop.
        CustomDialog dialog = new CustomDialog(mContext);
        mDownloadDialog = dialog.createLoadDialog(title, false);
        dialog.setOnClickListenerCancel(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mDownloadDialog != null && mDownloadDialog.isShowing()) {
                    mDownloadDialog.dismiss();
                }
                if (doneListener != null) {
                    doneListener.updateFinish();
                }
                cancelUpdate = true;
            }
        });
        // This is the text view mHandler writes the progress into.
        update_download = dialog.getTextView();
        mDownloadDialog.show();
    }

    /**
     * Opens the connection with 30-second connect and read timeouts and records the Content-Length
     * in length as a side effect; getContentLength gives -1 when the server sends none. The stream
     * is returned unread for the caller to consume.
     */
    private InputStream FileDownload(String url) throws Exception {
        URL mUrl = new URL(url);
        HttpURLConnection conn = (HttpURLConnection) mUrl.openConnection();
        conn.setReadTimeout(30000);
        conn.setConnectTimeout(30000);
        conn.connect();

        length = conn.getContentLength();
        return conn.getInputStream();
    }

    /**
     * Streams the body into mSavePath/filename in 1 KB reads. It posts DOWNLOAD after every read
     * and DOWNLOAD_FINISH when read reports the end of the stream.
     */
    private void FileSave(String filename, InputStream is, int TotalSize) throws Exception {
        File file = new File(mSavePath);
        // 创建文件夹
        if (!file.exists()) {
            // mkdir creates only the last level, so the parent directory must already exist.
            file.mkdir();
        }
        // The name comes from the server XML, so it is checked to stay inside the save directory
        // before any file is opened.
        File apkFile = resolveApkFile(filename);
        FileOutputStream fos = new FileOutputStream(apkFile);
        int count = 0;
        // 缓存
        byte buf[] = new byte[1024];
        // 写入到文件中
        do {
            int numread = is.read(buf);
            // Example: 512000 of 1024000 bytes read gives (512000/1024000)*100 = 50. TotalSize is
            // the length field set by FileDownload.
            count += numread;
            // 计算进度条位置
            progress = (int) (((float) count / TotalSize) * 100);
            // 更新进度
            mHandler.sendEmptyMessage(DOWNLOAD);
            // End of stream is the only path that sends DOWNLOAD_FINISH. A cancel exits through
            // the while test instead, leaving a partial file and starting no install.
            if (numread <= 0) {
                // 下载完成通知安装
                mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                break;
            }
            fos.write(buf, 0, numread);
        } while (!cancelUpdate);// 点击取消就停止下载.
        fos.close();
    }

    /**
     * Canonical paths resolve "..", "." and links, so comparing parents rejects names that leave
     * the directory or enter a subdirectory. Example: with mSavePath ending in Download, "app.apk"
     * resolves to Download/app.apk and passes, while "../app.apk" has the storage root as its
     * parent and throws IOException.
     */
    private File resolveApkFile(String filename) throws IOException {
        File dir = new File(mSavePath).getCanonicalFile();
        File apkFile = new File(dir, filename).getCanonicalFile();
        if (!dir.equals(apkFile.getParentFile())) {
            throw new IOException("Invalid apk file name: " + filename);
        }
        return apkFile;
    }

    private void installApk() {
        File apkFile;
        try {
            apkFile = resolveApkFile(apkfilename);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // An invalid or missing file ends the method silently, with nothing sent to the listener.
        if (!apkFile.exists()) {
            return;
        }
        // 通过Intent安装APK文件
        Intent i = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the installer activity start from a Context that is not an Activity.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//安装apk
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uriForFile = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileProvider", apkFile);
            i.setDataAndType(uriForFile, "application/vnd.android.package-archive");
        } else {
            i.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        mContext.startActivity(i);
    }

    /**
     * 更新流程结束回调
     */
    public interface UpdateTaskDoneListener {
        void updateFinish();
    }
}
