/*
 * Runs the main tab screen's animations. One is a full-screen loading overlay whose store logo
 * grows over a colored background. Another is a spinner on that overlay. The last is a transform
 * where the overlay logo flies into the header's text logo while the header, search bar,
 * storefront content and bottom nav animate in. executeScreenAction maps each
 * ICMainTabScreenAction to ObjectAnimators, AnimatorSets and a ViewPropertyAnimator built with the
 * View extension helpers below, timed by defaultTransitionDuration and easeOutInterpolator. State
 * passes between actions only through the views themselves: visibility, logo scale and
 * translation, clip bounds, and views parked in the overlay's ViewGroupOverlay until their undo
 * lambda runs.
 */
package com.instacart.client.mainstore.animation

import com.airbnb.lottie.LottieAnimationView
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.RectEvaluator
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.Property
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.Interpolator
import android.view.animation.PathInterpolator
import androidx.core.animation.addListener
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.view.descendants
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.google.android.material.imageview.ShapeableImageView
import com.instacart.client.core.func.noOp
import com.instacart.client.core.views.util.getRectInWindow
import com.instacart.client.core.views.util.locationInWindow
import com.instacart.client.mainstore.databinding.IcMainTabScreenBinding
import com.instacart.client.mainstore.databinding.IcStorefrontLoadingOverlayBinding
import com.instacart.client.starmarket.R
import com.instacart.library.util.ILDisplayUtils
import com.instacart.client.core.views.setBackgroundColorResId

