/*
 * A card view that shows one toast. show() binds the text, icon and action, waits for layout,
 * parks the card below its resting place and slides it up. Once the entry ends, a CountDownTimer
 * starts unless the action is set to dismiss on tap. When the timer finishes, the card slides back
 * down and onFinished runs. ToastActionClick reuses runAnimation and calculateTranslationYDistance
 * for the tap-to-dismiss path, and detaching cancels both the timer and the slide.
 */
package com.instacart.design.organisms.toasts

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.animation.Interpolator
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import com.instacart.client.starmarket.R
import com.instacart.design.animation.AnimatorListener
import com.instacart.design.atoms.TextColor
import com.instacart.design.databinding.DsInternalToastBinding
import com.instacart.design.internal.tint
import com.instacart.design.organisms.Toast
import com.instacart.design.view.setOnClick
import com.instacart.design.view.setTextColor
import kotlin.math.roundToInt

internal class ToastView(context: Context) : CardView(context) {

  /**
   * Inflates the layout into this card and looks up each required view by hand. A missing view
   * fails at once with its resource name.
   */
  private val binding = run {
    LayoutInflater.from(context).inflate(R.layout.ds_internal_toast, this)

    val actionView: AppCompatTextView = findViewById(R.id.action_view)
      ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.action_view)}")
    val toastContent: ConstraintLayout = findViewById(R.id.ds_toast_content)
      ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.ds_toast_content)}")
    val textView: AppCompatTextView = findViewById(R.id.text_view)
      ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.text_view)}")
    val binding = DsInternalToastBinding(this, actionView, toastContent, textView)

    // The radius must be set before the shape below is built, because the corner array reads it.
    radius = context.resources.getDimension(R.dimen.ds_radius_toast)
    actionView.setTextColor(TextColor.ACTION)
    // Radii come in x/y pairs clockwise from the top-left, so only the top-right and bottom-right
    // corners are rounded.
    val shape = RoundRectShape(floatArrayOf(0f, 0f, radius, radius, radius, radius, 0f, 0f), null, null)
    // The shape is the ripple mask, which keeps the touch ripple inside those rounded corners.
    // With no content drawable, only the ripple is drawn.
    actionView.background = RippleDrawable(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.ds_system_grayscale_10)), null, ShapeDrawable(shape))
    binding
  }

  /**
   * An extra gap beyond the margin, so the hidden card fully clears the bottom edge.
   */
  private val extraOffset = context.resources.getDimensionPixelSize(R.dimen.ds_space_12pt)

  private var timer: CountDownTimer? = null

  fun calculateTranslationYDistance(): Float {
    // For example, a card 48px tall with a 16px bottom margin and a 36px offset gives 100px.
    return height.toFloat() + ((layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0) + extraOffset
  }

  /**
   * Stops any pending timer and running slide, so neither fires after the view leaves the window.
   */
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    timer?.cancel()
    timer = null
    animate().cancel()
  }

  fun runAnimation(translationY: Float, duration: Long, onAnimationEnd: (() -> Unit)) {
    // Zero means sliding into place, so it decelerates; any other target slides out and
    // accelerates.
    // Typed as the public interface: the two classes' common superclass is package-private.
    val interpolator: Interpolator = if (translationY == 0f) {
      // AUTO -> CENTER
      LinearOutSlowInInterpolator()
    } else {
      // CENTER -> AUTO
      FastOutLinearInInterpolator()
    }

    animate()
      .translationY(translationY)
      .setDuration(duration)
      .setInterpolator(interpolator)
      .setListener(AnimatorListener.create(onAnimationEnd))
      .start()
  }

  fun show(toast: Toast, onFinished: (() -> Unit)?) {
    binding.apply {
      val icon = toast.icon?.toDrawable(context, 20)?.tint(TextColor.PRIMARY.enabled, rootView)
      textView.setCompoundDrawablesRelative(icon, null, null, null)
      // Converts 10dp to pixels; at density 2.0 this is 20px.
      textView.compoundDrawablePadding = if (toast.icon != null) (10 * context.resources.displayMetrics.density).roundToInt() else 0
      textView.text = toast.text
      textView.setTextColor(when (toast.textColorStyle) {
        Toast.TextColorStyle.REGULAR -> TextColor.PRIMARY
        Toast.TextColorStyle.DETRIMENT -> TextColor.DETRIMENTAL
      })
      actionView.text = toast.action?.text
      actionView.isVisible = toast.action != null
      // Set even when there is no action, in which case the handler does nothing.
      actionView.setOnClick(ToastActionClick(toast, this@ToastView, onFinished))
      actionView.announceForAccessibility(toast.text)
    }

    val onAnimationEnd: () -> Unit = {
      // Do not auto-dismiss when action tap should do so.
      if (toast.action == null || toast.action.disappearToast != Toast.Disappear.OnActionTap) {
        // The 1000 ms interval matters little because onTick is empty; only onFinish acts. For
        // example, 4 seconds gives 4000 ms before the exit.
        timer = object : CountDownTimer(toast.toastDurationSeconds * 1000L, 1000L) {
          override fun onTick(millisUntilFinished: Long) {}

          override fun onFinish() {
            // Cleared first, since the finished timer no longer needs cancelling on detach.
            timer = null
            runAnimation(calculateTranslationYDistance(), 240L) {
              onFinished?.invoke()
            }
          }
        }
        timer?.start()
      }
    }

    // Invisible rather than gone, so the card is still measured and its height is known without a
    // visible flash at its resting place.
    isInvisible = true
    doOnLayout {
      isVisible = true
      // Height is only valid after layout, which is why this start offset is computed inside
      // doOnLayout.
      translationY = calculateTranslationYDistance()
      // The entry takes 420 ms, while both exit paths use 240 ms.
      runAnimation(0f, 420L, onAnimationEnd)
    }
  }
}
