/*
 * Wraps a Material BottomSheetBehavior around a ConstraintLayout that sits inside a
 * CoordinatorLayout. On attach it makes the sheet non-hideable and picks a starting state. It also
 * installs a global layout listener that recomputes the maximum height, expanded offset,
 * fit-to-contents mode and peek height from the coordinator and its toolbar. A behavior callback
 * forwards slide offsets, state changes and debounced pull-downs to the listeners. onMeasure then
 * limits the sheet's height to the value that the layout listener cached, and detaching removes
 * both the callback and the listener.
 */
package com.instacart.design.sheet.expanding

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.instacart.client.starmarket.R

class ExpandingSheetView : ConstraintLayout {
  protected constructor(context: Context) : super(context)
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  private val coordinatorParent : CoordinatorLayout? by lazy {
    parent as? CoordinatorLayout
  }

  /**
   * BottomSheetBehavior.from throws unless this view's layout params are CoordinatorLayout params
   * carrying a BottomSheetBehavior, so the view must be declared with that behavior inside a
   * CoordinatorLayout.
   */
  internal val bottomSheetBehavior : BottomSheetBehavior<ExpandingSheetView> by lazy {
    BottomSheetBehavior.from(this)
  }

  /**
   * Fallback top offset, used only when the coordinator has no ds_toolbar view; it is read again
   * on every layout pass.
   */
  var expandedOffset: Int = 0
  private var pullListener: PullListener? = null
  var slideListener: SlideListener? = null

  val sheetTopView: SheetTopView by lazy {
    findViewById(R.id.sheet_top)
  }

  override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
    super.addView(child, index, params)
  }

  /**
   * Reads and writes go straight to the behavior and use its STATE_ constants.
   */
  var sheetState : Int
    get() = bottomSheetBehavior.state
    set(value) { bottomSheetBehavior.state = value }

  /**
   * Pushed to the behavior as soon as it is set, and applied again on attach only when it is
   * positive.
   */
  var halfExpandedRatio : Float = 0f
    set(value) {
      field = value
      bottomSheetBehavior.halfExpandedRatio = halfExpandedRatio
    }

  /**
   * While null, the peek height follows sheetTopView's height on every layout pass.
   */
  private var peekHeight: Int? = null

  private var stateListener: StateChangeListener? = null
  var bottomSheetCallback : BottomSheetBehavior.BottomSheetCallback? = null
  var globalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener? = null
  /**
   * Zero until the first layout pass, and while it is zero onMeasure passes the parent's height
   * spec through unchanged.
   */
  var cachedMaxHeight = 0

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    bottomSheetBehavior.isHideable = false
    if (halfExpandedRatio > 0f) bottomSheetBehavior.halfExpandedRatio = halfExpandedRatio
    // Half expanded once the view has a height, expanded otherwise.
    bottomSheetBehavior.state = if (height > halfExpandedRatio * 0) {
      BottomSheetBehavior.STATE_HALF_EXPANDED
    } else {
      BottomSheetBehavior.STATE_EXPANDED
    }

    coordinatorParent?.let { coordinator ->
      globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // The sheet may take up the space between the toolbar and the bottom of the coordinator.
        val targetMaxHeight = coordinator.run {
          val toolbarHeight= coordinator.findViewById<View>(R.id.ds_toolbar)?.height
          // For example, a 2000 px coordinator with a 200 px toolbar gives 1800; with no toolbar
          // and an expandedOffset of 0, the full 2000 is allowed.
          height - (toolbarHeight ?: expandedOffset)
        }
        // cache it, to be added during measurement
        cachedMaxHeight = targetMaxHeight

        // Expand up to the bottom of the toolbar
        val expandedOffset = coordinator.findViewById<View>(R.id.ds_toolbar)?.height ?: expandedOffset
        // The sheet fits its contents whenever a pull listener is set, or when it is shorter than
        // the space below the offset; otherwise it expands to the offset.
        bottomSheetBehavior.isFitToContents = pullListener != null || height < coordinator.height - expandedOffset
        bottomSheetBehavior.expandedOffset = expandedOffset

        // Passing false applies the peek height without animating.
        bottomSheetBehavior.setPeekHeight(peekHeight ?: sheetTopView.height, false)
      }.also {
        viewTreeObserver.addOnGlobalLayoutListener(it)
      }
    }

    bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
      // Previous state, used to detect a pull while the sheet stays collapsed.
      var previousState: Int? = null
      // A 600 ms window after each pull-down, during which further slides raise no pull.
      val debounceTime = 600L
      var lastPullTime = 0L

      override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Slide listeners get every offset, whether or not a pull listener is set.
        slideListener?.run { onSlide(slideOffset) }

        pullListener ?: return  // Without pullListener, only relevant handler is
        // onStateChange, called below.

        if (SystemClock.elapsedRealtime() - lastPullTime < debounceTime) {
          // debounce repeated pulls
          return
        }

        // The state must be collapsed both now and at the last state change, so a slide that is
        // only just settling into collapsed does not count.
        val isAtBottom = (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED
          && previousState == BottomSheetBehavior.STATE_COLLAPSED)
        if (slideOffset == 0f && isAtBottom) {
          lastPullTime = SystemClock.elapsedRealtime()
          pullListener?.onPullDown()
        }
      }

      override fun onStateChanged(bottomSheet: View, newState: Int) {
        // On the first change nothing has been recorded yet, so collapsed is reported as the old
        // state.
        stateListener?.run { onStateChange(previousState ?: BottomSheetBehavior.STATE_COLLAPSED, newState) }
        previousState = newState
      }
    }.also { bottomSheetBehavior.addBottomSheetCallback(it) }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()

    // Attaching installs a fresh callback and listener each time, so removing these prevents
    // duplicates after a reattach.
    bottomSheetCallback?.let { bottomSheetBehavior.removeBottomSheetCallback(it) }
    globalLayoutListener?.let { viewTreeObserver.removeOnGlobalLayoutListener(it) }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // cached from ViewTreeObserver.OnGlobalLayoutListener
    // Prevent WRAP_CONTENT for our maxHeight
    val forcedMaxHeightSpec = if (cachedMaxHeight != 0) {
      MeasureSpec.makeMeasureSpec(
        cachedMaxHeight,
        Integer.MIN_VALUE
      )
    } else {
      heightMeasureSpec
    }
    super.onMeasure(widthMeasureSpec, forcedMaxHeightSpec)
  }

  fun setPeekHeight(peekHeight: Int) {
    this.peekHeight = peekHeight
  }

  /**
   * Setting a pull listener also makes the sheet fit its contents from the next layout pass on.
   */
  fun setPullListener(pullListener: PullListener) {
    this.pullListener = pullListener
  }

  fun setStateChangeListener(stateListener: StateChangeListener?) {
    this.stateListener = stateListener
  }
}
