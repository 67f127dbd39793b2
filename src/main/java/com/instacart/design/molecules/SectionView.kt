/*
 * Renders a Section into an inflated header layout. init sets heading accessibility flags, the
 * action text color, a ripple background and a default minimum height. setSection then applies
 * spacing, text, text styles, visibilities and the action state from each Section it is given.
 * setSection can be called again on the same view, and it sets every visibility it controls each
 * time. The loading placeholder is built on the first Loading action and kept in
 * actionLoadingView. After that it is only shown or hidden, and the view's click handler follows
 * the current action.
 */
package com.instacart.design.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.updateLayoutParams
import androidx.core.widget.TextViewCompat
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.TextColor
import com.instacart.design.databinding.DsInternalSectionBinding
import com.instacart.design.icon.Icon
import com.instacart.design.organisms.loading.LoadingText
import com.instacart.design.organisms.loading.ShimmerFrameLayout
import com.instacart.design.view.ViewUtils
import com.instacart.design.view.setAccessibilityNodeInfo
import kotlin.math.roundToInt

/**
 * Sections are containers with simple styled text labels for a title and optional
 * subtitle, trailing text and action buttons.
 *
 * The title is required text containing meaningful details about a given content such as the
 * name of a list of items, e.g. "Fresh Fruits".
 *
 * The subtitle is optional text containing more information about the section,
 * e.g. "list of items".
 *
 * The trailing text is optional text containing useful, but secondary, information shown at
 * the end of the section title. It is hidden when blank, e.g. "Sorted by Popularity".
 */
class SectionView : ConstraintLayout {
    /**
     * Passing this view as the parent inflates the layout's children into this ConstraintLayout,
     * so later constraints can refer to their ids.
     */
    private val binding = DsInternalSectionBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Stays null until the first Loading action and is reused afterwards, so the other branches
     * hide it only once it exists.
     */
    private var actionLoadingView: View? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    private fun init(context: Context) {
        ViewUtils.setTextColor(binding.dsSectionAction, TextColor.ACTION)
        binding.rootView.setAccessibilityNodeInfo { _, info -> info.isHeading = true }
        binding.dsSectionTitle.setAccessibilityNodeInfo { _, info -> info.isHeading = true }
        binding.dsSectionSubtitle.setAccessibilityNodeInfo { _, info -> info.isHeading = true }
        // 58dp is converted to pixels with rounding, e.g. 58 × 2.0 density = 116 px. setSection
        // later replaces it with the section's own minimum height.
        minHeight = (58 * context.resources.displayMetrics.density).roundToInt()
        setBackgroundResource(R.drawable.ds_selector_ripple)
    }

    // Applies the line height declared by the given text appearance, if any
    private fun TextView.resolveLineHeightStyle(style: Int) {
        // Reads a single attribute from the style, so index 0 of the result is that attribute, and
        // -1 is the fallback when the style does not declare it.
        val array = context.obtainStyledAttributes(style, intArrayOf(com.stripe.android.R.attr.lineHeight))
        val lineHeight = array.getDimensionPixelSize(0, -1)
        array.recycle()
        // Only a positive size is applied, so styles without a line height keep the one the text
        // appearance left.
        if (lineHeight > 0) {
            TextViewCompat.setLineHeight(this, lineHeight)
        }
    }

    fun setSection(section: Section) = with(binding) {
        section.backgroundColor?.let {
            // When backgroundColor is null, this step is skipped and the current background stays
            // as it is.
            setBackgroundColor(it.value(this@SectionView))
        }
        minHeight = section.spacing.minHeight.value(this@SectionView)
        (section.spacing.vertical.value(this@SectionView)).let {
            // The same vertical value insets the top guideline from the top and the bottom
            // guideline from the bottom, e.g. 16dp each for CLASSIC.
            guidelineTop.setGuidelineBegin(it)
            guidelineBottom.setGuidelineEnd(it)
        }
        dsSectionSubtitle.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // The interior spacing is the gap above the subtitle; VISION sets it to 0 px.
            topMargin = section.spacing.interior.value(this@SectionView)
        }
        dsSectionTitle.text = section.title

        TextViewCompat.setTextAppearance(dsSectionTitle, section.titleTextStyle)
        // Runs after the appearance is applied, so the line height from the same style is the last
        // value set.
        dsSectionTitle.resolveLineHeightStyle(section.titleTextStyle)

