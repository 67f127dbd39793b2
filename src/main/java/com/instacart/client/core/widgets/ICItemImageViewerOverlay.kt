/*
 * Full-screen zoomable image view whose image matrix is fitted to the screen and can be animated
 * between two matrices. A drawable set while animating is only stored, and setAnimating(false)
 * applies it later. Otherwise setImageDrawable computes a centre-fit matrix against getRectF and
 * applies it now or after the next layout. The movement animator blocks touch through
 * setZoomEnabled while it runs and resets zoom to 1 when it ends.
 */
package com.instacart.client.core.widgets

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.instacart.client.core.animation.ICInterpolator
import com.instacart.client.core.views.util.getActivity
import com.instacart.client.logging.ICLog
import com.instacart.library.animation.ILMatrixScaleAndPositionEvaluator
import com.instacart.library.util.ILDisplayUtils
import com.instacart.library.util.ILThemeUtil
import it.sephiroth.android.library.imagezoom.ImageViewTouch

class ICItemImageViewerOverlay(context: Context, attrs: AttributeSet?) : ImageViewTouch(context, attrs, 0) {
    /**
     * When true, setImageDrawable stores the drawable in pendingDrawable instead of showing it.
     */
    private var isAnimating: Boolean = false

    init {
        minScale = 1f
        maxScale = 4f
    }

    var pendingDrawable: Drawable? = null

    var bitmap: Bitmap? = null

    /**
     * Animates the imageMatrix property from start to end; touch zoom is off during the run and
     * back on, at scale 1, once it ends.
     */
    fun getImageMovementAnimator(start: Matrix, end: Matrix): ObjectAnimator {
        return ObjectAnimator.ofObject(this, "imageMatrix", ILMatrixScaleAndPositionEvaluator, start, end).apply {
            interpolator = ICInterpolator.FAST_OUT_SLOW_IN
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    this@ICItemImageViewerOverlay.setZoomEnabled(true)
                    zoomTo(1f)
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {
                    this@ICItemImageViewerOverlay.setZoomEnabled(false)
                }
            })
        }
    }

    /**
     * Screen-sized rect, minus the status bar height unless the activity is translucent. Example:
     * height 1920 with a 63 px status bar gives 0,0,width,1857; without the status_bar_height
     * resource, 25dp is subtracted instead.
     */
    fun getRectF(): RectF {
        val screenHeight = ILDisplayUtils.getScreenHeight().toFloat().let { screenHeight ->
            if (ILThemeUtil.isTranslucentActivity(getActivity())) {
                screenHeight
            } else {
                val resources = resources
                val defaultHeight = ILDisplayUtils.dpToPx(25)
                val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
                val statusBarHeight = if (resourceId > 0) {
                    resources.getDimensionPixelSize(resourceId)
                } else {
                    ICLog.d("No status height!")
                    defaultHeight
                }
                screenHeight - statusBarHeight
            }
        }
        return RectF(0f, 0f, ILDisplayUtils.getScreenWidth().toFloat(), screenHeight)
    }

    fun setAnimating(value: Boolean) {
        isAnimating = value

        // Leaving the animating state flushes a deferred drawable; isAnimating is already false
        // here, so the drawable is shown rather than deferred again.
        if (!value) {
            pendingDrawable?.let {
                setImageDrawable(it)
                pendingDrawable = null
            }
        }
    }

    override fun setImageDrawable(drawable: Drawable?) {
        if (isAnimating) {
            pendingDrawable = drawable
            return
        }

        bitmap = (drawable as? BitmapDrawable)?.bitmap

        val bitmap = bitmap
        // Fits the bitmap, centred and keeping its aspect, into getRectF. Example: 400x200 into
        // 1080x1857 scales by 2.7 to 1080x540 and shifts it down by 658.5. Drawables that are not
        // bitmaps get no matrix.
        val matrix: Matrix? = if (null != bitmap) {
            Matrix().apply {
                val rect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                setRectToRect(rect, getRectF(), Matrix.ScaleToFit.CENTER)
            }
        } else {
            null
        }
        setImageDrawable(drawable, matrix, 1f, 4f)

        // Before layout the view size is unknown, so the matrix is applied once after the next
        // layout, and the listener removes itself.
        if (isLaidOut && !isLayoutRequested) {
            imageMatrix = matrix
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    imageMatrix = matrix
                }
            })
        }
    }

    fun setZoomEnabled(value: Boolean) {
        // A listener that returns true consumes every touch, blocking zoom and pan; null restores
        // the view's own touch handling.
        setOnTouchListener(if (value) null else { _, _ -> true })
    }
}
