/*
 * Binds the onboarding animation layout's views and updates them from each render model. The
 * Lottie animation is loaded from the model's URL and started once, the first time a model asks
 * for it. An animator listener reports play state back through the playMode callback of the most
 * recently rendered model. Render stores that model before anything else, so listener events that
 * fire later reach the newest callback.
 */
package com.instacart.client.onboarding.animation

import android.animation.Animator
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.views.text.crossfadeText
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.icon.ICIcon
import com.instacart.client.starmarket.R
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import androidx.core.content.ContextCompat
import com.instacart.design.internal.tint

class ICOnboardingAnimationScreen(override val rootView: View) : ICViewProvider, RenderView<ICOnboardingAnimationFormula.RenderModel> {

  private val lottieContainer = rootView.findViewById<LottieAnimationView>(R.id.ic__placing_order_animated_animation)
  private val title = rootView.findViewById<TextView>(R.id.ic__placing_order_animated_title)
  private val body = rootView.findViewById<TextView>(R.id.ic__placing_order_animated_body)
  private val progress = rootView.findViewById<ProgressBar>(R.id.ic__placing_order_animated_progressbar)
  private val icon = rootView.findViewById<ImageView>(R.id.ic__placing_order_animated_loading_loaded_indicator)
  private val button = rootView.findViewById<MaterialButton>(R.id.ic__placing_order_animated_button)

  init {
    lottieContainer.enableMergePathsForKitKatAndAbove(true)

    // Start and repeat report PLAYING, while end and cancel report DONE. If no model has been
    // rendered yet, the cached model is null and the event is dropped.
    val callback = object : Animator.AnimatorListener {
      override fun onAnimationStart(animation: Animator) {
        cachedRenderModel?.playMode?.invoke(Mode.PLAYING)
      }

      override fun onAnimationRepeat(animation: Animator) {
        cachedRenderModel?.playMode?.invoke(Mode.PLAYING)
      }

      override fun onAnimationEnd(animation: Animator) {
        cachedRenderModel?.playMode?.invoke(Mode.DONE)
      }

      override fun onAnimationCancel(animation: Animator) {
        cachedRenderModel?.playMode?.invoke(Mode.DONE)
      }
    }
    lottieContainer.addAnimatorListener(callback)
  }

  /**
   * Only the listener reads this field, so it holds the last model passed to render, or null
   * before the first render.
   */
  private var cachedRenderModel: ICOnboardingAnimationFormula.RenderModel? = null

  enum class Mode {
    PRE_PLAY,
    PLAYING,
    DONE
  }

  /**
   * Once set, this stays true for the life of this screen instance.
   */
  private var animationPlayed = false

  override val render = Renderer<ICOnboardingAnimationFormula.RenderModel> { model ->
    cachedRenderModel = model

    // Later models with playAnimation still true do not reload or restart the animation. For
    // example, three renders with playAnimation true load and play the URL only on the first.
    if (!animationPlayed && model.playAnimation) {
      lottieContainer.setAnimationFromUrl(model.animationUrl)
      lottieContainer.playAnimation()
      animationPlayed = true
    }

    // GONE lets the progress bar and icon give up their space. The other branch uses INVISIBLE,
    // which keeps their space so the surrounding layout does not shift.
    if (model.hideIcon) {
      progress.visibility = View.GONE
      icon.visibility = View.GONE
    } else {
      progress.visibility = if (model.iconLoading) View.VISIBLE else View.INVISIBLE
      icon.visibility = if (model.icon != null) View.VISIBLE else View.INVISIBLE
      if (model.icon != null) {
        // If fromSnacks returns null, setImageDrawable receives null and the image is cleared.
        val iconRes = ICIcon.fromSnacks(model.icon, true)
        icon.setImageDrawable(iconRes?.toDrawable(rootView.context)?.tint(ContextCompat.getColor(rootView.context, R.color.ic__success)))
      }
    }

    title.crossfadeText(model.headingText)
    body.crossfadeText(model.bodyText)
    button.text = model.buttonText
    // INVISIBLE keeps the button's space reserved when it is hidden.
    button.visibility = if (model.buttonEnabled) View.VISIBLE else View.INVISIBLE
    // The click listener is reset on every render, so a tap always calls the current model's
    // onClick.
    button.setOnClickListener(model.onClick)
  }
}
