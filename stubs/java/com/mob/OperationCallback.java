// Stand-in for MobSDK (com.mob), which no registry serves. Here: the outcome of a call to the
// Mob service.
package com.mob;

public interface OperationCallback<T> {
    void onComplete(T data);

    void onFailure(Throwable throwable);
}
