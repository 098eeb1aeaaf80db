// Stand-in for Huawei HMS Core (com.huawei.hms), which no registry serves. Here: the checked
// error of an HMS call, thrown because HMS Core is not available.
package com.huawei.hms.common;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