        dsSectionTrailing.text = section.trailing
        // Null, empty or whitespace-only text hides the view instead of leaving empty space.
        dsSectionTrailing.visibility = if (section.trailing.isNullOrBlank()) View.GONE else View.VISIBLE

        dsSectionSubtitle.text = section.subtitle
        dsSectionSubtitle.visibility = if (section.subtitle.isNullOrBlank()) View.GONE else View.VISIBLE
        // A null or 0 style leaves the subtitle's current appearance unchanged, so a style from an
        // earlier section stays applied when the view is reused.
        section.subtitleTextStyle?.takeIf { it != 0 }?.let {
            TextViewCompat.setTextAppearance(dsSectionSubtitle, it)
            dsSectionSubtitle.resolveLineHeightStyle(it)
        }
        // The subtitle icon is a design icon name, e.g. "chevronDown"; a null or unknown name
        // hides it.
        val subtitleIcon = section.subtitleIcon?.let { Icon.fromName(it.toString()) }
        dsSectionSubtitleIcon.setImageDrawable(subtitleIcon?.toDrawable(context))
        dsSectionSubtitleIcon.visibility = if (subtitleIcon == null) View.GONE else View.VISIBLE
        when (val action = section.action) {
            is Section.Action.Loading -> {
                // The elvis keeps a single placeholder: the block below runs only while
                // actionLoadingView is null.
                actionLoadingView = (actionLoadingView ?: run {
                    ShimmerFrameLayout(context).apply {
                        // A fixed id lets the ConstraintSet below refer to the newly added view.
                        id = R.id.ds_view_loading_action
                        addView(
                            LoadingText(context).apply {
                                // The placeholder is 90dp wide and as tall as the ds_text_15
                                // dimension.
                                layoutParams = FrameLayout.LayoutParams(
                                    (90 * context.resources.displayMetrics.density).roundToInt(),
                                    context.resources.getDimensionPixelSize(R.dimen.ds_text_15)
                                )
                            }
                        )
                        this@SectionView.addView(this)
                        ConstraintSet().run {
                            // Cloning copies the current constraints of every child, so applyTo
                            // keeps the existing layout while adding the new view's rules.
                            clone(this@SectionView)
                            // Adding the loading view to the trailing barrier's references makes
                            // the barrier account for it alongside the trailing text and the
                            // action.
                            getConstraint(R.id.ds_trailing_barrier).layout.mReferenceIds =
                                intArrayOf(
                                    R.id.ds_section_trailing,
                                    R.id.ds_section_action,
                                    R.id.ds_view_loading_action,
                                )
                            // Pins the placeholder to the end guideline and between the top and
                            // bottom guidelines.
                            connect(id, ConstraintSet.END, R.id.guideline_end, ConstraintSet.START, 0)
                            connect(
                                id,
                                ConstraintSet.TOP,
                                R.id.guideline_top,
                                ConstraintSet.BOTTOM,
                                0
                            )
                            connect(
                                id,
                                ConstraintSet.BOTTOM,
                                R.id.guideline_bottom,
                                ConstraintSet.TOP,
                                0
                            )
                            applyTo(this@SectionView)
                        }
                    }
                }).apply {
                    // Set on every Loading call, including when an earlier placeholder is reused
                    // after being hidden.
                    visibility = View.VISIBLE
                }
                (dsSectionAction).visibility = View.GONE
                dsSectionActionIconButton.visibility = View.GONE
            }
            is Section.Action.Loaded -> {
                actionLoadingView?.visibility = View.GONE
                (dsSectionAction).visibility = View.VISIBLE
                // Loaded with text shows the text action; Loaded with null text shows the icon
                // button instead.
                if (action.text != null) {
                    dsSectionAction.visibility = View.VISIBLE
                    dsSectionAction.text = action.text
                    binding.dsSectionActionIconButton.visibility = View.GONE
                } else {
                    dsSectionAction.visibility = View.GONE
                    binding.dsSectionActionIconButton.visibility = View.VISIBLE
                }
            }
            // With no action, every action view is hidden, including the placeholder if it was
            // created.
            null -> {
                (dsSectionAction).visibility = View.GONE
                actionLoadingView?.visibility = View.GONE
                dsSectionActionIconButton.visibility = View.GONE
            }
        }

        // Only a Loaded action supplies a handler; Loading and null pass null.
        ViewUtils.setOnClick(this@SectionView, (section.action as? Section.Action.Loaded)?.onSelected)
    }
}
