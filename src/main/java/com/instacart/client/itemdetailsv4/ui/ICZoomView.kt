/*
 * Hides the full-screen zoom overlay by animating its image matrix from its current value to one
 * that fits the bitmap into the compact item image rectangle. A single tap on the overlay first
 * runs the dismiss callback from cachedModel, if there is one, and then starts the animated hide.
 * startRect and endRect are replaceable lambdas, and hideViewer shrinks the image toward
 * startRect. exitAnimator holds the current exit animation, so a hide that is already running is
 * not restarted.
 */
package com.instacart.client.itemdetailsv4.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.graphics.Matrix
import android.graphics.RectF
import android.view.View
import com.instacart.client.core.views.util.getActivity
import com.instacart.client.itemdetailsv4.databinding.IcItemDetailsV4ScreenBinding
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICDisplays
import com.instacart.formula.invoke
import com.instacart.library.util.ILDisplayUtils
import it.sephiroth.android.library.imagezoom.ImageViewTouch

class ICZoomView(
    binding: IcItemDetailsV4ScreenBinding
) : ImageViewTouch.OnImageViewTouchSingleTapListener {
    val overlayView: ICZoomableImageViewer = binding.overlay
    var cachedModel: ICZoomableImageViewerRenderModel? = null

    var enterAnimator: Animator? = null
    private var exitAnimator: Animator? = null

    // Rectangle of the compact item image; the hidden viewer returns to it
    private val compactItemImageRect by lazy(LazyThreadSafetyMode.NONE) {
        val edge = binding.rootView.resources.getDimension(R.dimen.ic__itemdetail_edge_ids)
        // The square is centred horizontally. For example, a screen width of 1080 and an edge of
        // 600 give left = 240.
        val left = (ILDisplayUtils.getScreenWidth() - edge) / 2

        val activity = binding.root.getActivity()
        // The top offset is the image margin plus the status bar height plus the default toolbar
        // height. The rectangle is a square with side edge starting at this offset.
        val marginTop = binding.root.resources.getDimensionPixelSize(R.dimen.ic__itemdetail_margintop_image) +
            ICDisplays.getStatusBarHeight(activity).toInt() +
            activity.resources.getDimensionPixelSize(com.stripe.android.R.dimen.mtrl_toolbar_default_height)
        val top = marginTop.toFloat()

        RectF(
            left,
            top,
            left + edge,
            top + edge
        )
    }

    /**
     * These are vars so callers can change the geometry. By default the start is the lazily
     * computed compact rectangle and the end is the full screen.
     */
    var startRect: () -> RectF = { compactItemImageRect }
    var endRect: () -> RectF = { RectF(0f, 0f, ILDisplayUtils.getScreenWidth().toFloat(), ILDisplayUtils.getScreenHeight().toFloat()) }

    init {
        overlayView.setSingleTapListener(this)
    }

    fun hideViewer(animate: Boolean) {
        if (overlayView.visibility == View.VISIBLE) {
            // A hide requested while an exit animation is still running is ignored.
            if (exitAnimator?.isRunning == true) {
                return
            }

            // Without a bitmap there is no source size for the matrix, so the overlay stays
            // visible.
            val bitmap = overlayView.bitmap ?: return
            val bitmapRect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())

            val exitStartMatrix = overlayView.getImageMatrix()
            val exitFinalMatrix = Matrix().apply {
                // CENTER keeps the aspect ratio and centres the image. For example, an 800x400
                // bitmap in a 600x600 rectangle scales by 0.75 to 600x300 and is offset 150 down.
                setRectToRect(bitmapRect, startRect(), Matrix.ScaleToFit.CENTER)
            }

            // Without animation the matrix jumps to the compact position and the overlay is
            // hidden at once.
            if (!animate) {
                overlayView.setImageMatrix(exitFinalMatrix)
                overlayView.visibility = View.GONE
                return
            }

            val exitAnimator = overlayView.getImageMovementAnimator(exitStartMatrix, exitFinalMatrix)
            val duration = overlayView.resources.getInteger(R.integer.ic__core_fragment_animation_duration).toLong()

            // The set's duration is applied to the child animator. The start and end listeners pin
            // the exact endpoint matrices, and the overlay is hidden only after the move finishes.
            val animatorSet = AnimatorSet().apply {
                setDuration(duration)
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        overlayView.setImageMatrix(exitStartMatrix)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        overlayView.setImageMatrix(exitFinalMatrix)
                        overlayView.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                playTogether(exitAnimator)
            }
            animatorSet.start()

            // The previous set is cancelled and replaced, so the isRunning check above tests this
            // new one.
            this.exitAnimator?.cancel()
            this.exitAnimator = animatorSet
        }
    }

    /**
     * The dismiss callback runs before the hide starts. If cachedModel is null, the overlay is
     * only hidden.
     */
    override fun onSingleTapConfirmed() {
        cachedModel?.onDismiss?.invoke()
        hideViewer(true)
    }
}
