/*
 * Extends the compat text view with a foreground drawable, read from the foreground attribute or
 * set at runtime. It is drawn over the text and kept in step with the view's size, touch hotspot
 * and drawable state. Text given as ICA11yCharSequence is shown as its plain text, and its
 * alternate text becomes the content description. If providing structure fails, the throwable
 * captured at construction is attached at the end of the cause chain, the text, hint and resource
 * name are logged, and the error is rethrown.
 */
package com.instacart.client.core.views.text

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewStructure
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.collection.ArraySet
import com.instacart.client.core.span.ICA11yCharSequence
import com.instacart.client.logging.ICLog
import com.instacart.client.starmarket.R

open class ICTextView : AppCompatTextView {
  /**
   * Null unless set by the attribute or setPseudoForeground; every override below skips it when it
   * is null.
   */
  private var foregroundDrawable: Drawable? = null

  /**
   * Captures where this view was created; attached as the root cause
   * when [onProvideStructure] crashes.
   */
  private val originThrowable = Throwable()

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    init(attrs)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
    : super(context, attrs, defStyleAttr) {
    init(attrs)
  }

  override fun setText(newValue: CharSequence?, type: TextView.BufferType?) {
    if (newValue is ICA11yCharSequence) {
      super.setText(newValue.text, type)
      // Replaces any earlier description; plain text in the else branch leaves the previous
      // description in place.
      contentDescription = newValue.alt
    } else {
      super.setText(newValue, type)
    }
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    val foregroundDrawable = this.foregroundDrawable
    if (foregroundDrawable != null) {
      // Covers the whole view; for example, a 200x48 view gives bounds (0,0,200,48).
      foregroundDrawable.setBounds(0, 0, w, h)
    }
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    val foregroundDrawable = this.foregroundDrawable
    if (foregroundDrawable != null) {
      foregroundDrawable.setHotspot(event.x, event.y)
    }
    return super.onTouchEvent(event)
  }

  override fun draw(canvas: Canvas) {
    super.draw(canvas)
    foregroundDrawable?.draw(canvas)
  }

  override fun verifyDrawable(who: Drawable): Boolean {
    // Without this, invalidations and animation frames scheduled by the foreground would not reach
    // this view.
    return super.verifyDrawable(who) || who === foregroundDrawable
  }

  override fun drawableHotspotChanged(x: Float, y: Float) {
    super.drawableHotspotChanged(x, y)
    foregroundDrawable?.setHotspot(x, y)
  }

  override fun drawableStateChanged() {
    super.drawableStateChanged()
    val foregroundDrawable = this.foregroundDrawable
    if (foregroundDrawable != null) {
      foregroundDrawable.setState(drawableState)
      invalidate()
    }
  }

  override fun jumpDrawablesToCurrentState() {
    super.jumpDrawablesToCurrentState()
    foregroundDrawable?.jumpToCurrentState()
  }

  override fun onProvideStructure(structure: ViewStructure) {
    try {
      super.onProvideStructure(structure)
    } catch (e: Throwable) {
      val originThrowable = originThrowable
      // Walk to the root cause (at most 25 levels) and attach the origin throwable to it.
      val visitedCauses = ArraySet<Throwable?>(0)
      var current: Throwable = e
      var count = 0
      while (true) {
        val cause = current.cause
        if (cause != null) {
          // Past 25 steps the loop exits without attaching anything.
          if (count++ >= 25) {
            break
          }
          // The set holds each step's next cause; if that was seen already, the walk stops at this
          // cause, which ends cycles.
          if (!visitedCauses.contains(cause.cause)) {
            visitedCauses.add(cause.cause)
            current = cause
            continue
          }
          current = cause
        }
        try {
          // initCause throws if a cause was already set or was fixed at construction, so attaching
          // is best effort.
          current.initCause(originThrowable)
        } catch (e: Throwable) {
          // ignore
        }
        break
      }

      val resourceName = try {
        // An unset or non-resource id throws here, and the log shows an empty name.
        context.resources.getResourceEntryName(id)
      } catch (throwable: Throwable) {
        ""
      }

      ICLog.e(e, "TextView.onProvideStructure() crashed with text=$text, hint=$hint, resource name=$resourceName")
      throw e
    }
  }

  fun init(attrs: AttributeSet?) {
    // Layout previews and views built without attributes get no foreground from XML.
    if (isInEditMode || attrs == null) {
      return
    }
    val typedArray = context.obtainStyledAttributes(
        attrs, intArrayOf(R.attr.foreground), 0, 0
    )
    foregroundDrawable = typedArray.getDrawable(0)
    foregroundDrawable?.callback = this
    typedArray.recycle()
  }

  fun setPseudoForeground(foreground: Drawable?) {
    val foregroundDrawable = this.foregroundDrawable
    if (foregroundDrawable != null) {
      foregroundDrawable.callback = null
      // Detaching the old drawable stops it from invalidating or scheduling frames on this view.
      unscheduleDrawable(foregroundDrawable)
    }

    this.foregroundDrawable = foreground

    foreground?.callback = this
    // Before layout the size is 0x0; onSizeChanged resizes it later.
    foreground?.setBounds(0, 0, width, height)
    foreground?.state = drawableState

    invalidate()
  }
}
