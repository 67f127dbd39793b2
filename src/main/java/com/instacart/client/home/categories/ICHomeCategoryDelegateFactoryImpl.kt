/*
 * Builds the recycler adapter delegate that draws one home category shortcut: an icon or a badge
 * animation, a label and an optional badge. createDelegate pairs a differ that matches rows by
 * category variant with a binder that inflates each view once and attaches its Lottie listeners
 * once. Every later bind stores the new model in a shared reference and restyles all views. The
 * listeners read that reference only when they fire, so they act on whichever model was bound
 * last. A row whose badge has an animation URL shows a loading placeholder until the animation
 * loads or fails, and tapping it plays the animation before selection runs.
 */
package com.instacart.client.home.categories

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.views.util.updateSize
import com.instacart.client.home.categories.databinding.IcHomeCategoryBinding
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.design.view.setOnClick
import kotlin.jvm.internal.Ref

class ICHomeCategoryDelegateFactoryImpl : ICHomeCategoryDelegateFactory {
  /**
   * Only one placeholder can ever be visible, and the other is always gone. A null model counts as
   * not optimized, so it gets the shimmer. For example, optimizeLoadingVariant true with show
   * false hides both the static placeholder and the shimmer.
   */
  fun showLoading(binding: IcHomeCategoryBinding, model: ICHomeCategoryRenderModel?, show: Boolean) {
    if (model?.optimizeLoadingVariant == true) {
      binding.loadingStatic.isVisible = show
      binding.loadingShimmer.isGone = true
    } else {
      binding.loadingShimmer.isVisible = show
      binding.loadingStatic.isGone = true
    }
  }

  override fun createDelegate(): ICAdapterDelegate<*, ICHomeCategoryRenderModel> {
    return ICAdapterDelegate.builder(ICHomeCategoryRenderModel::class.java)
      .apply { differ = CreateDelegateDiffer() }
      .build(CreateDelegateBinder(this))
  }

  /**
   * This runs once per created view, not once per bind. Adding the listeners here gives each view
   * one of each instead of adding more on every rebind.
   */
  private class CreateDelegateBinder internal constructor(private val impl: ICHomeCategoryDelegateFactoryImpl) : (ICViewArguments) -> ICViewInstance<ICHomeCategoryRenderModel> {
    override fun invoke(args: ICViewArguments): ICViewInstance<ICHomeCategoryRenderModel> {
      val parent: ViewGroup = args.parent
      val inflater: LayoutInflater = args.inflater
      val binding = IcHomeCategoryBinding.inflate(inflater, parent, false)
      // Shared with the listeners below so they always act on the most recently bound model.
      val currentModel = Ref.ObjectRef<ICHomeCategoryRenderModel?>()

      with(binding) {
        val animatorListener = object : AnimatorListenerAdapter() {
          override fun onAnimationEnd(animation: Animator) {
            // Posting defers onSelected until after the animator has finished its end callback,
            // and the model is read at that later time.
            root.post { currentModel.element?.onSelected?.invoke() }
          }
        }
        lottieView.addAnimatorListener(animatorListener)

        // Once the animation has loaded, show it and hide the loading placeholder.
        val singleRequestListener = object : LottieOnCompositionLoadedListener {
          override fun onCompositionLoaded(composition: LottieComposition) {
            lottieView.isVisible = true
            impl.showLoading(binding, currentModel.element, false)
          }
        }
        lottieView.addLottieOnCompositionLoadedListener(singleRequestListener)

        // If the animation fails to load, fall back to the static icon.
        val closeListener = object : LottieListener<Throwable> {
          override fun onResult(result: Throwable) {
            impl.showLoading(binding, currentModel.element, false)
            lottieView.isVisible = false
            categoryIcon.isVisible = true
            // Replaces the tap handler from render that plays the animation, so a failed load
            // makes a tap select the category directly.
            homeCategory.setOnClick(currentModel.element?.onSelected)
          }
        }
        lottieView.setFailureListener(closeListener)
      }

      // The view is returned unbound, and currentModel stays null until BindRenderer first runs.
      return ICViewInstance(view = binding.root, bind = BindRenderer(binding, currentModel, impl))
    }
  }

  private class CreateDelegateDiffer : ICDiffer<ICHomeCategoryRenderModel> {
    override fun areItemsTheSame(oldItem: ICHomeCategoryRenderModel, newItem: ICHomeCategoryRenderModel): Boolean {
      // Rows match by category variant; any model change counts as a content change and
      // triggers a rebind.
      return oldItem.categoryVariant == newItem.categoryVariant
    }

    override fun areContentsTheSame(oldItem: ICHomeCategoryRenderModel, newItem: ICHomeCategoryRenderModel): Boolean {
      return oldItem == newItem
    }

