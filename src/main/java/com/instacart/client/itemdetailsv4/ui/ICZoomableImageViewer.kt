/*
 * An ImageViewTouch subclass that limits zoom to between 1x and 4x and fits each new bitmap,
 * centred, into the screen rectangle minus the status bar. A drawable set while isAnimating is
 * true is held back and applied once the flag is cleared. getImageMovementAnimator animates the
 * imageMatrix property between two matrices and blocks touch zooming while the move runs. The
 * bitmap field keeps the current bitmap so outside code can compute target geometry from its size.
 */
package com.instacart.client.itemdetailsv4.ui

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
import com.instacart.library.util.ILDisplayUtils
import com.instacart.library.util.ILThemeUtil
import it.sephiroth.android.library.imagezoom.ImageViewTouch

class ICZoomableImageViewer(
    context: Context, attrs: AttributeSet?
) : ImageViewTouch(context, attrs, 0) {
    var bitmap: Bitmap? = null
    private var pendingDrawable: Drawable? = null

    var isAnimating = false
        set(value) {
            field = value
            // Clearing the flag applies the held drawable. Only the most recent drawable set
            // during the animation is kept.
            if (field == false) {
                pendingDrawable?.let {
                    setImageDrawable(it)
                    pendingDrawable = null
                }
            }
        }

    init {
        setMinScale(1f)
        setMaxScale(4f)
    }

    fun getImageMovementAnimator(startMatrix: Matrix, endMatrix: Matrix): ObjectAnimator {
        // ObjectAnimator drives setImageMatrix through the "imageMatrix" property name, and the
        // evaluator produces the intermediate matrices.
        return ObjectAnimator.ofObject(this, "imageMatrix", ILMatrixScaleAndPositionEvaluator, startMatrix, endMatrix).apply {
            interpolator = ICInterpolator.FAST_OUT_SLOW_IN
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    setZoomEnabled(false)
                }

                // On end, touch is restored and the zoom is reset to 1x, the minimum scale.
                override fun onAnimationEnd(animation: Animator) {
                    setZoomEnabled(true)
                    zoomTo(1f)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
    }

    fun getRectF(): RectF {
        // Subtract the status bar height unless the activity is translucent
        var height = ILDisplayUtils.getScreenHeight().toFloat()
        if (!ILThemeUtil.isTranslucentActivity(getActivity())) {
            val res = resources
            // The platform status_bar_height dimen is used when it exists; otherwise 25dp is used.
            // For example, a height of 2340 with a 63px status bar gives 2277.
            var result: Int = ILDisplayUtils.dpToPx(25)
            val resourceId = res.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = res.getDimensionPixelSize(resourceId)
            } else {
                ICLog.d("No status height!")
            }
            height -= result
        }
        return RectF(0f, 0f, ILDisplayUtils.getScreenWidth().toFloat(), height)
    }

    override fun setImageDrawable(drawable: Drawable?) {
        if (isAnimating) {
            pendingDrawable = drawable
            return
        }

        // Any drawable that is not a BitmapDrawable leaves bitmap null, and the matrix below is
        // then null too.
        bitmap = (drawable as? BitmapDrawable)?.bitmap

        val matrix = bitmap?.let { bitmap ->
            val bitmapRect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
            Matrix().apply {
                setRectToRect(bitmapRect, getRectF(), Matrix.ScaleToFit.CENTER)
            }
        }
        // Passes the same 1x to 4x scale limits set in init.
        setImageDrawable(drawable, matrix, 1f, 4f)

        // The matrix is applied now only if layout is complete and none is pending. Otherwise it
        // waits for the next layout change, and the listener removes itself so it runs only once.
        if (isLaidOut() && !isLayoutRequested()) {
            setImageMatrix(matrix)
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    setImageMatrix(matrix)
                }
            })
        }
    }

    fun setZoomEnabled(isEnabled: Boolean) {
        // A listener that returns true consumes every touch, so zoom gestures stop. Passing null
        // restores the default touch handling.
        setOnTouchListener(if (isEnabled) null else View.OnTouchListener { _, _ -> true })
    }

}
