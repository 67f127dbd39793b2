package com.instacart.client.orderstatus.screen.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import java.lang.ref.WeakReference
import kotlin.math.abs

/**
 * A bottom sheet that rests in one of three places: collapsed (only the peek height shows),
 * anchored (its top at the anchor offset) or expanded (its top at the top of the parent). The
 * sheet can be dragged; on release it settles at the nearest of those places.
 */
class ICThreeStatesSheetBehavior(
    context: Context,
    attrs: AttributeSet?
) : CoordinatorLayout.Behavior<View>(context, attrs) {

    enum class State {
        Collapsed,
        Anchor,
        Expanded
    }

    abstract class SheetCallback {
        /**
         * [slideOffset] is 0 when collapsed and 1 when expanded.
         */
        abstract fun onSlide(bottomSheet: View, slideOffset: Float)

        abstract fun onStateChanged(bottomSheet: View, newState: State)
    }

    var sheetCallback: SheetCallback? = null

    /**
     * A released sheet settles collapsed only while its slide offset is below this value.
     */
    var anchorThreshold: Float = 0f

    /**
     * The anchored top of the sheet, measured from the top of the parent.
     */
    var desiredAnchorOffset: Int = 0

    var state: State
        get() = currentState
        set(value) {
            val sheet = sheetRef?.get()
            val helper = dragHelper
            if (sheet == null || helper == null) {
                // Before the first layout the sheet is simply placed there when laid out.
                currentState = value
            } else if (helper.smoothSlideViewTo(sheet, sheet.left, offsetOf(value))) {
                ViewCompat.postOnAnimation(sheet, SettleRunnable(sheet, value))
            } else {
                settled(sheet, value)
            }
        }

    private var currentState = State.Collapsed
    private var peekHeight = 0
    private var parentHeight = 0
    private var anchorOffset = 0
    private var sheetRef: WeakReference<View>? = null
    private var dragHelper: ViewDragHelper? = null

    fun setPeekHeight(peekHeight: Int) {
        this.peekHeight = peekHeight
        sheetRef?.get()?.requestLayout()
    }

    /**
     * Places the anchor at the desired offset, kept between the expanded and collapsed positions.
     */
    fun computeAnchorOffset() {
        anchorOffset = desiredAnchorOffset.coerceIn(0, collapsedOffset().coerceAtLeast(0))
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        parent.onLayoutChild(child, layoutDirection)
        parentHeight = parent.height
        computeAnchorOffset()
        sheetRef = WeakReference(child)
        if (dragHelper == null) {
            dragHelper = ViewDragHelper.create(parent, dragCallback)
        }
        ViewCompat.offsetTopAndBottom(child, offsetOf(currentState) - child.top)
        return true
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: View, ev: MotionEvent): Boolean {
        return child.isShown && dragHelper?.shouldInterceptTouchEvent(ev) == true
    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: View, ev: MotionEvent): Boolean {
        val helper = dragHelper ?: return false
        helper.processTouchEvent(ev)
        return true
    }

    private fun collapsedOffset(): Int = parentHeight - peekHeight

    private fun offsetOf(state: State): Int = when (state) {
        State.Collapsed -> collapsedOffset()
        State.Anchor -> anchorOffset
        State.Expanded -> 0
    }

    private fun slideOffset(top: Int): Float {
        val range = collapsedOffset()
        return if (range <= 0) 1f else (range - top).toFloat() / range
    }

    private val dragCallback = object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean = child === sheetRef?.get()

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            return top.coerceIn(0, collapsedOffset().coerceAtLeast(0))
        }

        override fun getViewVerticalDragRange(child: View): Int = collapsedOffset()

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            sheetCallback?.onSlide(changedView, slideOffset(top))
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val top = releasedChild.top
            val candidates = if (slideOffset(top) < anchorThreshold) State.values().toList() else listOf(State.Anchor, State.Expanded)
            val target = candidates.minByOrNull { abs(offsetOf(it) - top) } ?: State.Anchor
            if (dragHelper?.settleCapturedViewAt(releasedChild.left, offsetOf(target)) == true) {
                ViewCompat.postOnAnimation(releasedChild, SettleRunnable(releasedChild, target))
            } else {
                settled(releasedChild, target)
            }
        }
    }

    private fun settled(sheet: View, target: State) {
        if (currentState == target) return
        currentState = target
        sheetCallback?.onStateChanged(sheet, target)
    }

    private inner class SettleRunnable(private val sheet: View, private val target: State) : Runnable {
        override fun run() {
            if (dragHelper?.continueSettling(true) == true) {
                ViewCompat.postOnAnimation(sheet, this)
            } else {
                settled(sheet, target)
            }
        }
    }
}