class ICTransitionAnimationHelper(
    val binding: IcMainTabScreenBinding
) {
  companion object {
    /**
     * Lets ObjectAnimator tween a view's clip bounds through ViewCompat; get returns null while no
     * clip is set.
     */
    val CLIP_BOUNDS_PROPERTY: Property<View, Rect> =
      object : Property<View, Rect>(Rect::class.java, "clipBounds") {
        override fun get(view: View): Rect? = ViewCompat.getClipBounds(view)
        override fun set(view: View, value: Rect?) {
          ViewCompat.setClipBounds(view, value)
        }
      }
  }

  /**
   * Reading ctx here works even though it is declared below, because ctx has no backing field and
   * only reads binding, which the constructor has already set.
   */
  val defaultTransitionDuration: Long =
    ctx.resources.getInteger(R.integer.ic__core_fragment_animation_duration).toLong()
  /**
   * Control points (0,0) and (0.5,1) make motion slow down toward its end.
   */
  val easeOutInterpolator: Interpolator = PathInterpolator(0f, 0f, 0.5f, 1f)
  // The main tab layout includes the loading overlay through its own binding.
  private val loadingOverlay = binding.storefrontLoadingOverlay as IcStorefrontLoadingOverlayBinding
  val overlayBackground = loadingOverlay.overlayBackground
  val overlayLogo = loadingOverlay.overlayLogo as ShapeableImageView
  val ctx: Context
    get() = binding.root.context

  fun executeScreenAction(action: ICMainTabScreenAction) {
    when (action) {
      ICMainTabScreenAction.DefaultSlideUpTransition -> {
        changeContentVisibility(View.VISIBLE)
        // With slideUp's defaults the root moves from one screen height below its place up to
        // translation 0.
        binding.root.slideUp().start()
      }

      is ICMainTabScreenAction.TransformLoadingOverlayIntoHeader -> {
        val backgroundViewToFadeOut =
            binding.root.findViewById<ViewGroup>(action.backgroundId)
        val textLogoView = binding.root.findViewById<View>(action.logoId)
        val searchBoxView = binding.root.findViewById<View>(action.searchBarId)
        val searchBoxActionText = binding.root.findViewById<View>(action.actionTextId)
        val contentToSlideUp = binding.root.findViewById<ViewGroup>(action.storefrontContentId)

        // If any target view is missing from the hierarchy, the overlay simply slides away instead
        // of running the transform.
        if (listOf(backgroundViewToFadeOut, textLogoView, searchBoxView, searchBoxActionText, contentToSlideUp).any { it == null }) {
          dismissStorefrontLoadingOverlay()
          return
        }

        // we don't want to see the loading spinner during this animation.
        (loadingOverlay.overlayLoadingIndicator as LottieAnimationView).visibility = View.GONE

        // save the bottom position of the search box view since anything below it
        // in the background view fades in later.
        val backgroundViewBottomAfterOffset: Int = searchBoxView.bottom

        val logoRect = overlayLogo.getRectInWindow()
        val actionLabelRect = textLogoView.getRectInWindow()

        // Both rects are in window coordinates, so this is how far the overlay logo's center must
        // travel; a logo centered at 900 and a header logo centered at 120 give -780, moving it
        // up. The scale matches widths: a 200 px header logo and a 400 px overlay logo give 0.5.
        val yTranslation: Float =
            actionLabelRect.centerY().toFloat() - logoRect.centerY().toFloat()
        val scale = actionLabelRect.width().toFloat() / logoRect.width().toFloat()
        // Built but not started here; the cross-fade set starts it from its onStart listener.
        // Hiding the header logo at start means only one logo is on screen until the move ends.
        val translateOverlayLogoIntoNavBar: ViewPropertyAnimator = overlayLogo
            .animate()
            .scaleX(scale)
            .scaleY(scale)
            .translationYBy(yTranslation)
            .setDuration(defaultTransitionDuration)
            .setInterpolator(easeOutInterpolator)
            .withStartAction { textLogoView.visibility = View.INVISIBLE }
            .withEndAction { textLogoView.visibility = View.VISIBLE }

        val searchBarCrossFadeAnimator = AnimatorSet()
        val fadeIntoSearch = searchBoxView.fadeIn()
        val slideUpSearch =
            searchBoxView.slideUp(ctx.resources.getDimension(R.dimen.ic__main_store_search_bar_slide_up))

        // fade in and slide up the action text alongside the search box
        val fadeIntoActionText = searchBoxActionText.fadeIn()
        val slideUpActionText =
            searchBoxActionText.slideUp(ctx.resources.getDimension(R.dimen.ic__main_store_action_text_slide_up))

        // Each call moves the view into the loading overlay's ViewGroupOverlay right away and
        // leaves a placeholder in its old slot; the returned lambda puts it back.
        val moveSearchFromOverlay = searchBoxView.moveViewToOverlayWithUndo()
        val moveActionViewFromOverlay = searchBoxActionText.moveViewToOverlayWithUndo()
        val moveLogoToFinalPosition = overlayLogo.moveViewToOverlayWithUndo()

        // This second withEndAction replaces the one set above, so at the end the header logo is
        // shown again and the overlay logo goes back to its own parent.
        searchBarCrossFadeAnimator.addListener(onStart = {
          translateOverlayLogoIntoNavBar
              .withEndAction { textLogoView.visibility = View.VISIBLE; moveLogoToFinalPosition() }
              .start()
        })
        // After the cross-fade the search box and its action text return to their real parents.
        searchBarCrossFadeAnimator.addListener(onEnd = {
          moveSearchFromOverlay()
          moveActionViewFromOverlay()
        })
        searchBarCrossFadeAnimator.interpolator = easeOutInterpolator
        searchBarCrossFadeAnimator.duration = defaultTransitionDuration
        // The set's duration and interpolator override those of the four child animators.
        searchBarCrossFadeAnimator.playTogether(
            fadeIntoSearch,
            slideUpSearch,
            fadeIntoActionText,
            slideUpActionText
        )

        // These ids are excluded from the per-view fade-in below; the header logo is handled by
        // the logo swap instead.
        val backgroundFadeList = listOf(backgroundViewToFadeOut, textLogoView)
        val backgroundFadeIds = backgroundFadeList.map { it.id }

        // The root's y in the window; subtracting it turns the header rect into root coordinates,
        // e.g. a window bottom of 400 with the root at 80 gives 320.
        val relativeParent = binding.root.locationInWindow.second
        val backgroundViewToFadeOutSize = backgroundViewToFadeOut.getRectInWindow()
        backgroundViewToFadeOutSize.offset(0, -relativeParent)

        val backgroundViewToFadeOutEndPos = backgroundViewToFadeOutSize.bottom
        // The overlay background is clipped to start at the header's bottom, so the header shows
        // through above it. The clip's bottom edge then rises to that same line, e.g. rows
        // 320..2000 shrinking to 320..320, until nothing remains.
        val hideUnwantedBackgroundViewContent = ObjectAnimator
            .ofObject(
                overlayBackground,
                CLIP_BOUNDS_PROPERTY,
                RectEvaluator(),
                Rect(0, backgroundViewToFadeOutEndPos, overlayBackground.width, overlayBackground.height),
                Rect(0, backgroundViewToFadeOutEndPos, overlayBackground.width, backgroundViewToFadeOutEndPos),
            )
        hideUnwantedBackgroundViewContent.duration = defaultTransitionDuration

        // Clearing the clip before hiding keeps a later ShowStorefrontLoadingOverlay from drawing
        // a clipped background.
        hideUnwantedBackgroundViewContent.addListener(
            onEnd = {
              // reset the overlay background so it doesn't stay clipped or visible
              overlayBackground.clipBounds = null
              overlayBackground.visibility = View.GONE
            }
        )

        val contentSlideUpPx = ctx.resources.getDimension(R.dimen.ic__main_store_content_slide_up)
        val navBarSlideUpPx = ctx.resources.getDimension(R.dimen.ic__main_store_bottom_nav_slide_up)

        val root = binding.root
        val clippingForAncestorsByIdOrTag: Map<Any, Pair<Boolean, Boolean>>
        // Lazy walk from the content's parent upward, stopping before root or at a non-ViewGroup
        // parent. The seed is not compared with root, so a direct child of root yields root
        // itself. Being lazy, the walk reruns on the current hierarchy each time it is iterated.
        val ancestorsToClip =
            generateSequence(contentToSlideUp.parent as? ViewGroup) { child ->
              (child.parent as? ViewGroup)?.takeIf { it != root }
            }

        // the view's id when it has one, otherwise the view itself
        fun View.clippingKey(): Any {
          // Views without an id are keyed by identity. Ancestors sharing an id share one entry,
          // the one recorded last.
          return id.takeIf { it != View.NO_ID } ?: this
        }

        // Saves each ancestor's clipChildren and clipToPadding before turning both off, so the
        // sliding content can draw outside its ancestors while it moves.
        clippingForAncestorsByIdOrTag = ancestorsToClip.fold(hashMapOf<Any, Pair<Boolean, Boolean>>()) { accum, ancestor ->
          accum[ancestor.clippingKey()] = Pair(ancestor.clipChildren, ancestor.clipToPadding)
          ancestor.apply {
            clipChildren = false
            clipToPadding = false
          }
          accum
        }

        fun restoreAncestorClipping() {
          ancestorsToClip.forEach { ancestor ->
            val clipChildrenAndPadding = clippingForAncestorsByIdOrTag[ancestor.clippingKey()] ?: return@forEach
            val (clipChildren, clipToPadding) = clipChildrenAndPadding

            ancestor.apply {
              this.clipChildren = clipChildren
              this.clipToPadding = clipToPadding
            }
          }
        }

        val slideUpStorefront = contentToSlideUp.slideUp(contentSlideUpPx)
        val slideUpBottomNav = (binding.icMaintabscontainerTabsContainer as View).slideUp(navBarSlideUpPx)

        val fadeInBackgroundViews = fadeInHeaderViews(backgroundFadeIds, backgroundViewToFadeOut)
        // Views whose top is at or below the search box's bottom fade in during the second half.
        // With a 300 ms duration they wait 150 ms, then run for 150 ms; views above it run the
        // full 300 ms.
        val backgroundViewFadeIn = fadeInBackgroundViews
            .map { view ->
              view.fadeIn().apply {
                // views below the search box fade in during the second half
                if (view.top < backgroundViewBottomAfterOffset) return@apply

                duration = defaultTransitionDuration.div(2)
                startDelay = defaultTransitionDuration.div(2)
              }
            }
        val fadeInBackground = AnimatorSet().apply { playTogether(backgroundViewFadeIn) }

        // No duration is set on this set, so each child keeps its own duration, including the
        // halved fades; only the interpolator is imposed on all of them.
        AnimatorSet().apply {
          interpolator = easeOutInterpolator
          playTogether(
              searchBarCrossFadeAnimator,
              hideUnwantedBackgroundViewContent,
              fadeInBackground,
              slideUpStorefront,
              slideUpBottomNav
          )

          addListener(
              onStart = {
                binding.root.setBackgroundColorResId(R.color.ds_background)
              }
          )

          // Runs after every child has ended, so ancestor clipping comes back only once the
          // content has stopped moving.
          addListener(
              onEnd = {
                // remove the background set when the animation started
                binding.root.setBackgroundColor(Color.TRANSPARENT)
                restoreAncestorClipping()
              })
          start()
        }
      }

      is ICMainTabScreenAction.ShowStorefrontLoadingOverlay -> {
        // The tab content stays invisible under the overlay until the logo sequence ends.
        binding.root.visibility = View.VISIBLE
        changeContentVisibility(View.INVISIBLE)
        loadingOverlay.root.visibility = View.VISIBLE

        val initialScale = ctx.resources.getDimension(R.dimen.ic__main_store_overlay_logo_initial_size)
        val smallestScale = ctx.resources.getDimension(R.dimen.ic__main_store_overlay_logo_smallest_size)
        val intermediateLargeScale = ctx.resources.getDimension(R.dimen.ic__main_store_overlay_logo_intermediate_large_size)
        val finalScale = ctx.resources.getDimension(R.dimen.ic__main_store_overlay_logo_final_size)
        val standardScale1 = 1f

        // Dimensions are turned into scales relative to the final size. For example, sizes 120,
        // 60, 110 and 100 give 1.2 to 0.6 in the first step, 0.6 to 1.1 in the second and 1.1 to
        // 1.0 in the last.
        val smallestRelativeToFinal = smallestScale / finalScale
        val intermediateRelativeToFinal = intermediateLargeScale / finalScale

        overlayLogo.setImageBitmap(action.logo)
        (loadingOverlay.overlayLoadingIndicator as LottieAnimationView).addValueCallback(
            KeyPath("Spinner", "Ellipse 1", "Stroke 1"),
            LottieProperty.STROKE_COLOR,
        ) {
            // The spinner stroke contrasts with the header color behind it.
            if (ColorUtils.calculateLuminance(action.backgroundColor) > 0.5) Color.BLACK else Color.WHITE
        }
        // The spinner callback above picks a black stroke on backgrounds with luminance above 0.5
        // and white otherwise.
        overlayBackground.setBackgroundColor(action.backgroundColor)

        val smallLogoAnimationSet = AnimatorSet()
        val animateToSmallSet = overlayLogo.scaleAnimation(initialScale / finalScale, smallestRelativeToFinal)
        val fadeInAfterSmall = ObjectAnimator.ofFloat(overlayLogo, View.ALPHA, 0f, 1f)
        // The background rises from one screen height below while the logo shrinks and fades in.
        smallLogoAnimationSet.playTogether(
            overlayBackground.slideUp(),
            animateToSmallSet,
            fadeInAfterSmall,
        )

        val largeLogoAnimationSet1 = overlayLogo.scaleAnimation(smallestRelativeToFinal, intermediateRelativeToFinal)
        val largeLogoAnimationSet2 = overlayLogo.scaleAnimation(intermediateRelativeToFinal, standardScale1)

        val sequenceSet = AnimatorSet()
        sequenceSet.playSequentially(
            smallLogoAnimationSet,
            largeLogoAnimationSet1,
            largeLogoAnimationSet2
        )
        sequenceSet.interpolator = easeOutInterpolator
        // AnimatorSet.setDuration applies to each child, so the three steps each take
        // defaultTransitionDuration, one after another.
        sequenceSet.duration = defaultTransitionDuration

        // The caller is told only after the last scale step, when the content has been made
        // visible again.
        sequenceSet.addListener(onEnd = {
          changeContentVisibility(View.VISIBLE)
          action.onAnimationComplete()
        })

        sequenceSet.start()
      }

      is ICMainTabScreenAction.ShowProgressIndicatorOnOverlay -> {
        (loadingOverlay.overlayLoadingIndicator as LottieAnimationView).apply {
          visibility = View.VISIBLE
          playAnimation()
        }
        Unit
      }

      ICMainTabScreenAction.DismissLoadingOverlay -> dismissStorefrontLoadingOverlay()
    }
  }

  /**
   * With startY 0 and the default distance, the overlay moves from its place to one screen height
   * above. The content is shown as it starts, so it is revealed underneath.
   */
  fun dismissStorefrontLoadingOverlay() {
    val rootViewOfOverlay = loadingOverlay.root
    rootViewOfOverlay.slideUp(startY = 0f).apply {
      addListener(onStart = { changeContentVisibility(View.VISIBLE) })
      addListener(
          onEnd = {
            loadingOverlay.root.visibility = View.GONE
          }
      )
      start()
    }
  }

  fun changeContentVisibility(visibility: Int) {
    (binding.homeViewTabContainer as View).visibility = visibility
    (binding.icMaintabscontainerTabsContainer as View).visibility = visibility
  }

  /**
   * Animates translationY from startY to startY - slideUpPx; slideUp(48f) runs from 48 to 0,
   * ending in the view's laid-out position.
   */
  fun View.slideUp(
      slideUpPx: Float = ILDisplayUtils.getScreenHeight().toFloat(),
      startY: Float = slideUpPx
  ): ObjectAnimator {
    return ObjectAnimator
        .ofFloat(this, View.TRANSLATION_Y, startY, startY.minus(slideUpPx))
        .setDuration(defaultTransitionDuration)
  }

  fun View.fadeIn(): ObjectAnimator {
    return ObjectAnimator.ofFloat(this, View.ALPHA, 0f, 1f).setDuration(defaultTransitionDuration)
  }

  /**
   * Returns a no-op undo when the view has no ViewGroup parent. The placeholder takes the view's
   * measured size, index and layout params, so siblings don't shift while the view draws in the
   * overlay. Adding to a ViewGroupOverlay removes the view from its parent, leaving the
   * placeholder at that index.
   */
  fun View.moveViewToOverlayWithUndo(): () -> Unit {
    val originParent = parent as? ViewGroup ?: return noOp()
    val overlay = (loadingOverlay.root as ViewGroup).overlay
    val index = originParent.indexOfChild(this)

    val placeholder = View(ctx).apply {
      minimumHeight = this@moveViewToOverlayWithUndo.measuredHeight
      minimumWidth = this@moveViewToOverlayWithUndo.measuredWidth
    }

    originParent.addView(placeholder, index, layoutParams)
    overlay.add(this)

    return {
      overlay.remove(this)
      originParent.removeView(placeholder)
      originParent.addView(this, index)
    }
  }

  /**
   * Scales X and Y together; with no duration of its own, the enclosing set's duration governs it.
   */
  fun View.scaleAnimation(
      start: Float,
      end: Float
  ) = AnimatorSet().apply {
    playTogether(
        ObjectAnimator.ofFloat(this@scaleAnimation, View.SCALE_X, start, end),
        ObjectAnimator.ofFloat(this@scaleAnimation, View.SCALE_Y, start, end),
    )
  }

  /**
   * Collects the visible views to fade in, skipping excluded ids and hidden subtrees. A group with
   * no excluded id anywhere inside it is returned whole and fades as one. A group holding an
   * excluded id is split into its children, so in a row of [excluded logo, icon] only the icon is
   * returned.
   */
  private fun fadeInHeaderViews(
      excludedViewIds: List<Int>,
      view: View,
  ): List<View> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is ViewGroup && (view.descendants + view).none { it.id in excludedViewIds } -> {
      listOf(view)
    }

    view is ViewGroup -> view.children.flatMap {
      fadeInHeaderViews(excludedViewIds, it)
    }.toList()
    view.id in excludedViewIds -> emptyList()
    else -> listOf(view)
  }
}
