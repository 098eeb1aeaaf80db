/*
 * Keeps one LinkedBlockingQueue per string key for hold-info records and another for order-status
 * records, so data received for a key can be queued and drained later. The maps are static, so
 * every caller of get() shares them.
 */
package com.dalverix.android.common.base;

import android.util.ArrayMap;

import com.drateren.beans.BorrowHoldInfo;
import com.drateren.beans.BorrowOrderStatusInfo;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * @Description: 收到的数据先放到队列中
 */

public class AccessDataQueueManager {

    private static AccessDataQueueManager instance;

    public final static ArrayMap<String,LinkedBlockingQueue<BorrowHoldInfo>> holdInfoMap = new ArrayMap<>();
    public final static ArrayMap<String,LinkedBlockingQueue<BorrowOrderStatusInfo>> statusInfoMap = new ArrayMap<>();

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static AccessDataQueueManager get(){
        if(instance==null){
            instance=new AccessDataQueueManager();
        }
        return instance;
    }

    /**
     * Returns the queue already stored for key, or creates, stores and returns an empty one;
     * repeated calls with one key get the same queue.
     */
    public LinkedBlockingQueue<BorrowHoldInfo> createHoldInfoQueue(String key){
        LinkedBlockingQueue<BorrowHoldInfo> holdInfoDeque=holdInfoMap.get(key);
        if(holdInfoDeque==null){
            holdInfoDeque=new LinkedBlockingQueue<>();
            holdInfoMap.put(key,holdInfoDeque);
        }
        return holdInfoDeque;
    }

    public LinkedBlockingQueue<BorrowOrderStatusInfo> createStatusInfoQueue(String key){
        LinkedBlockingQueue<BorrowOrderStatusInfo> deque=statusInfoMap.get(key);
        if(deque==null){
            deque=new LinkedBlockingQueue<>();
            statusInfoMap.put(key,deque);
        }
        return deque;
    }
}
