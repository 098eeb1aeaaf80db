/*
 * Reads the schema string that innerJumpBySchema put on the activity's intent. When the string is
 * non-empty, it records the activity for jumpers and passes the string to PushJumpPageReader.
 */
package com.dalverix.android.common.jumper;

import android.app.Activity;
import android.content.Intent;

import com.dalverix.android.common.jumper.bridge.URLInfoImpl;
import com.dalverix.android.common.utils.StringUtils;

public class AccessPushOrSchemaJumpDispatcher {

    public static void dispatchAction(Activity mainActivity) {

        setJumpAction(mainActivity);

    }

    private static void setJumpAction(Activity mainActivity) {
        Intent intent = mainActivity.getIntent();
        String jumpStr = "";
        if (intent != null) {
            try {
                jumpStr = intent.getStringExtra(AccessJumper.EXTRA_INNER_JUMP_STR);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The activity must be stored before the reader is called, because the jumper runs inside
        // that call and reads it back through BaseUrlJumper.getContext.
        if (StringUtils.isNotEmpty(jumpStr)) {
            //跳转路由管理,记录当前的mainActivity
            URLInfoImpl.activity = mainActivity;
            //根据前面接收的schema或者push字段进行标志赋值
            PushJumpPageReader.getInstance().setJumpPageAimSchemaStr(jumpStr);
        }
    }



}
