/*
 * Gathers view helpers in one singleton: a serialization deep copy, measuring and logging views,
 * keeping a MagicIndicator in step with a ViewPager2, finding the scrollable view under a touch
 * point, changing RecyclerView touch slop through reflection, centring text baselines, enlarging
 * hit areas, throttled clicks and deferred layout requests. Clicks flow from ViewClickObservable
 * through its Listener into throttleFirst, and Preconditions stops subscriptions made off the main
 * thread. TouchDelegateComposite lets several enlarged hit areas share one parent, since a View
 * holds only one touchDelegate. safeRequestLayout relies on isSafeToRequestDirectly to choose
 * between calling requestLayout now and posting it.
 */
package com.drateren.livedata

import android.graphics.Paint
import android.graphics.Rect
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.view.View.MeasureSpec.UNSPECIFIED
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewParent
import androidx.core.view.NestedScrollingChild2
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.anwen.android.widget.magicindicator.MagicIndicator
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.ArrayList
import java.util.concurrent.TimeUnit

object GlobalViewConfig {


    /**
     * The receiver is written into an in-memory byte array and read back as a new object graph.
     * The receiver and everything it references must be Serializable, or writeObject throws. The
     * result is typed Any, so callers must cast it.
     */
    fun Any.deepCopy(): Any {
        val bo = ByteArrayOutputStream()
        val oo = ObjectOutputStream(bo)
        oo.writeObject(this)

        val bi = ByteArrayInputStream(bo.toByteArray())
        val oi = ObjectInputStream(bi)
        return oi.readObject()
    }

    /**
     * With UNSPECIFIED specs, the view reports its natural size in measuredWidth and
     * measuredHeight. A null view does nothing.
     */
    fun measureView(view: View?) {
        //测量view的大小
        view?.measure(makeMeasureSpec(0, UNSPECIFIED), makeMeasureSpec(0, UNSPECIFIED))
    }


    //调试子view
    fun debugViewChild(view: ViewGroup?, additionalString: String) {
        view?.let {
            // If the group has no children, the range is empty and nothing is logged.
            for (i in 0..(it.childCount - 1)) {
                Log.d("anwen", "${additionalString} view" + it.getChildAt(i))
            }
        }

    }

    //调试父父子子view
    fun debugViewParentAndSibling(view: ViewGroup?, additionalString: String) {
        view?.let {
            // The view must sit under a ViewGroup; a null parent or a parent of another type makes
            // this cast throw.
            val viewParent: ViewGroup = it.parent as ViewGroup
            Log.d("anwen", "${additionalString} parent " + viewParent)
            // The sibling list includes the view itself.
            debugViewChild(viewParent, "${additionalString} sibling")
        }

    }

    //Viewpager2+MagicIndicator 绑定

