/*
 * Implements a two-option switch that moves a rounded thumb view between a left and a right option
 * group. Each option has an icon and a text. A single `progress` value runs from 0 (over the left
 * group) to 1 (over the right group). Animation and dragging write it, and each write recomputes
 * the thumb's width and translation from the groups' laid-out edges. `bind` pushes texts, icons,
 * the checked state and a selection callback from a `RenderModel`. Taps, drags and accessibility
 * clicks all end in `setChecked`, with the callback fired only when the state changes.
 */
package com.instacart.client.storefront.header.servicetype

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.SoundEffectConstants
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.accessibility.AccessibilityEvent
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.instacart.client.api.retailer.ICServiceType
import com.instacart.client.starmarket.R
import com.instacart.client.storefront.impl.databinding.IcStorefrontTextSwitchBinding
import com.instacart.design.atoms.Text
import com.instacart.design.icon.IconResource
import com.instacart.design.organisms.coachmarks.Coachmark
import com.instacart.design.organisms.coachmarks.CoachmarkComponent
import com.instacart.design.organisms.coachmarks.CoachmarkComponentImpl
import com.instacart.design.view.isLayoutRtl
import com.instacart.design.view.outlines.RoundedRectOutlineProvider
import com.instacart.design.view.setWillDraw
import com.instacart.library.util.isNotNullOrBlank
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Checked means the right option is selected. The thumb is a child view placed under the option
 * icons and texts, and the rail and outline are painted in `draw`.
 */
