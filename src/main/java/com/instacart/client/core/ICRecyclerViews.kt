/*
 * Adds RecyclerView helpers for running a callback once item animations end, reading span and item
 * counts, turning scroll events into load-more triggers, and tinting overscroll. The load-more
 * path picks a ManagerInfo for the layout manager. It then filters rxbinding scroll events, first
 * by forward direction and then by that manager's loadMore check against a threshold.
 * ICRecyclerViews exposes the same helpers as static methods for Java callers.
 */
package com.instacart.client.core

import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.instacart.client.core.recycler.loadMore
import com.instacart.client.logging.ICLog
import com.jakewharton.rxbinding4.recyclerview.RecyclerViewScrollEvent
import com.jakewharton.rxbinding4.recyclerview.scrollEvents
import io.reactivex.rxjava3.core.Observable

fun RecyclerView.executeAfterAllAnimationsAreFinished(callback: (rv: RecyclerView) -> Unit) {
    // Re-posts itself until the item animator reports that all animations are finished.
    val action = object : Runnable {
        override fun run() {
            when {
                this@executeAfterAllAnimationsAreFinished.isAnimating -> {
                    // isRunning with a listener calls it once the running animations finish, and
                    // the action is then posted again to check isAnimating once more.
                    this@executeAfterAllAnimationsAreFinished.itemAnimator?.isRunning {
                        post(this)
                    }
                }
                else -> {
                    callback(this@executeAfterAllAnimationsAreFinished)
                }
            }
        }
    }
    // While attached, a listener removes the pending action on detach, so the callback is not run
    // for a view that has left the window.
    if (ViewCompat.isAttachedToWindow(this)) {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                removeOnAttachStateChangeListener(this)
                removeCallbacks(action)
            }
        })
    } else {
        removeCallbacks(action)
    }
    // The first check waits for the next pass of the view's message queue rather than running at
    // once.
    post(action)
}

val RecyclerView.ViewHolder.context: Context get() = itemView.context
val RecyclerView.ViewHolder.resources: Resources get() = itemView.resources

/**
 * Grid and staggered grid managers report their own span count, while any other manager, or none,
 * is logged and counts as one span.
 */
val RecyclerView.spanCount: Int get() {
    val layoutManager = layoutManager
    return if (layoutManager is StaggeredGridLayoutManager) {
        layoutManager.spanCount
    } else if(layoutManager is GridLayoutManager) {
        layoutManager.spanCount
    } else {
        ICLog.d("Span count not supported for  ${layoutManager?.javaClass?.kotlin?.simpleName}")
        1
    }
}

val RecyclerView.itemCount: Int get() {
    // With no adapter set, this returns 0.
    return adapter?.itemCount ?: 0
}

/**
 * Emits scroll events in the scroll direction while the remaining items are within [threshold].
 */
fun RecyclerView.loadMoreOnScrollEvents(threshold: Int): Observable<RecyclerViewScrollEvent> {
    // GridLayoutManager extends LinearLayoutManager, so grids take the first branch too.
    val managerInfo: ManagerInfo? = when (val layoutManager = layoutManager) {
        is LinearLayoutManager -> ManagerInfo(
            loadMore = {
                layoutManager.loadMore(it)
            },
            isHorizontal = layoutManager.orientation == RecyclerView.HORIZONTAL
        )
        is StaggeredGridLayoutManager -> ManagerInfo(
            loadMore = {
                layoutManager.loadMore(it)
            },
            isHorizontal = layoutManager.orientation == RecyclerView.HORIZONTAL
        )
        else -> {
            null
        }
    }
    return if (managerInfo != null) {
        scrollEvents()
            .filter {
                if (managerInfo.isHorizontal) {
                    it.dx > 0
                } else {
                    // down only
                    it.dy > 0
                }
            }
            .filter { managerInfo.loadMore(threshold) }
    } else {
        ICLog.w("loadMoreOnScrollEvents only works for RecyclerViews with LinearLayoutManager" + " or StaggeredGridLayoutManager")
        // For unsupported managers the stream completes at once without emitting anything.
        Observable.empty()
    }
}

/**
 * Tints the overscroll glow of this list.
 */
fun RecyclerView.setColorEdgeEffect(@ColorInt color: Int) {
    // This replaces any edge effect factory set earlier, and it holds a reference back to this
    // list for its context.
    edgeEffectFactory = ICRecyclerViewColorEdgeEffectFactory(this, color)
}

/**
 * Static wrappers that let Java code call the extension functions above.
 */
object ICRecyclerViews {
    @JvmStatic
    fun getContext(holder: RecyclerView.ViewHolder): Context = holder.context

    @JvmStatic
    fun getResources(holder: RecyclerView.ViewHolder): Resources = holder.resources

    @JvmStatic
    fun getSpanCount(recyclerView: RecyclerView): Int = recyclerView.spanCount

    @JvmStatic
    fun getItemCount(recyclerView: RecyclerView): Int = recyclerView.itemCount

    @JvmStatic
    fun loadMoreOnScrollEvents(recyclerView: RecyclerView, threshold: Int): Observable<RecyclerViewScrollEvent> =
        recyclerView.loadMoreOnScrollEvents(threshold)

    @JvmStatic
    fun executeAfterAllAnimationsAreFinished(recyclerView: RecyclerView, callback: (rv: RecyclerView) -> Unit) =
        recyclerView.executeAfterAllAnimationsAreFinished(callback)

    @JvmStatic
    fun setColorEdgeEffect(recyclerView: RecyclerView, @ColorInt color: Int) = recyclerView.setColorEdgeEffect(color)
}
