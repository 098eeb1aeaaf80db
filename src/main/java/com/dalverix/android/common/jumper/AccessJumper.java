/*
 * Starts in-app navigation in two ways. The first is a chained builder that routes through ARouter
 * to "/common/CommonActivity" with a fragment class name and a bundle. The second takes a schema
 * string, checks that it parses, stores it on the current activity's intent and hands off to
 * AccessPushOrSchemaJumpDispatcher. The singleton keeps one shared builder, so setFragment and
 * setArgument must be called before go, and their values carry over to later calls until they are
 * set again.
 */
package com.dalverix.android.common.jumper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.jumper.model.URLInfoModel;
import com.alibaba.android.arouter.launcher.ARouter;

public class AccessJumper {

    private JumpBulder builder = new JumpBulder();
    private static AccessJumper instance;
    public static final String EXTRA_INNER_JUMP_STR = "innerJumpStr";

    public static AccessJumper getInstance() {
        if (instance == null){
            instance = new AccessJumper();
        }
        return instance;
    }
    public AccessJumper setFragment(Class<? extends BaseFragment> clz){
        builder.objName = clz.getName();
        return this;
    }

    public AccessJumper setArgument(Bundle bundle) {
        builder.bundle = bundle;
        return this;
    }


    /**
     * A null objName or bundle is sent to the route as is when the matching setter was never
     * called.
     */
    public void go() {
        ARouter.getInstance().build("/common/CommonActivity")
                .withString("class_name",builder.objName)
                .withBundle("class_bundle", builder.bundle)
                .navigation();


    }


    public static class JumpBulder{

        public String objName;
        public Bundle bundle;
    }

    public static void innerJumpBySchema(Activity currentActivity, String schemaStr) {
        if (currentActivity == null) {
            // The global app instance is used only when it is an Activity.
            Object app = GlobalBaseApp.getInstance();
            if (app instanceof Activity) {
                currentActivity = (Activity) app;
            }
        }
        if (currentActivity == null) {
            return;
        }
        //校验是否可以正常解析结构
        URLInfoModel urlInfoModel = PushURLDataParser.getInstance().parserURLData(schemaStr);
        if (urlInfoModel == null) {
            return;
        }
        // The fresh Intent replaces the activity's current one, so getIntent no longer returns the
        // original extras. The dispatcher reads the schema string back from this new intent.
        Intent intent = new Intent();
        intent.putExtra(EXTRA_INNER_JUMP_STR, schemaStr);
        currentActivity.setIntent(intent);
        AccessPushOrSchemaJumpDispatcher.dispatchAction(currentActivity);
    }


}