    /**
     * A null payload means any content change rebinds the whole row through BindRenderer, with no
     * partial update.
     */
    override fun getChangePayload(oldItem: ICHomeCategoryRenderModel, newItem: ICHomeCategoryRenderModel): Any? {
      return null
    }
  }

  /**
   * Wraps a function and a binding into a call with no arguments that applies the function to that
   * binding.
   */
  private class BindInvoker internal constructor(
    private val thisRun: (ViewBinding) -> Any?,
    private val binding: ViewBinding
  ) : () -> Unit {
    override fun invoke() {
      runBinding()
    }

    private fun runBinding() {
      thisRun.invoke(binding)
    }
  }

  private class BindRenderer internal constructor(
    private val binding: IcHomeCategoryBinding,
    private val currentModel: Ref.ObjectRef<ICHomeCategoryRenderModel?>,
    private val impl: ICHomeCategoryDelegateFactoryImpl
  ) : (ICHomeCategoryRenderModel) -> Unit {
    override fun invoke(model: ICHomeCategoryRenderModel) {
      render(model)
    }

    /**
     * Every property is set again on each bind, because a recycled view still holds the previous
     * row's state.
     */
    private fun render(model: ICHomeCategoryRenderModel) = with(binding) {
      currentModel.element = model
      homeCategory.background = ICRippleUtils.rounded(homeCategory, radius = Dimension.Dp(12))
      // A minimum of 0 lets the row shrink to fit its content when the badging variant is off.
      homeCategory.minWidth =
          if (model.hubShortcutsDynamicBadgingVariant) {
            homeCategory.resources.getDimensionPixelSize(R.dimen.ic__home_category_min_width)
          } else {
            0
          }

      // Icon
      categoryIcon.isChecked = model.selected
      model.categoryIcon.apply(categoryIcon)
      if (model.hubShortcutsDynamicBadgingVariant) {
        val size = categoryIcon.resources.getDimensionPixelSize(R.dimen.ic__home_category_icon_size_large)
        categoryIcon.updateSize(size, size)
        categoryIcon.setBackgroundResource(R.drawable.ic__home_category_round_background)
      } else {
        val size = categoryIcon.resources.getDimensionPixelSize(R.dimen.ic__home_category_icon_size)
        categoryIcon.updateSize(size, size)
        categoryIcon.setBackgroundResource(R.drawable.ic__home_category_background)
      }

      // Label
      categoryLabel.isChecked = model.selected
      categoryLabel.text = model.categoryLabel
      // A badged label gets one fixed color. An unbadged label gets a color state list, which can
      // change with view state.
      if (model.badge != null) {
        categoryLabel.setTextColor(ContextCompat.getColor(categoryLabel.context, R.color.ds_content_primary))
      } else {
        categoryLabel.setTextColor(ContextCompat.getColorStateList(categoryLabel.context, R.color.ic__home_category_label_color)!!)
      }

      // Badge
      categoryBadge.isChecked = model.selected
      // Clears the drawable left by an earlier bind, so a badge with no icon never shows the
      // previous row's icon.
      categoryBadge.setCompoundDrawablesRelative(null, null, null, null)

      model.badge?.let { badge ->
        categoryBadge.text = badge.text
        badge.icon?.toDrawable(categoryBadge.context, 10)?.let { icon ->
          icon.setTint(badge.color.value(categoryBadge))
          categoryBadge.setCompoundDrawablesRelative(icon, null, null, null)
        }
        // The text and the icon tint both use the badge color resolved against categoryBadge, so
        // they always match.
        categoryBadge.setTextColor(badge.color.value(categoryBadge))
      }
      // A null badge only hides the view and leaves its old text in place, which stays unseen.
      categoryBadge.isVisible = model.badge != null

      val lottieUrl = model.badge?.animation

      // A tap only starts playback. onSelected runs later through the animator listener when the
      // animation ends.
      fun setupLottie() {
        lottieView.playAnimation()
      }

      // lottieView's visibility is not changed here. If an earlier bind hid it, it stays hidden
      // until the composition listener shows it.
      if (lottieUrl != null) {
        impl.showLoading(binding, model, true)
        categoryIcon.isVisible = false
        lottieView.setAnimationFromUrl(lottieUrl)
        homeCategory.setOnClick(::setupLottie)
      } else {
        // With no animation, the placeholder is hidden and the static icon is shown, so a tap
        // selects the category right away.
        impl.showLoading(binding, model, false)
        lottieView.isVisible = false
        categoryIcon.isVisible = true
        homeCategory.setOnClick(model.onSelected)
      }
    }
  }
}
