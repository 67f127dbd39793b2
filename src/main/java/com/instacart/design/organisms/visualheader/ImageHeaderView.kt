/*
 * Shows an image header that fades and slides away as it collapses into a top bar. The init block
 * listens for window inset changes and moves two guidelines so the top bar stays below the system
 * bars. setImageHeader binds one header's data: it can switch to fixed-height constraints, then
 * sets the titles, the subtitle and its trailing icon, the background, the gradient and the image.
 * setProgress is then called with a collapse fraction, from 0 (expanded) to 1 (collapsed), and
 * updates alpha, translation, elevation and the nav icon tint. Dimensions and colors are read
 * once, when the view is built.
 */
package com.instacart.design.organisms.visualheader

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.google.android.material.animation.ArgbEvaluatorCompat
import com.instacart.client.starmarket.R
import com.instacart.design.databinding.DsInternalImageHeaderBinding
import com.instacart.design.databinding.DsInternalImageHeaderFixedHeightConstraintsBinding
import com.instacart.design.internal.tint
import com.instacart.design.view.ViewUtils
import com.instacart.design.view.insets.WindowInsetProvider

internal class ImageHeaderView(context: Context) : ConstraintLayout(context), VisualHeaderView {
    private val binding: DsInternalImageHeaderBinding = DsInternalImageHeaderBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Lazy, so this layout is inflated only the first time a FixedHeight header is bound;
     * wrapped-height headers never inflate it.
     */
    private val fixedHeightConstraintsBinding: DsInternalImageHeaderFixedHeightConstraintsBinding by lazy {
        DsInternalImageHeaderFixedHeightConstraintsBinding.inflate(LayoutInflater.from(context))
    }
    private val buttonElevation: Float = context.resources.getDimension(R.dimen.ds_visual_header_button_expanded_elevation)
    private val parallaxDistance: Float = context.resources.getDimension(R.dimen.ds_visual_header_parallax_distance)
    private val defaultTitleTextColor = ContextCompat.getColor(binding.root.context, R.color.ds_visual_header_title_color)
    private val defaultSubtitleTextColor = ContextCompat.getColor(binding.root.context, R.color.ds_visual_header_subtitle_color)
    private val navIconBackgroundColorStart = ContextCompat.getColor(binding.root.context, R.color.ds_visual_header_nav_icon_background_color_start)
    private val navIconBackgroundColorEnd = ContextCompat.getColor(binding.root.context, R.color.ds_visual_header_nav_icon_background_color_end)

