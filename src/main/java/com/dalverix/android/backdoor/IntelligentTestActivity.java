/*
 * Sends the typed text as a question to the voice helper endpoint and prints the JSON reply,
 * indented, into the show view; the back icon closes the screen. A click first needs a voice token
 * from Global or, when that is empty, from the "VOICE_TOKEN" preference, and it sends nothing if
 * neither holds one.
 */
package com.dalverix.android.backdoor;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.businessmodel.http.entity.VoiceQuestionEntity;
import com.dalverix.android.common.http.BaseCallback;
import com.dalverix.android.common.http.BaseUrl;
import com.dalverix.android.common.http.HttpAPI;
import com.dalverix.android.common.http.RetrofitGenerator;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.UUIDUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class IntelligentTestActivity extends BaseActivity {

    @Override
    protected int layoutId() {
        return R.layout.activity_intelligent_test;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText edit = findViewById(R.id.edit);
        TextView show = findViewById(R.id.show);
        findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = edit.getText().toString();
                // The token is cached in Global.gVoiceToken, so the preference is read only while
                // the global is empty. A token found here is reused on later clicks.
                if (CommonUtils.isEmpty(Global.gVoiceToken)) {
                    Global.gVoiceToken = (String) SharePrefUtil.get(GlobalBaseApp.getInstance(), "VOICE_TOKEN", "");
                }
                // With no token anywhere, the click returns silently: no request is sent and the
                // show view gets no message.
                if (CommonUtils.isEmpty(Global.gVoiceToken)) {
                    return;
                }
                String deviceNo = UUIDUtils.getUniqueID();
                VoiceQuestionEntity voiceQuestionEntity = new VoiceQuestionEntity();
                voiceQuestionEntity.setDeviceNo(deviceNo);
                voiceQuestionEntity.setContent(content);
                // The language code is "en" when the global US-language flag is set, and "cn"
                // otherwise.
                if (Global.appUseUSLanguage) {
                    voiceQuestionEntity.setLanguage("en");
                } else {
                    voiceQuestionEntity.setLanguage("cn");
                }
                // The URL is the configured helper base plus the fixed path
                // "broadcast/questionParsingGpt". The token travels as a separate argument of the
                // request call.
                RetrofitGenerator.generator(HttpAPI.class)
                        .sendVoiceQuestionString(BaseUrl.HTTP_DA_HELPER_VOICE_ADDR + "broadcast/questionParsingGpt", voiceQuestionEntity, Global.gVoiceToken)
                        .enqueue(new BaseCallback<ResponseBody>() {
                            @Override
                            public void onSuccess(ResponseBody result) {
                                if (result != null) {
                                    try {
                                        // ResponseBody.string() consumes the whole body, so it can
                                        // be read only once. toString(4) then re-renders the
                                        // parsed object with four-space indentation; for example,
                                        // {"a":1} becomes a multi-line block.
                                        String resultStr = result.string();
                                        JSONObject jsonObject = new JSONObject(resultStr);
                                        String by = jsonObject.toString(4);
                                        show.setText(by);
                                    } catch (IOException e) {
                                        throw new RuntimeException(e);
                                    } catch (JSONException e) {
                                        throw new RuntimeException(e);
                                    }
                                }
                            }

                            @Override
                            public void onFail(String result) {
                                // The failure message from BaseCallback is shown exactly as given.
                                show.setText(result);
                            }
                        });
            }
        });
        findViewById(R.id.iv_actionbar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
