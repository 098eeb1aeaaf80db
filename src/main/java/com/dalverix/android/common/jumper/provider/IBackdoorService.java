/*
 * ARouter provider interface for a service that accepts messages, each with a title and content,
 * and can be closed.
 */
package com.dalverix.android.common.jumper.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IBackdoorService extends IProvider {

    void close();
    void addMsg(String title, String content);
}
