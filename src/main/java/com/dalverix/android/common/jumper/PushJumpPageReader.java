/*
 * Maps page keys to BaseUrlJumper subclasses. For each schema string it parses the string, looks
 * up the class by the model's unique page name and runs executeAction on a new instance. Classes
 * must be registered before a jump arrives. An unknown key or a string that does not parse does
 * nothing.
 */
package com.dalverix.android.common.jumper;

import com.dalverix.android.common.jumper.bridge.BaseUrlJumper;
import com.dalverix.android.common.jumper.model.URLInfoModel;

import java.util.HashMap;

public class PushJumpPageReader {

    private static PushJumpPageReader mInstance;
    private final HashMap<String, Class<? extends BaseUrlJumper>> allJumpPages = new HashMap<>();

    public static synchronized PushJumpPageReader getInstance() {
        if (mInstance == null) {
            mInstance = new PushJumpPageReader();
        }
        return mInstance;
    }

    public void registerJumpPage(String url, Class<? extends BaseUrlJumper> cls){
        // Registering a second class under the same key replaces the first one.
        allJumpPages.put(url, cls);
    }

    public void setJumpPageAimSchemaStr(String strSchema){
        setJumpPage(strSchema);
    }

    private void setJumpPage(String schemaStr){
        URLInfoModel urlInfoModel = PushURLDataParser.getInstance().parserURLData(schemaStr);
        if (urlInfoModel == null){
            return;
        }
        generateCurrentPage(urlInfoModel);
    }

    private void generateCurrentPage(URLInfoModel urlInfoModel){
        try {
            String pageString = urlInfoModel.getUniqueJumpPageName();
            Class urlJumper = allJumpPages.get(pageString);
            if (urlJumper != null){
                // Reflection needs an accessible no-argument constructor, and a new jumper is made
                // for each jump. Failures here, and any exception thrown by executeAction, are
                // caught and only printed.
                Object object = urlJumper.newInstance();
                if (object != null) {
                    ((BaseUrlJumper)object).executeAction(urlInfoModel);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