    init {
        // Keep the top bar guidelines below the system bars.
        val insetsChanged: (WindowInsetsCompat) -> Unit = { insets ->
            val topInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            val topBarHeight = resources.getDimensionPixelSize(R.dimen.ds_collapsed_top_bar_height)
            binding.headerTopBarTopGuideline.updateLayoutParams<ConstraintLayout.LayoutParams> {
                guideBegin = topInsets
            }
            binding.headerTopBarBottomGuideline.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // The bottom guideline is the system-bar inset plus the top bar height; for
                // example, a 24px inset and a 56px bar put it at 80px.
                guideBegin = topInsets + topBarHeight
            }
        }
        WindowInsetProvider.onInsetChanged(this, insetsChanged)
    }

    fun setImageHeader(
        header: VisualHeader.ImageHeader,
        showDescription: Boolean
    ) {
        // Fixed-height headers take their constraints from the fixed-height constraints layout.
        if (header is VisualHeader.ImageHeader.FixedHeight) {
            // Copies the constraints of the fixed-height layout onto this view's children, which
            // have matching ids.
            fixedHeightConstraintsBinding.rootView.constraintSet.applyTo(this)
            // Clears any constraint set stored on this layout, so the constraints just applied are
            // the ones the next layout pass uses.
            setConstraintSet(null)
            requestLayout()
        }

        binding.headerNavIconBackground.isVisible = header.showNavIconBackground

        header.headerData.let { data ->
            data.title.let { title ->
                binding.headerExpandedTitle.text = title
                binding.headerExpandedTitle.setTextColor(data.titleTextColor?.value(binding.headerExpandedTitle) ?: defaultTitleTextColor)
                // The collapsed title gets text only when showDescription is true; otherwise it
                // stays empty, even though setProgress still fades it in.
                binding.headerCollapsedTitle.text = if (showDescription) title else null
            }

            binding.headerExpandedSubtitle.apply { // ImageHeader subtitle
                val subtitle = data.subtitle
                setTextColor(data.subtitleTextColor?.value(this) ?: defaultSubtitleTextColor)

                if (!subtitle.isNullOrEmpty()) {
                    text = SpannableStringBuilder(subtitle).also { builder ->
                        data.subtitleTrailingIcon?.let { icon ->
                            builder.append("  ")
                            // This size is passed to the icon's toDrawable before the icon is
                            // tinted.
                            val size = 13
                            val tinted = icon
                                .toDrawable(context, size)
                                .tint(ContextCompat.getColor(context, R.color.ds_pepper_70))
                            // The span runs from subtitle.length + 1 to the end, so it covers only
                            // the second of the two appended spaces and the first stays as a gap.
                            // For "Open" (length 4) the builder is "Open  " (length 6), so the
                            // span is 5..6.
                            builder.setSpan(
                                ImageSpan(tinted, ImageSpan.ALIGN_BOTTOM),
                                subtitle.length + 1,
                                builder.length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    // The click handler is attached only when there is a subtitle to show.
                    ViewUtils.setOnClick(this, data.onSubtitleClick)
                    isVisible = true
                } else {
                    // A null or empty subtitle gets empty text and a hidden view.
                    text = ""
                    isVisible = false
                }
            }

            data.backgroundColor.let { background ->
                val gradientEnabled = data.gradientEnabled
                val backgroundColor = background.value(binding.headerBackground)
                binding.headerBackground.setBackgroundColor(backgroundColor)

                // With the gradient turned off, the gradient view's background is cleared.
                if (gradientEnabled) {
                    // The gradient runs top to bottom, from transparent (0) to the header
                    // background color, so the area behind the text fades into the background.
                    binding.headerTextGradient.background = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(
                            0,
                            backgroundColor
                        )
                    )
                } else {
                    binding.headerTextGradient.background = null
                }
            }

            // When the image is null, the image view is left untouched.
            data.image?.apply(binding.headerImage)
        }
    }

    override fun setProgress(progress: Float) {
        // positiveProgress is the expanded fraction. At progress 0.25 the expanded texts get alpha
        // 0.75, the collapsed title 0.25, and the offset is -0.25 × parallaxDistance.
        val positiveProgress = 1f - progress
        val offsetFromProgress = -(parallaxDistance * progress)
        // 1 - positiveProgress is just progress, so the collapsed title fades in as the expanded
        // texts fade out.
        binding.headerCollapsedTitle.alpha = 1f - positiveProgress
        binding.headerExpandedTitle.alpha = positiveProgress
        binding.headerExpandedTitle.translationY = offsetFromProgress
        binding.headerExpandedSubtitle.alpha = positiveProgress
        binding.headerExpandedSubtitle.translationY = offsetFromProgress

        // The nav icon elevation and tint change only while its background is visible, which
        // setImageHeader decides from showNavIconBackground.
        if (binding.headerNavIconBackground.isVisible) {
            binding.headerNavIconBackground.elevation = (1 - progress) * buttonElevation
            // Blends from the start color at progress 0 to the end color at progress 1.
            val backgroundColor = ArgbEvaluatorCompat.getInstance()
                .evaluate(progress, navIconBackgroundColorStart, navIconBackgroundColorEnd)
            ViewCompat.setBackgroundTintList(binding.headerNavIconBackground, ColorStateList.valueOf(backgroundColor))
        }
        binding.headerBackground.alpha = positiveProgress
        // imageAlpha takes an int from 0 to 255; at progress 0.5 this gives (255 × 0.5).toInt() =
        // 127.
        binding.headerImage.imageAlpha = (255f * positiveProgress).toInt()
        binding.headerImage.translationY = offsetFromProgress
    }
}