class TextSwitch @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet
) : ConstraintLayout(context, attrs), Checkable {

  /**
   * True when the right option is selected; `bind` maps `RenderModel.rightSelected` straight onto
   * it.
   */
  private var isChecked = false

  private val animationDurationMs: Long = resources.getInteger(R.integer.ds_medium_animation_duration).toLong()
  private val minAnimationDurationMs: Long = resources.getInteger(R.integer.ds_min_animation_duration).toLong()

  private val disabledColor = ContextCompat.getColor(context, R.color.ds_switch_background_disabled)
  private val railColor = ContextCompat.getColor(context, R.color.ic__storefront_text_switch_background_base)
  private val outlineColor = ContextCompat.getColor(context, R.color.ds_system_grayscale_20)

  private val thumbPadding = resources.getDimensionPixelSize(R.dimen.ic__storefront_text_switch_thumb_padding)
  private val thumbRadius = resources.getDimension(R.dimen.ic__storefront_text_switch_thumb_radius)
  private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = disabledColor }
  private val outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = disabledColor }
  private val thumb = TextThumb(context)

  private val outlineBoundsF = RectF()
  private val outlineBounds = Rect()
  private val railBoundsF = RectF()
  /**
   * Thumb position from 0 (left group) to 1 (right group), fractional while animating or dragging;
   * every width and translation calculation reads it.
   */
  private var progress = 0f
  private var touchMode = TouchMode.IDLE
  private var animator: Animator? = null
  private val velocityTracker = VelocityTracker.obtain()
  /**
   * Reference point of the current gesture; during a drag it advances only when progress actually
   * changes.
   */
  private var touchX = 0f
  private var touchY = 0f

  private val touchSlop: Int
  private val minFlingVelocity: Int

  private val binding: IcStorefrontTextSwitchBinding = IcStorefrontTextSwitchBinding.inflateTextSwitch(LayoutInflater.from(context), this, true)
  // The switch's layout holds a group, an icon and a text on each side.
  private val leftGroup = binding.textSwitchLeftGroup as View
  private val leftIcon = binding.textSwitchLeftIcon as ImageView
  private val leftText = binding.textSwitchLeftText as TextView
  private val rightGroup = binding.textSwitchRightGroup as View
  private val rightIcon = binding.textSwitchRightIcon as ImageView
  private val rightText = binding.textSwitchRightText as TextView

  /**
   * Last bound model id; `bind` snaps the thumb only when this differs.
   */
  private var id: String? = null

  private val tapDetector: GestureDetectorCompat

  private var stateChangeListener: ((Boolean) -> Unit)? = null

  private var switchContentDescName: CharSequence? = null

  init {
    ImageViewCompat.setImageTintList(leftIcon, enabledColorStateList())
    ImageViewCompat.setImageTintList(rightIcon, enabledColorStateList())

    leftText.setTextColor(enabledColorStateList())
    rightText.setTextColor(enabledColorStateList())

    val configuration = ViewConfiguration.get(context)
    touchSlop = configuration.scaledTouchSlop
    minFlingVelocity = configuration.scaledMinimumFlingVelocity
    setPadding(thumbPadding, thumbPadding, thumbPadding, thumbPadding)

    // Gets every touch event from `onTouchEvent`; a confirmed single tap toggles through the same
    // path as an accessibility click.
    tapDetector = GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {
      override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        toggle()
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_CLICKED)
        return true
      }
    })

    val clipper = RoundedRectOutlineProvider(thumbRadius)
    outlineProvider = clipper
    clipToOutline = true
    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    // Index 0 puts the thumb first in drawing order, so the option icons and texts draw on top of
    // it.
    addView(thumb, 0)

    setWillDraw(true)

    background = ContextCompat.getDrawable(context, R.drawable.ds_switch_ripple)

    // Index 1 holds the checked state, index 0 the enabled state.
    context.obtainStyledAttributes(attrs, com.instacart.design.R.styleable.Switch, 0, 0).apply {
      isChecked = getBoolean(1, false)
      // Assigning `isEnabled` runs the overridden `setEnabled`, which also enables or disables the
      // thumb, icons and texts that already exist at this point.
      isEnabled = getBoolean(0, true)
      recycle()
    }

    isFocusable = true
    isClickable = true
  }

  private fun getLeftOptionText() = leftText.text
  private fun getRailWidth() = railBoundsF.width().roundToInt()
  private fun getRightOptionText() = rightText.text
  /**
   * Checked maps to the right option and unchecked to the left, so the unselected getter below is
   * the mirror image.
   */
  private fun getSelectedOptionText() = if (isChecked) getRightOptionText() else getLeftOptionText()
  private fun getThumbWidth() = resolveThumbRect().width().toInt()
  private fun getUnselectedOptionText() = if (isChecked) getLeftOptionText() else getRightOptionText()

  /**
   * Ends any running animation first, which jumps `progress` to that animation's target. It
   * returns early if the state already matches; otherwise it sets `progress` to exactly 0 or 1 and
   * repositions and resizes the thumb at once.
   */
  private fun setCheckedNoAnimation(checked: Boolean) {
    animator?.end()
    animator = null

    if (checked == isChecked) {
      return
    }

    isChecked = checked
    progress = if (checked) 1f else 0f
    thumb.translationX = resolveThumbTranslation()
    updateThumbWidth()
    invalidate()
  }

  /**
   * Icons are hidden, not cleared, when an option has none, so a stale drawable may remain behind
   * a gone view.
   */
  fun bind(model: RenderModel) {
    switchContentDescName = model.switchContentDescName.asText(this)
    leftText.text = model.leftOption.text.asText(this)
    val leftDrawable = model.leftOption.icon?.toDrawable(context)
    leftDrawable?.let { drawable ->
      leftIcon.setImageDrawable(drawable)
    }
    leftIcon.isVisible = leftDrawable != null

    rightText.text = model.rightOption.text.asText(this)
    val rightDrawable = model.rightOption.icon?.toDrawable(context)
    rightDrawable?.let { drawable ->
      rightIcon.setImageDrawable(drawable)
    }
    val hasRightOption = (rightDrawable != null)
    rightIcon.isVisible = hasRightOption

    // The tooltip flag is shared by every instance, so at most one switch shows it until the class
    // is unloaded; the left option is checked for pickup first.
    if (model.pickupTooltip.isNotNullOrBlank() && !pickupTooltipDisplayed) {
      if (model.leftOption.serviceType == ICServiceType.PICKUP) {
        displayPickupTooltip(leftGroup, model.pickupTooltip)
      } else if (model.rightOption.serviceType == ICServiceType.PICKUP) {
        displayPickupTooltip(rightGroup, model.pickupTooltip)
      }
    }

    // Rebinding the same id only updates the flag, leaving the thumb and any running animation
    // from the user's own toggle untouched. A new id snaps the thumb without animation.
    if (model.id == id) {
      isChecked = model.rightSelected
    } else {
      setCheckedNoAnimation(model.rightSelected)
      id = model.id
    }
    updateAccessibility()

    // Rebuilt on each bind so it captures the current model; true selects the right option's
    // callback and false the left one's.
    stateChangeListener = { isCheckedNow ->
      val selectedOption = if (isCheckedNow) model.rightOption else model.leftOption
      selectedOption.onSelected()
    }
  }

  /**
   * Reads the groups' current layout edges, so it gives zeros before the first layout pass.
   */
  internal fun calculateSwitchOptionCoordinates() =
    SwitchOptionCoordinates(
      leftGroup.left,
      leftGroup.right,
      rightGroup.left,
      rightGroup.right
    )

  override fun clearAnimation() {
    super.clearAnimation()
    // Ending, rather than cancelling, jumps `progress` to the animator's final value through its
    // update listener.
    animator?.end()
    animator = null
  }

  private fun displayPickupTooltip(view: View, message: String) {
    val component: CoachmarkComponent = CoachmarkComponentImpl(view, Coachmark.Display.BELOW, false, 0)
    component.show(Coachmark(message))
    pickupTooltipDisplayed = true
  }

  override fun draw(canvas: Canvas) {
    outlinePaint.color = if (isEnabled) outlineColor else outlineColor
    paint.color = if (isEnabled) railColor else disabledColor
    canvas.drawRoundRect(outlineBoundsF, thumbRadius, thumbRadius, outlinePaint)
    canvas.drawRoundRect(railBoundsF, thumbRadius, thumbRadius, paint)
    val left = resolveProgress()
    // The ripple background is re-bounded on every draw to a square around the thumb's current
    // centre, overriding the full-size bounds set in `onLayout`.
    val bg = background
    val halfThumbSize = thumbPadding + getThumbWidth()
    val top: Int = paddingTop + halfThumbSize
    bg.setBounds((left - halfThumbSize).roundToInt(), top - halfThumbSize, (left + halfThumbSize).roundToInt(), top + halfThumbSize)

    super.draw(canvas)
  }

  /**
   * The enabled state set is listed first; a `ColorStateList` uses the first matching entry, so
   * the order decides which color applies.
   */
  private fun enabledColorStateList(): ColorStateList {
    val states = arrayOf(
      intArrayOf(android.R.attr.state_enabled),
      intArrayOf(-android.R.attr.state_enabled)
    )
    val colors = intArrayOf(
      ContextCompat.getColor(context, R.color.ds_interactive_secondary),
      ContextCompat.getColor(context, R.color.ds_interactive_disabled)
    )
    return ColorStateList(states, colors)
  }

  override fun isChecked(): Boolean {
    return isChecked
  }

  /**
   * After the base layout, the thumb is re-laid at the rail's left edge and moved only by
   * `translationX`; the translation is reapplied because the group edges it depends on may have
   * moved.
   */
  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)
    val width = width
    val height = height
    outlineBoundsF.set(0f, 0f, width.toFloat(), height.toFloat())
    outlineBounds.set(0, 0, width, height)

    // The rail is the outline inset by `thumbPadding` on all sides, which equals the padding set
    // in `init`.
    railBoundsF.set(
      outlineBoundsF.left + thumbPadding,
      outlineBoundsF.top + thumbPadding,
      outlineBoundsF.right - thumbPadding,
      outlineBoundsF.bottom - thumbPadding
    )

    background.setBounds(0, 0, width, height)

    thumb.layout(
      railBoundsF.left.roundToInt(),
      railBoundsF.top.roundToInt(),
      railBoundsF.left.roundToInt() + getThumbWidth(),
      railBoundsF.bottom.roundToInt()
    )
    thumb.translationX = resolveThumbTranslation()
  }

  override fun onTouchEvent(ev: MotionEvent): Boolean {
    velocityTracker.addMovement(ev)
    tapDetector.onTouchEvent(ev)

    val x = ev.x
    val y = ev.y
    when (ev.actionMasked) {
      MotionEvent.ACTION_MOVE -> when (touchMode) {
        TouchMode.DOWN -> {
          // Either axis past the slop starts a drag, so a vertical move can also start one.
          val xDiff = abs(x - touchX)
          val yDiff = abs(y - touchY)
          if (xDiff > touchSlop || yDiff > touchSlop) {
            touchMode = TouchMode.DRAGGING
            // Stops a scrolling parent from taking the gesture once horizontal dragging has begun.
            parent.requestDisallowInterceptTouchEvent(true)
            touchX = x
            touchY = y
            return true
          }
        }
        TouchMode.DRAGGING -> {
          val leftText = calculateSwitchOptionCoordinates()
          // Distance between the two group centres, so dragging by that many pixels moves progress
          // by 1. Example: centres at 60 and 180 give 120; a 30 px move adds 0.25, negated in RTL.
          val railMiddle = leftText.rightMiddle - leftText.leftMiddle
          val dx = x - touchX

          val progressDiff = dx / railMiddle
          val progressDeltaFactor = if (isLayoutRtl) -1 else 1
          val newProgress = progress + progressDiff * progressDeltaFactor

          val clamped = newProgress.coerceIn(0f, 1f)
          if (clamped != progress) {
            touchX = x
            progress = clamped
            thumb.translationX = resolveThumbTranslation()
            updateThumbWidth()
            invalidate()
          }
          return true
        }
        else -> {
        }
      }
      MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
        if (touchMode == TouchMode.DRAGGING) {
          touchMode = TouchMode.IDLE
          // The release counts as cancelled when the action is not an up or the switch was
          // disabled mid-drag; the state then reverts to what it was.
          val wasCanceled = ev.action != MotionEvent.ACTION_UP || !isEnabled
          val wasChecked = isChecked
          val newChecked: Boolean
          if (wasCanceled) {
            newChecked = wasChecked
          } else {
            // Units of 1000 give pixels per second. A fling faster than the system minimum decides
            // by direction (rightward checks, reversed in RTL); a slower release decides by
            // whether the thumb passed the midpoint.
            velocityTracker.computeCurrentVelocity(1000)
            val xVelocity = velocityTracker.xVelocity
            newChecked = if (abs(xVelocity) > minFlingVelocity) {
              if (isLayoutRtl) xVelocity < 0 else xVelocity > 0
            } else {
              progress > .5f
            }
          }
          if (newChecked != wasChecked) {
            playSoundEffect(SoundEffectConstants.CLICK)
          }
          setChecked(newChecked)
          // A copied event marked as cancel goes to the base handling first, so the base handling
          // sees the gesture end as cancelled before the real event is passed on below.
          val ev2 = MotionEvent.obtain(ev)
          ev2.action = MotionEvent.ACTION_CANCEL
          super.onTouchEvent(ev2)
          ev2.recycle()

          // The accessibility event, description refresh and callback run only on an actual state
          // change, unlike a tap, which always toggles.
          if (newChecked != wasChecked) {
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_CLICKED)
            updateAccessibility()

            stateChangeListener?.invoke(newChecked)
          }
          super.onTouchEvent(ev)
          return true
        } else {
          touchMode = TouchMode.IDLE
          velocityTracker.clear()
        }
      }
      MotionEvent.ACTION_DOWN -> if (isEnabled) {
        val progressX = resolveProgress().roundToInt()
        val thumbWidth = getThumbWidth()
        // The hit area spans from `progressX - thumbWidth - touchSlop` to `progressX +
        // thumbWidth`, widened vertically by the slop. Example: centre 100, width 40, slop 8 gives
        // 52 to 140.
        val thumbLeft = progressX - thumbWidth - touchSlop
        val thumbRight = thumbLeft + thumbWidth * 2 + touchSlop
        val thumbTop = outlineBounds.top - touchSlop
        val thumbBottom = outlineBounds.bottom + touchSlop
        if (x > thumbLeft && x < thumbRight && y > thumbTop && y < thumbBottom) {
          touchMode = TouchMode.DOWN
          touchX = x
          touchY = y
          return true
        }
      }
    }
    return super.onTouchEvent(ev)
  }

  /**
   * Returns the thumb's centre x in view coordinates. Example: padding 4, rail 200, thumb 80 gives
   * ends 44 and 164; progress 0.5 gives 104. RTL mirrors progress.
   */
  private fun resolveProgress(): Float {
    val trackWidth = getRailWidth()
    val left: Int = paddingStart + getThumbWidth() / 2
    val right: Int = paddingStart + trackWidth - getThumbWidth() / 2
    val progress = if (isLayoutRtl) 1 - progress else progress
    return left + (right - left) * progress
  }

  /**
   * Linearly blends the left and right groups' width and centre by progress. Example: groups
   * 20..100 and 120..240 at progress 0.5 give width 100 centred at 120, so the rect is 70..170,
   * spanning the rail vertically.
   */
  private fun resolveThumbRect(): RectF {
    val leftText = calculateSwitchOptionCoordinates()
    val thumbEndWidth = leftText.rightLength
    val thumbStartWidth = leftText.leftLength
    val closedWidth = thumbStartWidth + (thumbEndWidth - thumbStartWidth) * progress
    val middle = leftText.leftMiddle + (leftText.rightMiddle - leftText.leftMiddle) * progress
    return RectF(middle - closedWidth / 2, railBoundsF.top, middle + closedWidth / 2, railBoundsF.bottom)
  }

  private fun resolveThumbTranslation(): Float {
    val thumbBounds = resolveThumbRect()
    // The thumb is laid out at the rail's left, so translation is measured relative to the rail.
    // In the example above, with a rail left of 4, it is 66.
    thumbBounds.offset(-railBoundsF.left, -railBoundsF.top)
    return thumbBounds.left
  }

  /**
   * The state flips immediately; only the thumb catches up. Any running animator is cancelled, so
   * `progress` stays where it stopped and the new one continues from there.
   */
  override fun setChecked(checked: Boolean) {
    isChecked = checked
    animator?.cancel()
    animator = if (checked) {
      if (progress == 1f) {
        null
      } else {
        // Duration scales with the remaining distance, never below the minimum. Example: from
        // progress 0.25 to checked, it is 0.75 of the full duration.
        val duration = ((1f - progress) * animationDurationMs).toLong().coerceAtLeast(minAnimationDurationMs)
        ValueAnimator.ofInt(0, 1).apply {
          this.duration = duration
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // Only on API 22 and up does the animator start at the current progress rather than at
            // fraction 0.
            setCurrentFraction(progress)
          }
          interpolator = FastOutSlowInInterpolator()
          addUpdateListener {
            progress = it.animatedFraction
            thumb.translationX = resolveThumbTranslation()
            updateThumbWidth()
            invalidate()
          }
        }
      }
    } else {
      if (progress == 0f) {
        null
      } else {
        // Unchecking runs the animator forward but maps its fraction to `1 - fraction`. Example:
        // from 0.6, it starts at fraction 0.4 and lasts 0.6 of the full duration.
        val duration = ((0f + progress) * animationDurationMs).toLong().coerceAtLeast(minAnimationDurationMs)
        ValueAnimator.ofInt(0, 1).apply {
          this.duration = duration
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            setCurrentFraction(1f - progress)
          }
          interpolator = FastOutSlowInInterpolator()
          addUpdateListener {
            progress = 1f - it.animatedFraction
            thumb.translationX = resolveThumbTranslation()
            updateThumbWidth()
            invalidate()
          }
        }
      }
    }
    animator?.start()
    refreshDrawableState()
  }

  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)
    thumb.isEnabled = enabled
    rightIcon.isEnabled = enabled
    leftIcon.isEnabled = enabled
    rightText.isEnabled = enabled
    leftText.isEnabled = enabled
  }

  /**
   * Also used by the tap detector and the accessibility click command, so all three fire the
   * callback with the new state.
   */
  override fun toggle() {
    setChecked(!isChecked)
    updateAccessibility()
    stateChangeListener?.invoke(isChecked)
  }

  private fun updateAccessibility() {
    // The action label names the unselected option, because activating the action switches to it;
    // the content description names the selected option.
    val actionDescription = context.getString(R.string.ic__storefront_select_prefix, getUnselectedOptionText())
    var contentDescription = context.getString(R.string.ic__storefront_select_prefix, getSelectedOptionText())
    if (switchContentDescName != null) {
      contentDescription = "$switchContentDescName, $contentDescription"
    }
    setContentDescription(contentDescription)
    // Replaces the standard click action's label, so screen readers announce what a click will
    // select.
    val command = AccessibilityViewCommand { _, _ ->
      toggle()
      true
    }
    ViewCompat.replaceAccessibilityAction(
      this,
      AccessibilityNodeInfoCompat.AccessibilityActionCompat(
        AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK.id,
        actionDescription
      ),
      actionDescription,
      command
    )
  }

  /**
   * Setting layout params schedules a new layout, which re-lays the thumb at its new width in
   * `onLayout`.
   */
  private fun updateThumbWidth() {
    val thumbParams = thumb.layoutParams
    thumbParams.width = getThumbWidth()
    thumb.layoutParams = thumbParams
  }

  /**
   * IDLE means no gesture; DOWN means the pointer landed near the thumb but has not passed the
   * touch slop; DRAGGING means movement past the slop now drives progress directly.
   */
  enum class TouchMode {
    IDLE,
    DOWN,
    DRAGGING
  }


  /**
   * Midpoints use integer division, so odd sums truncate, e.g. 20 and 101 give 60.
   */
  internal data class SwitchOptionCoordinates(val leftStart: Int, val leftEnd: Int, val rightStart: Int, val rightEnd: Int) {
    val leftMiddle = (leftStart + leftEnd) / 2
    val rightMiddle = (rightStart + rightEnd) / 2
    val leftLength = leftEnd - leftStart
    val rightLength = rightEnd - rightStart
  }

  /**
   * `id` decides between an animated-state rebind and a snap; `pickupTooltip` is shown only when
   * it is not null or blank.
   */
  data class RenderModel(
    val id: String,
    val switchContentDescName: Text,
    val leftOption: Option,
    val rightOption: Option,
    val rightSelected: Boolean,
    val pickupTooltip: String
  ) {
    data class Option(
      val text: Text,
      val icon: IconResource?,
      val onSelected: () -> Unit,
      val serviceType: ICServiceType
    )
  }

  companion object {
    /**
     * Shared by all instances.
     */
    private var pickupTooltipDisplayed = false
  }
}
