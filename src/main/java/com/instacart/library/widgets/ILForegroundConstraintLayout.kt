/*
 * A constraint layout that paints its own foreground drawable over its content, placed by gravity
 * inside either its full bounds or its padded area. The drawable comes from XML attributes or from
 * setForeground. Layout and size changes only mark the bounds stale, and draw recomputes them
 * lazily before painting. Drawable callbacks, state changes and state jumps are forwarded so
 * stateful or animated foregrounds keep updating.
 */
package com.instacart.library.widgets

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity

import androidx.constraintlayout.widget.ConstraintLayout

import com.instacart.client.android.views.R

open class ILForegroundConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var foreground: Drawable? = null
    private var foregroundGravity = Gravity.FILL
    private var foregroundInPadding = true
    /**
     * Set by onLayout and onSizeChanged and cleared in draw, so bounds are recomputed at most once
     * per change.
     */
    private var foregroundBoundsChanged = false

    /**
     * Scratch rects reused by draw; their contents are overwritten on each recompute.
     */
    val selfBounds = Rect()
    val overlayBounds = Rect()

    init {
        // Attributes are not read in the layout editor preview.
        if (!isInEditMode) {
            val a: TypedArray = getContext().obtainStyledAttributes(
                attrs, R.styleable.ILForegroundConstraintLayout,
                defStyleAttr, 0
            )
            foregroundGravity = a.getInt(R.styleable.ILForegroundConstraintLayout_iclForegroundGravity, foregroundGravity)
            // When true, which is the default, the foreground covers the padding too; when false
            // it is confined inside it.
            foregroundInPadding = a.getBoolean(R.styleable.ILForegroundConstraintLayout_iclForegroundInPadding, true)
            val foreground = a.getDrawable(R.styleable.ILForegroundConstraintLayout_iclForeground)
            if (foreground != null) {
                // Going through setForeground wires up the callback and state. The field is still
                // null at this point, so the change check passes.
                setForeground(foreground)
            }
            a.recycle()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        foregroundBoundsChanged = true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        foregroundBoundsChanged = true
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        // Accepting the foreground here lets it invalidate and schedule animation frames on this
        // view through its callback.
        return super.verifyDrawable(who) || who == foreground
    }

    override fun jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState()
        foreground?.jumpToCurrentState()
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Copies the view's current states, such as pressed, into a stateful foreground.
        if (foreground != null && foreground!!.isStateful) {
            foreground!!.state = drawableState
        }
    }

    override fun getForeground(): Drawable? {
        return foreground
    }

    override fun setForeground(drawable: Drawable?) {
        // Setting the same drawable again does nothing.
        if (foreground != drawable) {
            if (foreground != null) {
                // Detaches the old drawable so it can no longer invalidate this view or schedule
                // frames on it.
                foreground!!.callback = null
                unscheduleDrawable(foreground)
            }
            foreground = drawable
            // ViewGroups default to not drawing themselves. Clearing that flag while a foreground
            // exists makes the framework call draw so the foreground gets painted.
            setWillNotDraw(drawable == null)
            if (drawable != null) {
                drawable.callback = this
                if (drawable.isStateful) {
                    drawable.state = drawableState
                }
            }
            // The requested layout reaches onLayout, which marks the bounds stale so the new
            // drawable is positioned on the next draw.
            requestLayout()
            invalidate()
        }
    }

    override fun getForegroundGravity(): Int {
        return foregroundGravity
    }

    override fun setForegroundGravity(foregroundGravity: Int) {

    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val foreground = foreground
        if (foreground != null) {
            if (foregroundBoundsChanged) {
                foregroundBoundsChanged = false
                val selfBounds = selfBounds
                val overlayBounds = overlayBounds
                // Size in the view's own coordinates, taken from its edges in the parent.
                val w: Int = getRight() - getLeft()
                val h: Int = getBottom() - getTop()
                if (foregroundInPadding) {
                    // Kotlin index-assignment syntax; this calls selfBounds.set(0, 0, w, h).
                    selfBounds[0, 0, w] = h
                } else {
                    // Inset by the padding; e.g. 300x200 with 16 padding on each side gives
                    // (16,16) to (284,184).
                    selfBounds[paddingLeft, paddingTop, w - paddingRight] = h - paddingBottom
                }
                // Fits a box of the drawable's intrinsic size into selfBounds by gravity. With the
                // default FILL, overlayBounds equals selfBounds whatever the intrinsic size.
                Gravity.apply(
                    foregroundGravity, foreground.intrinsicWidth, foreground.intrinsicHeight,
                    selfBounds, overlayBounds
                )
                foreground.bounds = overlayBounds
            }
            // Drawn after super.draw, so it sits above the background and the children.
            foreground.draw(canvas)
        }
    }
}
