/*
 * Keeps one shared list of page items and shows it in a RecyclerView through an inner adapter,
 * matching each item to a registered type by checking whether it is an instance of that type's
 * entity class. Each registered type gets a view type from 1 upward, which the adapter uses to
 * inflate the layout and build the holder, and binding is handed to holders through
 * ItemViewHolderInterface together with the presenter. Data enters through setData, which reloads
 * everything, or setDataSmart, which passes the old and new lists to AdapterUtil. partialRefresh,
 * replaceOneItem and findExistTypeItem locate an item by its registered class. Holders that
 * observe lifecycle events are attached to the page's lifecycle owner, and the companion object
 * adds a grid spacing decoration, a type factory and one-time entry animations.
 */
package com.drateren.recyclerview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Rect
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * @param lifecycleOwner 用于添加观察者，让页面生命周期与数据操作生命周期同步
 * @param recyclerView view
 * @param allTypeList 所有类型的itemView，传递类型，方便ItemViewHolder进行数据匹配
 * @param presenter 数据处理的presenter接口的具体implement
 * @param externalAdapterInit 方便给adapter初始化，比如setHasStableIds
 * */
class SimpleRecyclerViewAdapterHelper(
    var lifecycleOwner: LifecycleOwner,
    var recyclerView: RecyclerView,
    var allTypeList: List<IViewHolderTypeInfo>,
    var presenter: ItemEventInterface?,
    var externalAdapterInit: ((SimpleAdapter) -> Unit)?
) {

    /**
     * Both the helper and the inner adapter read this list, so adapter positions are indexes into
     * it; the setters copy into it rather than keeping the caller's list.
     */
    var dataList= mutableListOf<Any>()
    private var mLayoutInflater: LayoutInflater? = LayoutInflater.from(recyclerView.context)

    var adapter: SimpleAdapter? = null

    init {
        // View types are numbered 1..n in list order, so 0 is left free to mean that no registered
        // type matched.
        var i = 0
        for (info in allTypeList) {
            info.viewType = ++i
        }

        // The hook runs before setAdapter, while the adapter has no observers yet; setHasStableIds
        // throws once observers are registered.
        adapter = SimpleAdapter().also {
            externalAdapterInit?.invoke(it)
        }

        recyclerView.setAdapter(adapter)
    }

    /**
     * Returns 0 if the adapter was never created.
     */
    fun getItemCount() = adapter?.itemCount ?: 0

    /**
     * @param dataList: 页面数据
     * */

    fun setData(dataList: MutableList<Any>) {

        this.dataList.clear()
        this.dataList.addAll(dataList)
        // Resetting to -1 makes every position, including 0, newer than lastPosition again, so
        // addAnimation can treat them all as new.
        this.adapter?.lastPosition = -1
        this.adapter?.notifyDataSetChanged()
    }

    fun partialRefresh(payload: Any?, typeObj: Any?) {

        // The first registered type whose class accepts typeObj wins, so a subclass instance can
        // match a type registered for its superclass.
        var refreshClz: Class<*>? = null
        for (info in allTypeList) {
            val cls = info.getEntityTypeObjectClass()
            if (cls != null && cls.isInstance(typeObj)) {
                refreshClz = cls
                break
            }
        }
        var index = 0
        // Only the first item of that class is notified; if typeObj matches no registered type,
        // nothing is refreshed.
        for (data in dataList) {
            if (refreshClz != null && refreshClz.isInstance(data)) {
                adapter?.notifyItemChanged(index, payload)
                break
            }
            index++
        }
    }

    /**
     * Works on a copy: dataList and the adapter are unchanged, and the caller must apply the
     * returned list, for example through setDataSmart.
     */
    fun replaceOneItem(oldTypeObject: Any, newTypeObject: Any): MutableList<Any> {

        val newDataList = mutableListOf<Any>()
        newDataList.addAll(dataList)

        var replaceClz: Class<*>? = null
        for (info in allTypeList) {
            val cls = info.getEntityTypeObjectClass()
            if (cls != null && cls.isInstance(oldTypeObject)) {
                replaceClz = cls
                break
            }
        }
        var index = 0
        // Only the first item of the matched class is replaced, keeping its index; with no match
        // the copy comes back unchanged.
        for (data in newDataList) {
            if (replaceClz != null && replaceClz.isInstance(data)) {
                newDataList.removeAt(index)
                newDataList.add(index, newTypeObject)
                break
            }
            index++
        }

        return newDataList
    }

    /**
     * @param newDataList 要设置的页面数据
     * @param diffUtilPayloadCallback 算出差异的数据传入，比如传递 item 中的 btn 的信息，
     * */
    fun setDataSmart(
        newDataList: List<Any>?,
        diffUtilPayloadCallback: AdapterUtil.DiffUtilPayloadCallbackForSimple?
    ) {
        // The old contents are copied first because dataList is cleared and refilled in place, and
        // the diff needs both lists. A null newDataList clears the page.
        val oldDataList = mutableListOf<Any>()
        oldDataList.addAll(dataList)

        dataList.clear()
        newDataList?.let {
            dataList.addAll(newDataList)
        }

        adapter?.lastPosition = -1

        adapter?.let { adapter ->
            AdapterUtil.adapterDataChange(oldDataList, dataList, adapter) { oldIndex, newIndex ->
                val oldBean = if (oldDataList.size > oldIndex) oldDataList[oldIndex] else null
                // The bounds checks give a null bean instead of throwing when an index lies
                // outside a list.
                val newBean = if (dataList.size > newIndex) dataList[newIndex] else null
                // A payload of size zero is passed on as null, the same result as having no
                // callback at all.
                diffUtilPayloadCallback?.getChangePayload(oldIndex, newIndex, oldBean, newBean)
                    ?.let { bundle ->
                        if (bundle.size() == 0) null else bundle
                    }
            }
        }
    }

    /**
     * Returns the first item in dataList of the same registered class as targetTypeObject, or null
     * if that class is not registered or no such item exists.
     */
    fun findExistTypeItem(targetTypeObject: Any): Any? {
        var replaceClz: Class<*>? = null
        for (info in allTypeList) {
            val cls = info.getEntityTypeObjectClass()
            if (cls != null && cls.isInstance(targetTypeObject)) {
                replaceClz = cls
                break
            }
        }

        dataList.forEach { data->
            replaceClz?.let { cls->
                if (cls.isInstance(data)) {
                    return data
                }
            }
        }

        return null
    }

    inner class SimpleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var isOpenAnimationEnable = false
        var duration = 1000L
        var lastPosition = 0

        override fun getItemViewType(position: Int): Int {

            // Positions beyond the list fall back to the base view type, which is 0 and matches no
            // registered type.
            return if (position < dataList.size) {
                getItemViewType(dataList[position])
            } else {
                super.getItemViewType(position)
            }
        }

        /**
         * Returns the view type of the first registered class the item is an instance of, or 0 for
         * null or unmatched items.
         */
        private fun getItemViewType(data: Any?) : Int{
            data?.let {
                allTypeList.forEach { info->
                    val viewType = info.viewType
                    info.getEntityTypeObjectClass()?.let { cls->
                        if (cls.isInstance(it)) {
                            return viewType
                        }
                    }
                }
            }
            return 0
        }

        /**
         * Holders that are LifecycleObservers are added to the page lifecycle, so they get
         * ON_RESUME, ON_PAUSE and ON_DESTROY. An unknown type gets a bare holder wrapped around
         * an empty view, which is never bound.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

            allTypeList.forEach { info->
                if (info.viewType == viewType) {
                    // The inflater was created from the RecyclerView's context when the helper was
                    // constructed.
                    val itemView = mLayoutInflater!!.inflate(info.getItemLayoutId(), parent, false)
                    val viewHolder = info.getViewHolderClass(itemView)
                    if (viewHolder is LifecycleObserver) {
                        lifecycleOwner.lifecycle.addObserver(viewHolder)
                    }
                    return viewHolder
                }
            }
            return object : RecyclerView.ViewHolder(View(parent.context)) {

            }
        }

        /**
         * RecyclerView calls the payload overload below, and the base version of that overload is
         * what would call this one, so all binding happens there.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {

            // Exceptions thrown while a holder binds are caught and printed, so one failing item
            // does not stop the rest of the list from binding.
            if (position < dataList.size) {

                try {
                    val bean = dataList[position]

                    // The matching type only confirms that the holder belongs to a registered view
                    // type; holders created for type 0 never match and are left unbound.
                    allTypeList.forEach { info->
                        if (info.viewType == holder.itemViewType) {
                            if (holder is ItemViewHolderInterface) {
                                holder.initViewHolder(
                                    bean,
                                    presenter,
                                    position,
                                    payloads
                                )
                            } else {
                                Log.d("rvhelper", "holder必须实现 ItemViewHolderInterface")
                            }
                            return
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
            super.onViewAttachedToWindow(holder)
            addAnimation(holder)
        }

        // 添加动画
        private fun addAnimation(holder: RecyclerView.ViewHolder) {
            // Only fades in items laid out beyond the furthest position already animated, then
            // moves that mark forward. Example: after setData the mark is -1, so positions 0, 1
            // and 2 each fade in once, but scrolling back to 1 does not fade it in again.
            if (isOpenAnimationEnable && holder.layoutPosition > lastPosition) {
                var animator: Animator =
                    ObjectAnimator.ofFloat(
                        holder.itemView,
                        "alpha",
                        0f,
                        1f
                    )
                animator.duration = duration
                animator.interpolator = LinearInterpolator()
                animator.start()
                lastPosition = holder.layoutPosition
            }
        }

        override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
            super.onViewRecycled(holder)
            if (holder is ItemViewHolderInterface) {
                holder.onViewRecycled(holder)
            }
        }

        override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
            super.onViewDetachedFromWindow(holder)
            if (holder is ItemViewHolderInterface) {
                holder.onViewDetachedFromWindow(holder)
            }
        }

        /**
         * Ids equal the adapter position.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }
    }

    /**
     * The helper passes the same presenter to every holder on each bind; type and data follow the
     * holder's own convention.
     */
    interface ItemEventInterface {
        /**
         * @param type 自定义
         * @param data 可为null，自定义类型
         * */
        fun dealItemEvent(type: Int, data: Any?)
    }

    /**
     * Because this extends MyLifecycleListener, every holder that implements it is also a
     * LifecycleObserver and is registered with the page lifecycle in onCreateViewHolder.
     */
    interface ItemViewHolderInterface : MyLifecycleListener{
        fun initViewHolder(
            typeObj: Any?,
            presenter: ItemEventInterface?,
            position: Int,
            payloads: MutableList<Any>
        )

        fun onViewRecycled(holder: RecyclerView.ViewHolder) {

        }

        fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {

        }
    }

    class MarginDecoration(
        private val columnCount: Int,
        /**
         * 水平间距
         */
        var marginHorizontal: Int,

        /**
         * 垂直间距
         */
        var marginVertical: Int,

        val includeEdge: Boolean
    ) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Example with columnCount 3, margin 30 and includeEdge true: columns 0, 1 and 2 get
            // left 30, 20, 10 and right 10, 20, 30, so each gap between neighbours and each outer
            // edge is 30. Without includeEdge they get left 0, 10, 20 and right 20, 10, 0, so the
            // inner gaps are still 30 but the outer edges are 0.
            val position = parent.getChildAdapterPosition(view)
            val column = position % columnCount
            val mh = marginHorizontal

            if (includeEdge) {
                outRect.left = mh - column * mh / columnCount
                outRect.right = (column + 1) * mh / columnCount
            } else {
                outRect.left = column * mh / columnCount
                outRect.right = mh - (column + 1) * mh / columnCount
            }

            // Only items after the first row get a top margin, so the first row sits flush with
            // the top.
            if (position / columnCount != 0) {
                outRect.top = marginVertical
            }
            outRect.bottom = 0
        }
    }

    interface IViewHolderTypeInfo {
        var viewType: Int

        fun getViewHolderClass(itemView: View): RecyclerView.ViewHolder

        fun getItemLayoutId(): Int

        fun getEntityTypeObjectClass(): Class<*>?
    }

    companion object{
        const val KEY_ON_PAUSE = ""
        const val KEY_ON_RESUME = ""

        fun setDataWithItemAnim(
            recyclerView: RecyclerView?,
            adapter: RecyclerView.Adapter<*>,
            oldDataList: MutableList<*>,
            dataList: MutableList<*>,
            diffUtilPayloadCallback: AdapterUtil.DiffUtilPayloadCallbackForSimple?
        ) {

            // When the RecyclerView has no children yet and both lists have items, a full refresh
            // is used in place of a diff; a null recyclerView always takes the diff path.
            if (recyclerView != null && recyclerView.getChildCount() == 0 && oldDataList.size > 0 && dataList.size > 0) {
                adapter.notifyDataSetChanged()
            } else {
                AdapterUtil.adapterDataChange(
                    oldDataList,
                    dataList,
                    adapter,
                    object : AdapterUtil.DiffUtilPayloadCallback {
                        // Reads beans from both lists in the same bounds-checked way as
                        // setDataSmart, and maps a payload of size zero to null.
                        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
                            val oldBean =
                                if (oldDataList.size > oldItemPosition) oldDataList[oldItemPosition] else null
                            val newBean =
                                if (dataList.size > newItemPosition) dataList[newItemPosition] else null
                            return diffUtilPayloadCallback?.getChangePayload(
                                oldItemPosition, newItemPosition, oldBean, newBean
                            )?.let { bundle ->
                                if (bundle.size() == 0) null else bundle
                            }
                        }
                    })
            }
        }

        /**
         * Wraps a holder factory, a layout id and an entity class into a type entry; its viewType
         * starts at 0 and is overwritten with 1..n when the helper is constructed.
         */
        fun itemViewHolder(
            getViewHolderCallback: (itemView: View) -> RecyclerView.ViewHolder,
            layoutId: Int,
            entityTypeObjectClass: Class<*>?
        ): IViewHolderTypeInfo {
            return object : IViewHolderTypeInfo {
                override var viewType: Int = 0

                override fun getViewHolderClass(itemView: View): RecyclerView.ViewHolder {
                    return getViewHolderCallback(itemView)
                }

                override fun getItemLayoutId(): Int {
                    return layoutId
                }

                override fun getEntityTypeObjectClass(): Class<*>? = entityTypeObjectClass
            }
        }

        fun animateContentInFirstTime(contentView: View) {

            // The view's tag is used as an "already animated" flag, so each view plays this
            // animation only once; any tag set earlier is overwritten.
            if (contentView.tag == true) {
                return
            }
            contentView.tag = true

            // 透明度：0 ~ 1
            // y方向偏移像素
            val dp2px40 = 40 * contentView.context.resources.displayMetrics.density

            val animatorSet = AnimatorSet()

            val animatorAlpha = ObjectAnimator.ofFloat(contentView, View.ALPHA, 0f, 1f)
            val animatorTranslationY = ObjectAnimator.ofFloat(contentView, View.TRANSLATION_Y, dp2px40, 0f)

            animatorSet.playTogether(animatorAlpha, animatorTranslationY)
            animatorSet.setDuration(500L)
            animatorSet.addListener(object : AnimatorListenerAdapter() {

                // The view is made visible when the animation starts, so a view hidden until then
                // appears as the fade begins; the end callback leaves it with no vertical offset.
                override fun onAnimationStart(animation: Animator) {
                    contentView.translationY = 0f
                    contentView.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    contentView.translationY = 0f
                }
            })
            animatorSet.start()
        }
    }

    /**
     * The lifecycle methods are empty by default, so holders override only the events they need;
     * they receive ON_RESUME, ON_PAUSE and ON_DESTROY from the page.
     */
    interface MyLifecycleListener: LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResumeListener() {

        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPauseListener() {

        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroyListener() {

        }
    }
}
