/*
 * Shows a pager of hero headers with a section indicator and, when configured, timed auto-advance,
 * inside a header that fades and lifts as it collapses. setHeroCarouselHeader sizes the pager,
 * submits the headers to the adapter and builds a fresh page-change callback through
 * setupSectionIndicator. The CountDownTimer in resetAutoAdvance and that callback both write the
 * indicator's per-section progress and share currentProgress, so a drag picks up where the timer
 * stopped. setProgress runs the timer only while the header is fully expanded. Attaching
 * re-registers the callback; detaching unregisters it and cancels the timer.
 */
package com.instacart.design.organisms.visualheader

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.math.MathUtils
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.animation.ArgbEvaluatorCompat
import com.instacart.client.starmarket.R
import com.instacart.design.databinding.DsInternalHeroCarouselHeaderBinding
import com.instacart.design.view.insets.WindowInsetProvider

class HeroCarouselHeaderView(context: Context) : ConstraintLayout(context), VisualHeaderView {
  private val binding = DsInternalHeroCarouselHeaderBinding.inflate(LayoutInflater.from(context), this)
  private val adapter = HeroHeaderAdapter()
  private val buttonElevation: Float = context.resources.getDimension(R.dimen.ds_visual_header_button_expanded_elevation)
  private val navIconBackgroundColorStart: Int = ContextCompat.getColor(context, R.color.ds_visual_header_nav_icon_background_color_start)
  private val navIconBackgroundColorEnd: Int = ContextCompat.getColor(context, R.color.ds_visual_header_nav_icon_background_color_end)
  private val parallaxDistance: Float = context.resources.getDimension(R.dimen.ds_visual_header_parallax_distance)

  private var currentHeroCarouselHeader: VisualHeader.HeroCarouselHeader? = null
  private var autoAdvanceTimer: CountDownTimer? = null
  private var onPageChangedCallback: ViewPager2.OnPageChangeCallback? = null