    fun bind(
        magicIndicator: MagicIndicator,
        viewPager: ViewPager2
    ) {
        val helper = magicIndicator.initViewPager2(viewPager);
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Scroll offsets are dropped while the helper reports an animation in progress;
                // selection and scroll-state changes are always passed on.
                if (!helper.isAnimating) {
                    magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position);
            }

            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        })

    }

    /**
     * 找到y，x上的触摸滑动(Scrollable)View。
     *
     *
     * 方式：递归查找。从最顶层的View开始，通过判定点击时y的位置是否在某个view上，若需要则递归查找ChildView
     */
    // group必须是非空的
    fun findUnderMotionScrollableView(groupView: ViewGroup, e: MotionEvent): View? {
        val y = e.y
        val x = e.x

        // Children are checked from the last index down, so where children overlap, the one drawn
        // on top wins. x and y are in groupView's space, as are child bounds plus translation. For
        // example, with left=100, translationX=20 and x=130, the point is inside because 130 ≥
        // 120.
        for (i in groupView.childCount - 1 downTo 0) {
            val childView = groupView.getChildAt(i)
            val trX = childView.translationX
            val trY = childView.translationY

            if (x >= childView.left + trX && x <= childView.right + trX
                && y >= childView.top + trY && y <= childView.bottom + trY
            ) {
                // 点击的point落在childView区域内
                if (childView.visibility != View.VISIBLE || childView.scaleX == 0f
                    || childView.scaleY == 0f || childView.alpha == 0f
                ) {
                    // Children that are hidden, zero-scaled or fully transparent are skipped even
                    // when the point falls inside them, and the search goes on to the next lower
                    // child.
                    continue
                }

                // The first hit that implements NestedScrollingChild2 is returned as it is, and
                // its own children are not searched.
                if (childView is NestedScrollingChild2) {
                    return childView
                } else if (childView is ViewGroup) {
                    // 下面是递归逻辑
                    // 调整坐标原点后，继续递归查找该childView是否也包含moveY就即可
                    val tempE = MotionEvent.obtain(e) // 调整坐标原点后的MotionEvent
                    // Child coordinates are relative to the parent, so the copy is shifted by the
                    // child's left, top and translation before recursing; the caller's event stays
                    // untouched.
                    tempE.offsetLocation(
                        -childView.left.toFloat() - trX,
                        -childView.top.toFloat() - trY
                    )

                    val findScrollable = findUnderMotionScrollableView(childView, tempE)
                    // tempE came from MotionEvent.obtain, so it is returned to the pool once the
                    // recursive call no longer needs it.
                    tempE.recycle()
                    // If nothing is found inside this child, the loop goes on to the lower
                    // siblings.
                    if (findScrollable != null) {
                        return findScrollable
                    }
                }
            }
        }
        // Null is returned when no child at the point qualifies, which includes an empty group.
        return null
    }
    //修改ViewPager2的触摸阈值

    fun changeTouchSlopOfViewPager2(viewPager2: ViewPager2, times: Float) {
        // The private mRecyclerView field is read from ViewPager2, and that RecyclerView's private
        // mTouchSlop is set to the system slop times the factor. If any reflection step fails, the
        // error is printed and the slop is left unchanged.
        try {
            //ViewPager2
            val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            recyclerViewField.isAccessible = true

            //RecyclerView
            val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlopField.isAccessible = true

            // The base value is the system's scaled slop, not the current field value, so repeated
            // calls do not compound. For example, a slop of 8 px with times=2.5 gives 20.
            val defaultAppTouchSlop = ViewConfiguration.get(viewPager2.context).scaledTouchSlop.toFloat()
            touchSlopField.set(
                recyclerViewField.get(viewPager2),
                (defaultAppTouchSlop * times).toInt()
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    //修改RecyclerView的触摸阈值

    fun changeTouchSlopOfRv(recyclerView: RecyclerView, times: Float) {
        try {
            //RecyclerView
            val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlopField.isAccessible = true

            val defaultAppTouchSlop = ViewConfiguration.get(recyclerView.context).scaledTouchSlop
            // Int times Float gives a Float, and toInt truncates it. For example, a slop of 15
            // with times=0.5 gives 7.
            touchSlopField.set(recyclerView, (defaultAppTouchSlop * times).toInt())

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //文字垂直居中：返回使文字在desiredY处垂直居中的基线y

    fun getCenterVerticalY(
        horizontalKeduTextPaint: Paint,
        desiredY: Float,
        text: String
    ): Float {
        val textSize: Float = horizontalKeduTextPaint.textSize
        horizontalKeduTextPaint.fontMetrics.apply {
            val bounds = Rect()
            horizontalKeduTextPaint.getTextBounds(text, 0, text.length, bounds)
            val textHeight = bounds.height()
            // The baseline is desiredY + (descent − ascent)/2 − descent, and ascent is negative.
            // For example, with ascent=−20 and descent=5, the baseline is desiredY+7.5, so the
            // font box spans desiredY−12.5 to desiredY+12.5, centred on desiredY.
            return desiredY + ((descent - ascent) / 2 - descent)
        }
    }

    /**
     * 扩大点击区域
     *
     * @param rl_next 被点击控件
     * @param expand 扩大尺寸(向四周都扩大这么多)
     * 注意点:
     *  被点击控件的父布局中 只能有"被点击控件"这一个子控件
     */
    fun expandClickArea(rl_next: View, expand: Int) {
        // The parent must be a View. post defers the work until the view has been laid out, so
        // getHitRect returns real bounds in the parent's coordinates.
        val parent = rl_next.parent as View
        parent.post(Runnable {
            val rect = Rect()
            rl_next.getHitRect(rect)
            rect.top = rect.top - expand
            rect.left = rect.left - expand
            rect.right = rect.right + expand
            rect.bottom = rect.bottom + expand
            // This replaces any delegate already on the parent. For example, hit rect
            // (10,10,50,50) with expand=20 becomes (−10,−10,70,70).
            parent.touchDelegate =
                TouchDelegate(rect, rl_next)
        })
    }

    /**
     * 扩大点击区域，适合点击控件既有同级、又有嵌套情况
     * @param rl_next 被点击控件
     * @param expand 被点击区域至外扩大的范围(上下左右)
     */

    fun expandClickAreaMultiChild(rl_next: View, expand: Int) {
        val parent = rl_next.parent as View
        parent.post(Runnable {
            val rect = Rect()
            rl_next.getHitRect(rect)
            rect.top = rect.top - expand
            rect.left = rect.left - expand
            rect.right = rect.right + expand
            rect.bottom = rect.bottom + expand
            // With no delegate yet, a composite is created that holds this one. With an existing
            // composite, the new delegate is appended. If the parent already has a plain
            // TouchDelegate, nothing changes.
            if (parent.touchDelegate == null) {
                val for_delegate_group =
                    TouchDelegateComposite(rl_next)
                for_delegate_group.addDelegate(
                    TouchDelegate(
                        rect,
                        rl_next
                    )
                )
                parent.touchDelegate = for_delegate_group
            } else if (parent.touchDelegate is TouchDelegateComposite) {
                val parent_TouchDelegate_group: TouchDelegateComposite =
                    parent.touchDelegate as TouchDelegateComposite
                parent_TouchDelegate_group.addDelegate(
                    TouchDelegate(
                        rect,
                        rl_next
                    )
                )
            }
        })
    }


    /**
     * Each subscription installs its own click listener on the view, replacing any earlier one, so
     * only the latest subscriber receives clicks.
     */
    internal class ViewClickObservable(private val view: View) : Observable<Any>() {


        override protected fun subscribeActual(observer: Observer<in Any>) {
            // Subscribing off the main thread delivers onError, and no listener is set.
            if (!Preconditions.checkMainThread(observer)) {
                return
            }
            val listener: Listener = Listener(view, observer)
            // onSubscribe is called before the listener is attached, so the observer holds the
            // disposable before any click can arrive.
            observer.onSubscribe(listener)
            view.setOnClickListener(listener)
        }

        internal class Listener(private val view: View, private val observer: Observer<in Any>) :
            MainThreadDisposable(), View.OnClickListener {
            override fun onClick(v: View) {
                if (!isDisposed) {
                    // The constant 0 is emitted for each click; only the emission itself matters.
                    observer.onNext(0)
                }
            }

            override fun onDispose() {
                // MainThreadDisposable runs onDispose on the main thread, and here it clears the
                // listener set in subscribeActual.
                view.setOnClickListener(null)
            }
        }
    }

    /**
     * 设置安全的点击监听器
     */
    fun View.setSafeClick(
        lifecycleOwner: LifecycleOwner,
        listener: () -> Unit
    ) {
        // The default window is 500 ms.
        setSafeClick(lifecycleOwner, listener, 500)
    }

    /**
     * 设置安全的点击监听器，interval毫秒内只响应第一次点击
     */
    fun View.setSafeClick(
        lifecycleOwner: LifecycleOwner,
        listener: () -> Unit,
        interval: Long
    ) {
        // throttleFirst lets the first click through and drops any others inside the window. For
        // example, with 500 ms, clicks at 0, 200 and 600 ms fire at 0 and 600. observeOn brings
        // emissions back to the main thread before the listener runs.
        ViewClickObservable(this)
            .throttleFirst(interval, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                listener()
            }
    }

    /**
     * 安全的请求布局
     */
    fun View.safeRequestLayout() {
        // When the direct call is judged unsafe, requestLayout is posted so it runs in a later
        // message on the view's thread.
        if (isSafeToRequestDirectly(this)) {
            this.requestLayout()
        } else {
            post {
                this@safeRequestLayout.requestLayout()
            }
        }
    }

    private fun isSafeToRequestDirectly(view: View): Boolean {
        // Outside a layout pass, any ancestor with a pending layout request makes the direct call
        // unsafe. During a layout pass, the call is direct only if the view itself has no pending
        // request.
        if (!view.isInLayout) {
            var parent = view.parent as ViewParent?
            while (parent != null) {
                if (parent.isLayoutRequested) {
                    return false
                }
                parent = parent.parent
            }
            return true
        } else {
            return !view.isLayoutRequested
        }
    }


    internal class Preconditions private constructor() {

        /**
         * The init block throws, so no instance can exist, and only the companion functions are
         * usable.
         */
        init {
            throw AssertionError("No instances.")
        }

        companion object {
            fun checkNotNull(value: Any?, message: String) {
                if (value == null) {
                    throw NullPointerException(message)
                }
            }

            fun checkMainThread(observer: Observer<*>): Boolean {
                // A thread without a Looper gets null from myLooper(), which also fails this
                // check. The problem is reported to the observer instead of being thrown.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    observer.onError(
                        IllegalStateException(
                            "Expected to be called on the main thread but was " + Thread.currentThread().name
                        )
                    )
                    return false
                }
                return true
            }
        }


    }


    /**
     * Supplies the fragment and the indicator title for each pager position; a title may be null.
     */
    interface Viewpager2TitleFragmentProvider {
        fun provideFragment(position: Int): Fragment

        fun provideIndicatorTitle(position: Int): CharSequence?
    }

    // 将多个TouchDelegate组合到同一个父View上，依次分发触摸事件
    class TouchDelegateComposite( view : View) :
            TouchDelegate(emptyRect, view) {
        /**
         * The base TouchDelegate is given an empty rect, so only the delegates in this list, kept
         * in insertion order, decide hits.
         */
        private val delegates: MutableList<TouchDelegate> = ArrayList()


        fun addDelegate(delegate: TouchDelegate?) {
            // Null is ignored, and duplicates are kept.
            if (delegate != null) {
                delegates.add(delegate)
            }
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            val x = event.x
            val y = event.y
            var res = false
            for (delegate in delegates) {
                // Each delegate receives the event even after an earlier one has consumed it. The
                // original x and y are restored before each call because TouchDelegate moves the
                // event location when it forwards it.
                event.setLocation(x,y)
                val consumed: Boolean = delegate.onTouchEvent(event)
                res = res || consumed
            }
            // The result is true if any delegate consumed the event.
            return res
        }

        companion object {
            private val emptyRect = Rect()
        }
    }

}
