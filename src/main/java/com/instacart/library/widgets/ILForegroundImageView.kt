/*
 * An image view that paints a foreground drawable over its image, taken from the theme's
 * foreground attribute or from setPseudoForeground. The drawable's bounds track the view's size.
 * Touch points, hotspot changes, drawable state and state jumps are forwarded so ripples and state
 * lists respond to presses.
 */
package com.instacart.library.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatImageView

import com.instacart.client.starmarket.R

class ILForegroundImageView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {

    private var foregroundDrawable: Drawable? = null

    init {
        // The array holds a single attribute, so the drawable is read at index 0.
        val attrArray = intArrayOf(R.attr.foreground)
        val a = context.theme.obtainStyledAttributes(attrs, attrArray, 0, 0)
        foregroundDrawable = a.getDrawable(0)

        // Recycle the typed array once the drawable has been read.
        a.recycle()
        // The callback lets the drawable invalidate this view when it animates or changes.
        foregroundDrawable?.callback = this
        // Keeps the view drawing so the foreground pass in draw runs.
        setWillNotDraw(false)
    }

    /**
     * Draw any foreground content for this view.
     * @param canvas the canvas on which to draw the foreground
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (foregroundDrawable != null) {
            foregroundDrawable!!.draw(canvas)
        }
    }

    /**
     * Calls the super implementation, do any foreground specific state changes here.
     * @see View.drawableStateChanged
     */
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        if (foregroundDrawable != null) {
            foregroundDrawable!!.state = drawableState
        }
        if (foregroundDrawable != null) {
            // Redraws so the new foreground state shows.
            invalidate()
        }
    }

    override fun jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState()
        if (foregroundDrawable != null) {
            foregroundDrawable!!.jumpToCurrentState()
        }
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        return super.verifyDrawable(who) || who === foregroundDrawable
    }

    /**
     * Updates the foreground drawable bounds when this view's size changes.
     * @see View.onSizeChanged
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (foregroundDrawable != null) {
            // For a drawable read from XML this is where it first gets bounds, so it has empty
            // bounds until the view is sized.
            foregroundDrawable!!.setBounds(0, 0, w, h)
        }
    }

    override fun drawableHotspotChanged(x: Float, y: Float) {
        super.drawableHotspotChanged(x, y)
        if (foregroundDrawable != null) {
            foregroundDrawable!!.setHotspot(x, y)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (foregroundDrawable != null) {
            // Puts the hotspot at the touch point before super handles the event, so a ripple can
            // start where the finger is.
            foregroundDrawable!!.setHotspot(event.x, event.y)
        }
        return super.onTouchEvent(event)
    }

    fun setPseudoForeground(drawable: Drawable?) {
        if (foregroundDrawable != null) {
            if (foregroundDrawable != null) {
                foregroundDrawable!!.callback = null
            }
            // Removes any frames the old drawable had scheduled on this view.
            unscheduleDrawable(foregroundDrawable)
        }
        foregroundDrawable = drawable
        if (drawable != null && foregroundDrawable != null) {
            foregroundDrawable!!.callback = this
            // Uses the current size; a drawable set before layout gets zero-sized bounds until
            // onSizeChanged runs.
            foregroundDrawable!!.setBounds(0, 0, width, height)
            if (foregroundDrawable!!.isStateful) {
                foregroundDrawable!!.state = drawableState
            }
        }
        // Redraws so the replacement or removal shows at once.
        invalidate()
    }
}
