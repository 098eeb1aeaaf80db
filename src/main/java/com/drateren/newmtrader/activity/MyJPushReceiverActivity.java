/*
 * Handles a tap on a push notification. It reads the pushmessage extra, parses it as JSON into
 * JPushBean, and opens a screen through an implicit action chosen from the classify value. If
 * MainActivity is not running or not tracked by AppManager, it relaunches the app and kills the
 * current process instead. Outside that restart path the activity finishes, even after an
 * exception, which is printed and swallowed.
 */
package com.drateren.newmtrader.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

import androidx.appcompat.app.AppCompatActivity;

import com.dalverix.android.common.base.AppManager;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.google.gson.Gson;
import com.drateren.newmtrader.services.bean.JPushBean;

import me.pqpo.librarylog4a.Log4a;

public class MyJPushReceiverActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Intent mIntent = getIntent();
            String pushMessage = mIntent.getStringExtra("pushmessage");
            Log4a.e("MyJPushReceiverActivity onCreate", pushMessage);
            // An empty or missing extra skips all routing and falls through to finish.
            if (!CommonUtils.isEmpty(pushMessage)) {
                LogUtils.e("MyJPushReceiverActivity", "onCreate pushmessage = " + pushMessage + "  MainActivity:" + MainActivity.getInstance() + "  BaseApp:" + GlobalBaseApp.getInstance());

                // Routing needs the main screen to be alive; otherwise the app is started again
                // from its launcher entry.
                if (MainActivity.getInstance() == null || !AppManager.getInstance().isContains(MainActivity.class)) {
                    LogUtils.e("MyJPushReceiverActivity", "TUISONG_JG_TURNTO = " + (String) SharePrefUtil.get(this, "tuisong_jg_turnto", ""));
                    restartApp();
                    return;
                }
                // Clears the stored tuisong_jg_turnto value once the app is known to be running.
                SharePrefUtil.put(this, "tuisong_jg_turnto", "");
                Intent intent = new Intent();
                Gson gson = new Gson();
                JPushBean bean = gson.fromJson(pushMessage, JPushBean.class);
                String classify = bean.getClassify();
                // If classify is null, equals throws and the outer catch absorbs it; a value that
                // matches no branch leaves the intent without an action.
                if (classify.equals("1")) {
                    intent.setAction("android.intent.action.ZDSGTriggeredEarlyWarningActivity");
                    intent.addCategory("android.intent.category.DEFAULT");
                } else if (classify.equals("2")) {
                    //新股申购
                    intent.setAction("android.intent.action.ZDSGIPOActivity");
                    intent.addCategory("android.intent.category.DEFAULT");
                } else if (classify.equals("3") || classify.equals("4")) {
                    //资讯类型：股市新闻
                    intent.setAction("android.intent.action.ZDSGNewsActivity");
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.putExtra("showPage", 1);
                } else if (classify.equals("5")) {
                    intent.setAction("android.intent.action.ZDSGIPOActivity");
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.putExtra("selection", 2);
                }
                LogUtils.e("MyJPushReceiverActivity", "onCreate pushmessage = end");
                // Starts a screen only when one of the branches above set an action.
                if (!CommonUtils.isEmpty(intent.getAction())) {
                    startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }


    /**
     * Builds the launcher intent for this package, clears the existing task so the app starts
     * fresh, then kills this process so no old state carries into the new start.
     */
    public void restartApp() {
        Log4a.e("MyJPushReceiverActivity", "restartApp");
        //启动应用，参数为需要自动启动的应用的包名
        Intent intent = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        Process.killProcess(Process.myPid());
    }
}
