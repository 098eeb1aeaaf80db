/*
 * Helpers for RecyclerView adapters. One registers an observer that logs every change
 * notification. One runs DiffUtil over an old and a new list and sends the resulting insert,
 * remove, move and change calls to an adapter. One calls notifyItemChanged but delays it while the
 * RecyclerView is computing layout. A ViewModel creates one RecycledViewPool when first asked and
 * returns it after that. The diff helper treats items as the same by equals() and as unchanged by
 * compareTo(), and it can ask a payload callback for partial rebinds.
 */
package com.drateren.recyclerview;

import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class AdapterUtil {


    /**
     * 兼容简单类型的局部刷新回调，额外提供新旧两项数据
     */
    public interface DiffUtilPayloadCallbackForSimple {
        /**
         * Variant of the payload hook that also receives the old and new item objects next to
         * their positions, and returns a Bundle describing what changed.
         */
        Bundle getChangePayload(int oldItemPosition, int newItemPosition, Object oldItem, Object newItem);
    }

    /**
     * 当adapter 的数据变化后，当要再 notify 前就使用这个方法来监听，方便调试
     */
    public static void debugDataChange(RecyclerView.Adapter adapter) {
        // A null adapter is ignored and no observer is registered.
        if (adapter == null) {
            return;
        }
        // The observer stays attached, and each callback only logs the values it receives. Labels
        // and numbers are joined with no separator, so inserting 2 items at 3 logs
        // "onItemRangeInserted positionStart3itemCount2".
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                Log.d("anwen", "onChanged");
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                Log.d("anwen", "onItemRangeChanged positionStart" + positionStart + "itemCount" + itemCount);


            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                // Logs the same range as the plain variant, but not the payload object itself.
                Log.d("anwen", "onItemRangeChanged payload positionStart" + positionStart + "itemCount" + itemCount);

            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                Log.d("anwen", "onItemRangeInserted positionStart" + positionStart + "itemCount" + itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                Log.d("anwen", "onItemRangeRemoved positionStart" + positionStart + "itemCount" + itemCount);

            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                Log.d("anwen", "onItemRangeMoved fromPosition" + fromPosition + "toPosition" + toPosition + "itemCount" + itemCount);

            }
        });
    }

    /**
     * diffUtil 数据在变化的逻辑抽象成方法，便于使用
     * 数据集通用，无论当前是什么数据集的 Adapter
     *
     * @param mDataList 新的数据集
     */
    public static void adapterDataChange(final List mOldDataList, List mDataList, RecyclerView.Adapter adapter, DiffUtilPayloadCallback diffUtilPayloadCallback) {
        // calculateDiff runs on the calling thread, and dispatchUpdatesTo turns the result into
        // notifyItemRange* calls on the adapter. The adapter must already read from the new data
        // before dispatch, because the rows it rebinds come from its own data.
        DiffUtil.calculateDiff(new DiffUtil.Callback() {

            @Override
            public int getOldListSize() {
                // A null list counts as empty, so diffing null against a list of 3 items reports
                // three insertions starting at position 0.
                return mOldDataList != null ? mOldDataList.size() : 0;
            }

            @Override
            public int getNewListSize() {
                return mDataList != null ? mDataList.size() : 0;
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {

                Object oldItem = null;
                Object newItem = null;
                // Out-of-range positions leave the item null. Two nulls count as the same item,
                // and one null against a non-null counts as different.
                if (oldItemPosition >= 0 && oldItemPosition < mOldDataList.size()) {
                    oldItem = mOldDataList.get(oldItemPosition);
                }
                if (newItemPosition >= 0 && newItemPosition < mDataList.size()) {
                    newItem = mDataList.get(newItemPosition);
                }
                if (oldItem != null && newItem != null) {
                    // Identity is decided by equals(), so items whose class does not override it
                    // match only when they are the same reference.
                    return oldItem.equals(newItem);
                } else if (oldItem == null && newItem == null) {
                    return true;
                }
                return false;
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {

                Object oldItem = null;
                Object newItem = null;
                if (oldItemPosition >= 0 && oldItemPosition < mOldDataList.size()) {
                    oldItem = mOldDataList.get(oldItemPosition);
                }
                if (newItemPosition >= 0 && newItemPosition < mDataList.size()) {
                    newItem = mDataList.get(newItemPosition);
                }
                if (oldItem != null && newItem != null) {
                    // Contents match only when both items are Comparable and compareTo returns 0.
                    // Any other non-null pair falls through to false, so DiffUtil reports a change
                    // and that row is rebound.
                    if (oldItem instanceof Comparable && newItem instanceof Comparable) {

                        return ((Comparable) oldItem).compareTo(newItem) == 0;
                    }
                } else if (oldItem == null && newItem == null) {
                    return true;
                }
                return false;

            }

            /**
             * 内容不同时调用，若回调返回非null，则做局部刷新
             */
            @Override
            public Object getChangePayload(int oldItemPosition, int newItemPosition) {
                // DiffUtil calls this only for pairs where areItemsTheSame is true and
                // areContentsTheSame is false. The returned object reaches onBindViewHolder in its
                // payload list.
                if (diffUtilPayloadCallback != null) {
                    return diffUtilPayloadCallback.getChangePayload(oldItemPosition, newItemPosition);
                }

                // Without a callback, the default returns null, which makes the adapter fully
                // rebind the changed row.
                return super.getChangePayload(oldItemPosition, newItemPosition);

            }
        }).dispatchUpdatesTo(adapter);
    }

    /**
     * 为了 diffUtil 局部刷新更新值做个回调
     */
    public interface DiffUtilPayloadCallback {
        /**
         * Positions index the old and new lists given to adapterDataChange.
         */
        Object getChangePayload(int oldItemPosition, int newItemPosition);
    }


    /**
     * 安全刷新
     */
    public static void notifyItemChangeSafe(final RecyclerView recyclerView, final int position) {
        // Calling notify while RecyclerView computes layout or scrolls throws
        // IllegalStateException, so in that case the update is posted to run later.
        if (recyclerView.isComputingLayout()) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    // Checked again when the posted task runs; if layout is still being computed,
                    // the update is dropped and not posted again. The adapter is looked up at that
                    // moment, so the update goes to whichever adapter is attached then.
                    if (!recyclerView.isComputingLayout()) {
                        RecyclerView.Adapter adapter = recyclerView.getAdapter();
                        if (adapter != null) {
                            adapter.notifyItemChanged(position);
                        }
                    }
                }
            });
        } else {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                adapter.notifyItemChanged(position);
            }
        }
    }


    /**
     * When obtained from one shared ViewModelStoreOwner, every RecyclerView that calls the getter
     * receives the same pool, so view holders of matching view types are recycled between them.
     */
    public static class SharedViewPoolViewModel extends ViewModel {
        private RecyclerView.RecycledViewPool mainContentFragmentPool;


        public SharedViewPoolViewModel() {
        }

        public RecyclerView.RecycledViewPool getMainContentFragmentPool() {
            // Created on the first request; later calls return that same instance.
            if (mainContentFragmentPool == null) {
                mainContentFragmentPool = new RecyclerView.RecycledViewPool();
            }
            return mainContentFragmentPool;
        }
    }
}