  init {
    // The top guideline sits at the system-bar top inset and the bottom guideline one bar height
    // below it, e.g. inset 24px and bar 56px give guides at 24px and 80px.
    WindowInsetProvider.onInsetChanged(this) {
      val barHeight = resources.getDimensionPixelSize(R.dimen.ds_collapsed_top_bar_height)
      val topMargin = it.getInsets(WindowInsetsCompat.Type.systemBars()).top
      binding.headerTopBarTopGuideline.updateLayoutParams<ConstraintLayout.LayoutParams> { guideBegin = topMargin }
      binding.headerTopBarBottomGuideline.updateLayoutParams<ConstraintLayout.LayoutParams> { guideBegin = topMargin + barHeight }
    }
    // Alpha 76 out of 255 makes unfilled sections roughly 30% opaque.
    binding.carouselSectionIndicator.setUnfilledColor(ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.ds_pepper_70), 76))

    binding.headerCarousel.setAdapter(adapter)
  }

  // section indicators are shown only when there is more than one header
  val VisualHeader.HeroCarouselHeader?.sectionIndicatorsEnabled: Boolean
    get() = this != null && headers.size > 1

  /**
   * Progress 0 leaves the carousel opaque and in place; with parallaxDistance 40px, progress 0.25
   * gives alpha 0.75 and translationY -10px. Each call at progress 0 restarts the timer from zero,
   * and any positive progress stops it.
   */
  override fun setProgress(progress: Float) {
    val alphaOffset = 1f - progress
    val positionOffset = - (progress * parallaxDistance)
    with(binding) {
      // Elevation and tint change only while the nav icon background is shown; the tint moves from
      // the start colour at 0 to the end colour at 1.
      if (headerNavIconBackground.isVisible) {
        headerNavIconBackground.elevation = buttonElevation * (1 - progress)
        val tint = ArgbEvaluatorCompat.getInstance()
          .evaluate(progress, navIconBackgroundColorStart, navIconBackgroundColorEnd)
        ViewCompat.setBackgroundTintList(headerNavIconBackground, ColorStateList.valueOf(tint))
      }
      headerCarousel.alpha = alphaOffset
      headerCarousel.translationY = positionOffset
    }
    if (progress > 0f) {
      stopAutoAdvance()
    } else {
      resetAutoAdvance()
    }
  }

  fun setHeroCarouselHeader(heroCarouselHeader: VisualHeader.HeroCarouselHeader) {
    // A header equal to the current one returns early, so repeated calls do not resize the pager,
    // resubmit the list or rebuild the callback and timer.
    if (currentHeroCarouselHeader == heroCarouselHeader) return
    currentHeroCarouselHeader = heroCarouselHeader
    val containsSubtitles = heroCarouselHeader.headers.any { !it.subtitle.isNullOrEmpty() }
    val containsSectionIndicators = heroCarouselHeader.sectionIndicatorsEnabled
    adapter.indicatorsEnabled = containsSectionIndicators
    binding.headerNavIconBackground.isVisible = heroCarouselHeader.showNavIconBackground
    val carousel = binding.headerCarousel
    val layoutParams = carousel.layoutParams as ViewGroup.LayoutParams
    // Two flags pick one of four heights; a single header with a subtitle uses the with-subtitle
    // height, because one header disables indicators.
    layoutParams.height = when {
      containsSubtitles && containsSectionIndicators ->
        context.resources.getDimensionPixelSize(R.dimen.ds_hero_carousel_header_height_with_subtitle_with_section_indicator)
      containsSubtitles ->
        context.resources.getDimensionPixelSize(R.dimen.ds_hero_carousel_header_height_with_subtitle)
      containsSectionIndicators ->
        context.resources.getDimensionPixelSize(R.dimen.ds_hero_carousel_header_height_without_subtitle_with_section_indicator)
      else ->
        context.resources.getDimensionPixelSize(R.dimen.ds_hero_carousel_header_height_without_subtitle)
    }
    // Assigning layoutParams back makes the new height take effect.
    carousel.layoutParams = layoutParams
    adapter.submitList(heroCarouselHeader.headers)
    setupSectionIndicator(heroCarouselHeader)
    // Only an in-range page that differs from the current one is applied, and it jumps without
    // animation; selectedPage 3 with three headers is ignored.
    if (heroCarouselHeader.selectedPage in 0..heroCarouselHeader.headers.size - 1 && heroCarouselHeader.selectedPage != binding.headerCarousel.currentItem) {
      binding.headerCarousel.setCurrentItem(heroCarouselHeader.selectedPage, false)
    }
  }

  /**
   * The previous callback is removed first so only one is registered; the new one captures this
   * header's flags.
   */
  private fun setupSectionIndicator(heroCarouselHeader: VisualHeader.HeroCarouselHeader) {
    onPageChangedCallback?.let {
      binding.headerCarousel.unregisterOnPageChangeCallback(it)
    }
    val containsEnabledSectionIndicators = heroCarouselHeader.sectionIndicatorsEnabled
    val hasAutoAdvanceConfig = heroCarouselHeader.autoAdvanceConfig != null

    if (containsEnabledSectionIndicators) {
      binding.carouselSectionIndicator.setTotalSections(heroCarouselHeader.headers.size)
      binding.carouselSectionIndicator.isVisible = true
      resetAutoAdvance()
    } else {
      binding.carouselSectionIndicator.isVisible = false
      stopAutoAdvance()
    }

    val onPageChangedListener = object : ViewPager2.OnPageChangeCallback() {
      private var isDragging = false
      private var previousPositionOffset = 0f
      // Zero marks that no colour has been applied yet, so the first selected page sets its colour
      // directly and later changes animate.
      private var previousDominantFilledColor: Int = 0

      override fun onPageSelected(position: Int) {
        heroCarouselHeader.onPageSelected?.invoke(position)
        if (!containsEnabledSectionIndicators) return
        // Without auto-advance, the selected section is filled to 100 at once instead of by the
        // timer.
        if (!hasAutoAdvanceConfig) {
          binding.carouselSectionIndicator.setProgress(position, 100)
        }
        val nextCTAColor = heroCarouselHeader.headers[position].ctaBackgroundColor.value(binding.carouselSectionIndicator)

        if (previousDominantFilledColor == 0) {
          binding.carouselSectionIndicator.setFilledColor(nextCTAColor)
        } else if (previousDominantFilledColor != nextCTAColor) {
          ValueAnimator.ofArgb(previousDominantFilledColor, nextCTAColor).apply {
            addUpdateListener {
              binding.carouselSectionIndicator.setFilledColor(it.animatedValue as Int)
            }
            start()
          }
        }
        previousDominantFilledColor = nextCTAColor
      }

      // Settling to idle restarts the timer from zero, and a drag stops it; other states are
      // ignored.
      override fun onPageScrollStateChanged(state: Int) {
        if (!containsEnabledSectionIndicators) return
        when (state) {
          ViewPager2.SCROLL_STATE_IDLE -> {
            isDragging = false
            resetAutoAdvance()
          }
          ViewPager2.SCROLL_STATE_DRAGGING -> {
            isDragging = true
            stopAutoAdvance()
          }
        }
      }

      // The offset drives the indicator only while the user drags and auto-advance is configured.
      override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (!containsEnabledSectionIndicators) return
        // The offset is clamped to 0..1 before it becomes a percent.
        val validatedOffset = MathUtils.clamp(positionOffset, 0f, 1f)

        // keep track if the current offset increased or decreased
        val offsetIncreased = validatedOffset > previousPositionOffset
        previousPositionOffset = validatedOffset

        if (hasAutoAdvanceConfig && isDragging) {
          // progress in whole percent, never moving back while the offset grows
          val percent = (validatedOffset * 100).toInt()
          // Example: the timer reached 60, and the user drags to offset 0.3 (percent 30) while the
          // offset grows, so progress holds at 60 until the offset passes 0.6.
          val adjustedPercent = if (currentProgress > 0 && offsetIncreased && percent < currentProgress) {
            currentProgress
          } else percent
          binding.carouselSectionIndicator.setProgress(position, adjustedPercent)
          currentProgress = adjustedPercent
        }

      }

    }
    binding.headerCarousel.registerOnPageChangeCallback(onPageChangedListener)
    this.onPageChangedCallback = onPageChangedListener
  }

  /**
   * Written by both the timer ticks and the drag handler, so a drag continues from the timer's
   * last percent.
   */
  private var currentProgress = 0

  /**
   * Cancels any running timer and starts a new one only when the current header has an
   * auto-advance config and more than one page.
   */
  fun resetAutoAdvance() {
    stopAutoAdvance()
    if (currentHeroCarouselHeader?.autoAdvanceConfig != null && currentHeroCarouselHeader.sectionIndicatorsEnabled) {
      currentHeroCarouselHeader?.let { header ->
        val delayMs = header.autoAdvanceConfig?.delayMs ?: return
        // Ticks every 16 ms; with delay 5000 and 2000 ms left, elapsed is 3000 and the current
        // section shows 60.
        autoAdvanceTimer = object : CountDownTimer(delayMs, 16L) {
          override fun onTick(millisUntilFinished: Long) {
            val time = delayMs - millisUntilFinished
            val percent = (time.toFloat() / delayMs * 100).toInt()
            val currentPosition = binding.headerCarousel.currentItem
            binding.carouselSectionIndicator.setProgress(currentPosition, percent)
            currentProgress = percent
          }
          override fun onFinish() {
            val currentPosition = binding.headerCarousel.currentItem
            // The last page wraps to the first; setCurrentItem scrolls smoothly, and when the
            // pager settles to idle the callback starts the next cycle.
            if (currentPosition == header.headers.size - 1) {
              binding.headerCarousel.setCurrentItem(0)
            } else {
              binding.headerCarousel.setCurrentItem(currentPosition + 1)
            }
          }
        }.also { timer ->
          timer.start()
        }
      }
    }
  }

  /**
   * The cancelled timer stays referenced; cancelling it again does nothing.
   */
  fun stopAutoAdvance() {
    autoAdvanceTimer?.cancel()
  }

  /**
   * Rebuilds the callback removed on detach, which also restarts the timer when indicators are
   * enabled.
   */
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    currentHeroCarouselHeader?.let { setupSectionIndicator(it) }
  }

  /**
   * Unregistering the callback and cancelling the timer stop page events and ticks after the view
   * leaves the window.
   */
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    onPageChangedCallback?.let {
      binding.headerCarousel.unregisterOnPageChangeCallback(it)
    }
    stopAutoAdvance()
  }
}
