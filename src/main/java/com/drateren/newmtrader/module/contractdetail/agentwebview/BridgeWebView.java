package com.drateren.newmtrader.module.contractdetail.agentwebview;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.view.ProgressWebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Web view with a two-way bridge between the page and the app. The page sees
 * window.WebViewJavascriptBridge with registerHandler(name, fn(data, respond)) and
 * callHandler(name, data, fn(responseData)); the app registers handlers the page may call and calls
 * handlers the page registered. Messages are JSON objects with handlerName, data and callbackId, and
 * answers carry responseId and responseData. The bridge serves only pages on the host of the last
 * address the app loaded; a page on another host, reached by a link, gets no bridge and its messages
 * are dropped.
 */
public class BridgeWebView extends ProgressWebView {

    /**
     * Handles a call from the page; data is the page's data as text (JSON for objects) and
     * function sends the answer back.
     */
    public interface BridgeHandler {
        void handler(String data, CallBackFunction function);
    }

    /**
     * Receives the page's answer to a call, or sends the app's answer to the page.
     */
    public interface CallBackFunction {
        void onCallBack(String data);
    }

    private static final String TAG = "BridgeWebView";
    private static final String INTERFACE_NAME = "AppBridge";
    private static final String BRIDGE_JS = "javascript:(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={},callbacks={},uid=0;"
            + "function send(m){" + INTERFACE_NAME + ".send(JSON.stringify(m));}"
            + "window.WebViewJavascriptBridge={"
            + "registerHandler:function(n,f){handlers[n]=f;},"
            + "callHandler:function(n,d,c){var m={handlerName:n,data:d};"
            + "if(c){var id='js_cb_'+(++uid);callbacks[id]=c;m.callbackId=id;}send(m);},"
            + "_handleMessageFromNative:function(j){var m=JSON.parse(j);"
            + "if(m.responseId){var c=callbacks[m.responseId];if(c){delete callbacks[m.responseId];c(m.responseData);}return;}"
            + "var r=m.callbackId?function(d){send({responseId:m.callbackId,responseData:d});}:function(){};"
            + "var h=handlers[m.handlerName];if(h){h(m.data,r);}}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    // Messages for the page sent before the bridge script runs in it.
    private List<String> startupMessages = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private long uniqueId = 0;
    // The host of the last address the app loaded (not a javascript: url).
    private String appHost;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new JsInterface(), INTERFACE_NAME);
        setWebViewClient(new BridgeWebViewClient());
    }

    @Override
    public void loadUrl(String url) {
        if (!url.startsWith("javascript:")) {
            appHost = Uri.parse(url).getHost();
        }
        super.loadUrl(url);
    }

    /**
     * Whether url is on the host of the last address the app loaded.
     */
    private boolean isAppPage(String url) {
        return appHost != null && url != null && appHost.equals(Uri.parse(url).getHost());
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handlerName != null && handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    public void callHandler(String handlerName, String data) {
        callHandler(handlerName, data, null);
    }

    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (callBack != null) {
                String callbackId = "java_cb_" + (++uniqueId);
                callbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            LogUtils.e(TAG, "callHandler " + e.getMessage());
            return;
        }
        queueMessage(message.toString());
    }

    private void queueMessage(String message) {
        if (startupMessages != null) {
            startupMessages.add(message);
        } else {
            dispatchMessage(message);
        }
    }

    private void dispatchMessage(String message) {
        evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(message) + ");", null);
    }

    /**
     * Runs the bridge script in the page just loaded and sends the messages queued before it.
     */
    public void injectBridge() {
        loadUrl(BRIDGE_JS);
        List<String> queued = startupMessages;
        startupMessages = null;
        if (queued != null) {
            for (String message : queued) {
                dispatchMessage(message);
            }
        }
    }

    /**
     * A message from the page: either the answer to one of the app's calls, or a call to a handler
     * registered here. Runs on the main thread.
     */
    private void onMessageFromPage(String json) {
        if (!isAppPage(getUrl())) {
            return;
        }
        JSONObject message;
        try {
            message = new JSONObject(json);
        } catch (JSONException e) {
            LogUtils.e(TAG, "bad message " + e.getMessage());
            return;
        }
        String responseId = message.optString("responseId", null);
        if (responseId != null) {
            CallBackFunction callBack = callbacks.remove(responseId);
            if (callBack != null) {
                callBack.onCallBack(valueText(message, "responseData"));
            }
            return;
        }
        BridgeHandler handler = handlers.get(message.optString("handlerName"));
        if (handler == null) {
            LogUtils.e(TAG, "no handler for " + message.optString("handlerName"));
            return;
        }
        final String callbackId = message.optString("callbackId", null);
        handler.handler(valueText(message, "data"), data -> {
            if (callbackId == null) {
                return;
            }
            JSONObject response = new JSONObject();
            try {
                response.put("responseId", callbackId);
                response.put("responseData", data);
            } catch (JSONException e) {
                return;
            }
            queueMessage(response.toString());
        });
    }

    /**
     * The value as text: objects and arrays as JSON, null when absent.
     */
    private static String valueText(JSONObject message, String key) {
        Object value = message.opt(key);
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        return value.toString();
    }

    /**
     * Puts the bridge into every page of the app's host once it has loaded; messages sent while a
     * page loads, or while a page of another host is shown, wait for the next page of that host.
     * Subclasses that override onPageStarted or onPageFinished must call super.
     */
    public static class BridgeWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (view instanceof BridgeWebView && ((BridgeWebView) view).startupMessages == null) {
                ((BridgeWebView) view).startupMessages = new ArrayList<>();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (view instanceof BridgeWebView && ((BridgeWebView) view).isAppPage(url)) {
                ((BridgeWebView) view).injectBridge();
            }
        }
    }

    private class JsInterface {
        @JavascriptInterface
        public void send(String json) {
            mainHandler.post(() -> onMessageFromPage(json));
        }
    }
}
