/*
 * RowView lays out one list row from two inflated ConstraintLayout sections, a leading one and an
 * optional trailing one, wrapped by RowLeadingView and RowTrailingView. setConfiguration compares
 * an incoming Row with the last one applied and with each section's stored configuration, then
 * updates option widgets, labels, enabled state, padding, click targets, accessibility
 * descriptions and line-height alignment. onMeasure splits the width so leading keeps at least a
 * third and trailing at least a quarter, gives both sections the same height, and places trailing
 * through its left margin. The accessibility delegates set in init read the configuration and
 * description fields each time node info is built, so they follow the latest setConfiguration
 * call.
 */
package com.instacart.design.row

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.instacart.client.starmarket.R
import com.instacart.design.row.internal.CheckableOption
import com.instacart.design.row.internal.RowLeadingView
import com.instacart.design.row.internal.RowTrailingView
import com.instacart.design.row.internal.RowUtils
import com.instacart.design.row.internal.applyLabel
import com.instacart.design.selectors.RadioView
import com.instacart.design.selectors.Switch
import com.instacart.design.selectors.internal.prepareDrawable
import com.instacart.design.view.CheckableImageView
import com.instacart.design.view.ViewUtils
import com.instacart.design.view.setAccessibilityNodeInfo
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt

class RowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Created once in init around the inflated section roots; setConfiguration and onMeasure both
     * work on their rootView.
     */
    internal lateinit var leadingView: RowLeadingView
    internal lateinit var trailingView: RowTrailingView
    /**
     * Loaded by three separate calls in init; each one is shown only while its view has a click
     * handler (see setClickListener).
     */
    private var rootBackgroundDrawable: Drawable? = null
    private var leadingBackgroundDrawable: Drawable? = null
    private var trailingBackgroundDrawable: Drawable? = null
    /**
     * Only one of these groups is non-null after setConfiguration: the root description when at
     * most one side has a description, the two side descriptions when both do.
     */
    private var rootContentDescription: String? = null
    private var leadingContentDescription: String? = null
    private var trailingContentDescription: String? = null
    /**
     * Used as the top and bottom padding of both sections; horizontalPadding is the outer left and
     * right inset.
     */
    private var verticalPadding = resources.getDimensionPixelSize(R.dimen.ds_space_12pt)
    private var horizontalPadding = resources.getDimensionPixelSize(R.dimen.ds_keyline_1)
    /**
     * 8dp converted to pixels, for example 16px at density 2.0; it is the trailing section's start
     * padding, the gap between the two sections.
     */
    private val middleSpace = (8 * context.resources.displayMetrics.density).roundToInt()

    /**
     * Width left for one section: the spec size minus this view's start and end padding minus the
     * width reserved for the other section, for example 1080 - 0 - 0 - 360 = 720.
     */
    private fun availableWidth(widthMeasureSpec: Int, leading: Int): Int {
        return MeasureSpec.getSize(widthMeasureSpec) - paddingStart - paddingEnd - leading
    }

    /**
     * Only ever grows a view: it re-measures at its current measured width with an exact taller
     * height, and leaves views that are already tall enough alone.
     */
    private fun ensureHeight(view: View, height: Int) {
        if (height > view.measuredHeight) {
            view.measure(MeasureSpec.makeMeasureSpec(view.measuredWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        }
    }

    init {
        val inflater = LayoutInflater.from(context)
        val leadingRoot = inflater.inflate(R.layout.ds_internal_row_leading, this, false).apply {
            // Inside apply, paddingRight is the inflated view's own value; setConfiguration later
            // replaces it with 0 or horizontalPadding depending on whether trailing is shown.
            setPadding(horizontalPadding, verticalPadding, paddingRight, verticalPadding)
        }
        val trailingRoot = inflater.inflate(R.layout.ds_internal_row_trailing, this, false).apply {
            val rightPadding = horizontalPadding
            val rightLeftPadding = middleSpace
            // The start padding is the gap between the sections and the end padding is the outer
            // keyline.
            setPadding(rightLeftPadding, verticalPadding, rightPadding, verticalPadding)
        }
        // Both sections wrap their content inside the FrameLayout; onMeasure fixes their widths
        // and moves trailing to the right through leftMargin.
        addView(leadingRoot, FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(trailingRoot, FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))

        // The layout roots must be ConstraintLayouts, otherwise these casts throw
        // ClassCastException.
        leadingView = RowLeadingView(leadingRoot as ConstraintLayout)
        trailingView = RowTrailingView(trailingRoot as ConstraintLayout)

        // The whole row counts as checkable when either side holds a CheckableOption, and the
        // leading option wins when both do.
        setAccessibilityNodeInfo { _, info ->
            info.contentDescription = rootContentDescription
            val checkableOption = configuration?.let {
                (it.leading.leadingOption as? CheckableOption) ?: it.trailing?.trailingOption as? CheckableOption
            }
            info.isCheckable = checkableOption != null
            info.isChecked = checkableOption?.isChecked ?: false
        }

        // The leading description is non-null only when both sides have descriptions; checkable
        // state is set only once a configuration exists.
        leadingView.rootView.setAccessibilityNodeInfo { _, info ->
            info.contentDescription = leadingContentDescription
            configuration?.let {
                val checkableOption = it.leading.leadingOption as? CheckableOption
                info.isCheckable = checkableOption != null
                info.isChecked = checkableOption?.isChecked ?: false
            }
        }

        // Nothing is filled in before the first setConfiguration, not even the description.
        trailingView.rootView.setAccessibilityNodeInfo { _, info ->
            configuration?.let {
                info.contentDescription = trailingContentDescription
                val checkableOption = it.trailing?.trailingOption as? CheckableOption
                info.isCheckable = checkableOption != null
                info.isChecked = checkableOption?.isChecked ?: false
            }
        }

        rootBackgroundDrawable =
            AppCompatResources.getDrawable(context, R.drawable.ds_selector_ripple)
        trailingBackgroundDrawable =
            AppCompatResources.getDrawable(context, R.drawable.ds_selector_ripple)
        leadingBackgroundDrawable =
            AppCompatResources.getDrawable(context, R.drawable.ds_selector_ripple)
    }

    /**
     * A null label, or one with null or blank text, counts as empty; this drives the single-line
     * check in setConfiguration.
     */
    private fun isEmpty(label: Row.Label?): Boolean {
        return label?.text.isNullOrBlank()
    }

    /**
     * Worked case with a width of 900 and no padding: the targets are 300 and 225; leading is
     * measured AT_MOST 675 and wants 400; trailing is measured AT_MOST 900 - max(400, 300) = 500
     * and wants 150, so it grows to 225; leading is then re-measured exactly at max(675, 300) =
     * 675.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val leading = leadingView.rootView
        val trailing = trailingView.rootView
        val rootWidth = MeasureSpec.getSize(widthMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec) - paddingStart - paddingEnd
        // Leading keeps at least a third of the width, trailing at least a quarter.
        val targetLeadingWidth = (width * 0.33333334f).roundToInt()
        val targetTrailingWidth = (width * 0.25f).roundToInt()

        // With trailing gone or invisible, leading takes the whole inner width exactly, and the
        // row height is its height plus this view's vertical padding.
        if (trailing.visibility != View.VISIBLE) {
            leading.measure(
                MeasureSpec.makeMeasureSpec(
                    availableWidth(widthMeasureSpec, 0),
                    MeasureSpec.EXACTLY
                ),
                heightMeasureSpec
            )
            val height = leading.measuredHeight + paddingTop + paddingBottom
            setMeasuredDimension(rootWidth, height)
            return
        }

        leading.measure(
            MeasureSpec.makeMeasureSpec(
                availableWidth(widthMeasureSpec, targetTrailingWidth),
                MeasureSpec.AT_MOST
            ),
            heightMeasureSpec
        )
        trailing.measure(
            MeasureSpec.makeMeasureSpec(
                availableWidth(
                    widthMeasureSpec,
                    max(leading.measuredWidth, targetLeadingWidth)
                ),
                MeasureSpec.AT_MOST
            ),
            heightMeasureSpec
        )

        // Widens a narrow trailing section to its quarter-width minimum.
        if (targetTrailingWidth > trailing.measuredWidth) {
            trailing.measure(
                MeasureSpec.makeMeasureSpec(targetTrailingWidth, MeasureSpec.EXACTLY),
                heightMeasureSpec
            )
        }

        // Despite its name, trailingWidth is the width given to leading: whatever trailing leaves
        // over, but never less than a third.
        val targetWidth = availableWidth(widthMeasureSpec, trailing.measuredWidth)
        val trailingWidth = max(targetWidth, targetLeadingWidth)

        if (trailingWidth > leading.measuredWidth) {
            leading.measure(
                MeasureSpec.makeMeasureSpec(
                    trailingWidth,
                    MeasureSpec.EXACTLY
                ),
                heightMeasureSpec
            )
        }

        // Both sections are brought to the taller height, so their backgrounds and click areas
        // span the full row.
        val targetHeight = max(leading.measuredHeight, trailing.measuredHeight)

        ensureHeight(leading, targetHeight)
        ensureHeight(trailing, targetHeight)

        // Right-aligns trailing, for example 900 - 225 - 0 = 675; the margin is written only when
        // it differs.
        val targetStart = rootWidth - trailing.measuredWidth - paddingEnd
        val trailingParams = trailing.layoutParams as FrameLayout.LayoutParams
        if (trailingParams.leftMargin != targetStart) {
            trailingParams.leftMargin = targetStart
        }

        // Leading's height already includes ensureHeight's result, so it is at least trailing's
        // height.
        val leadingHeight = leading.measuredHeight + paddingTop + paddingBottom
        setMeasuredDimension(rootWidth, leadingHeight)
    }

    /**
     * The last Row applied, used by the early return in setConfiguration and read by the
     * accessibility delegates.
     */
    private var configuration: Row? = null

    /**
     * A section shows its ripple background only while it has a click handler, and its background
     * is removed when the handler is null.
     */
    private fun setClickListener(view: View, onClick: (() -> Unit)?, drawable: Drawable?) {
        ViewUtils.setOnClick(view, onClick)
        if (onClick != null) {
            view.background = drawable
        } else {
            view.background = null
        }
    }

    fun setConfiguration(configuration: Row) {
        // A Row equal to the last one applied changes nothing, including click listeners and
        // descriptions.
        if (this.configuration == configuration) {
            return
        }

        val rowLeading = configuration.leading.leadingOption
        val rowTrailing = configuration.trailing?.trailingOption

        // Decides whether the labels are enabled. A checkable leading option needs onChecked and a
        // Selectable one needs onSelected; other leading options fall back to a checkable trailing
        // option's onChecked, otherwise true. For example, a leading Icon with a trailing
        // CheckableOption whose onChecked is null gives false.
        val editable = when (rowLeading) {
            is CheckableOption -> rowLeading.onChecked != null
            is Row.LeadingOption.Selectable -> rowLeading.onSelected != null
            else -> when (rowTrailing) {
                is CheckableOption -> rowTrailing.onChecked != null
                else -> true
            }
        }

        val leading = configuration.leading
        // The leading widgets and labels are rebuilt only when the leading part changed; enabled
        // state, clicks and alignment below run on every call.
        if (leadingView.configuration != leading) {
            if (rowLeading != null) {
                val previousOption = leadingView.configuration?.leadingOption
                // When the option kind changes, the container is cleared so the previous kind's
                // view is not kept.
                if (previousOption != null && rowLeading::class != previousOption::class) {
                    leadingView.optionView.clear()
                }
            }
            when (rowLeading) {
                null -> {
                    leadingView.optionView.clear()
                }

                is Row.LeadingOption.Icon -> {
                    RowUtils.applyIcon(leadingView.optionView, rowLeading)
                }

                is Row.LeadingOption.Radio -> {
                    val icon = leadingView.optionView.ensureView<RadioView> {
                        RadioView(leadingView.context)
                    }
                    // Size and 2dp padding are set only when the option type changes; checked and
                    // enabled state are updated every time.
                    if (leadingView.hasLeadingOptionTypeChanged(rowLeading)) {
                        icon.layoutParams.width = leadingView.selectorSize
                        icon.layoutParams.height = leadingView.selectorSize
                        val padding = (2 * leadingView.context.resources.displayMetrics.density).roundToInt()
                        icon.setPadding(padding, padding, padding, padding)
                    }
                    icon.apply {
                        // The row id is kept as the RadioView's view id. The same id means the
                        // same row, so the change animates; a different id means the view now
                        // shows another row, so the state is set without animation.
                        if (configuration.id == id) {
                            isChecked = rowLeading.isChecked
                        } else {
                            setCheckedNoAnimation(rowLeading.isChecked)
                        }
                        id = configuration.id
                        isEnabled = rowLeading.onSelected != null
                    }
                }

                is Row.LeadingOption.Checkbox -> {
                    val icon = leadingView.optionView.ensureView<CheckableImageView> {
                        CheckableImageView(leadingView.context)
                    }

                    // The checkbox drawable and size are applied only on a type change.
                    if (leadingView.hasLeadingOptionTypeChanged(rowLeading)) {
                        icon.apply {
                            setImageDrawable(prepareDrawable(R.drawable.ds_checkbox))
                            layoutParams.width = leadingView.selectorSize
                            layoutParams.height = leadingView.selectorSize
                        }
                    }

                    icon.setChecked(rowLeading.isChecked)
                    // Disabled when the Checkbox has no onSelected handler.
                    icon.isEnabled = rowLeading.onSelected != null
                }

                is Row.LeadingOption.Image -> {
                    rowLeading.image.apply(
                        leadingView.optionView.ensureView<AppCompatImageView> {
                            AppCompatImageView(leadingView.context)
                        }
                    )
                }

                is Row.LeadingOption.Selectable -> {
                    // A Selectable leading option has no widget of its own; the row's enabled
                    // state reflects it instead.
                    leadingView.optionView.clear()
                }

                else -> {}
            }

            leadingView.label1.applyLabel(leading.label)
            leadingView.label2.applyLabel(leading.label2)
            leadingView.label3.applyLabel(leading.label3)

            // A custom start padding replaces only the left inset, and without one the default
            // horizontal padding is used; other padding stays as set in init.
            leadingView.rootView.apply {
                setPadding(
                    leading.paddingStart?.value(this) ?: horizontalPadding,
                    paddingTop,
                    paddingRight,
                    paddingBottom
                )
            }

            // Stored so the next call can skip rebuilding an unchanged leading part.
            leadingView.configuration = leading
        }

        // Only label1 is checked, since all three labels are always set together.
        if (leadingView.label1.isEnabled != editable) {
            leadingView.label1.isEnabled = editable
            leadingView.label2.isEnabled = editable
            leadingView.label3.isEnabled = editable
        }

        val trailing = configuration.trailing
        val leadingContdes = configuration.leading.contentDescription
        val trailingContdes = trailing?.contentDescription
        // When both sides have descriptions, each section is announced on its own and the root has
        // none; otherwise the root takes whichever one exists, leading first.
        if (trailingContdes != null && leadingContdes != null) {
            rootContentDescription = null
            leadingContentDescription = leadingContdes
            trailingContentDescription = trailingContdes
        } else {
            rootContentDescription = configuration.leading.contentDescription ?: trailing?.contentDescription
            leadingContentDescription = null
            trailingContentDescription = null
        }
        if (trailing != null) {
            // The trailing section is rebuilt only when its configuration changed.
            if (trailingView.configuration != trailing) {
                when (val option = trailing.trailingOption) {
                    is Row.TrailingOption.Icon -> {
                        RowUtils.applyIcon(trailingView.optionView, option)
                    }

                    is Row.TrailingOption.Switch -> {
                        val icon = trailingView.optionView.ensureView<Switch> {
                            Switch(trailingView.rootView.context)
                        }

                        icon.setOnSelectedStateChanged(option.onChecked)
                        icon.layoutParams.height = icon.minimumHeight
                        icon.isChecked = option.isChecked

                        icon.isEnabled = option.onChecked != null

                        // The tag holds the row id last shown; the same row animates the switch,
                        // while a reused view snaps to the new state.
                        if (configuration.id == icon.tag) {
                            icon.isChecked = option.isChecked
                        } else {
                            icon.setCheckedNoAnimation(option.isChecked)
                        }
                        icon.tag = configuration.id

                        ViewUtils.setOnClick(icon, option.onSelected)
                    }
                    else -> {
                        // Trailing options other than Icon and Switch leave the option container
                        // empty.
                        trailingView.optionView.clear()
                    }
                }
                trailingView.label1.applyLabel(trailing.label)
                trailingView.label2.applyLabel(trailing.label2)
                trailingView.label3.applyLabel(trailing.label3)
                trailingView.configuration = trailing
            }

            if (trailingView.label1.isEnabled != editable) {
                trailingView.label1.isEnabled = editable
                trailingView.label2.isEnabled = editable
                trailingView.label3.isEnabled = editable
            }
        }

        // With trailing shown, leading drops its right padding because trailing's middleSpace
        // start padding provides the gap; without trailing, leading takes the outer keyline
        // itself.
        if (trailing != null) {
            trailingView.rootView.visibility = View.VISIBLE
            leadingView.rootView.setPadding(
                leadingView.rootView.paddingLeft,
                leadingView.rootView.paddingTop,
                0,
                leadingView.rootView.paddingBottom
            )
        } else {
            trailingView.rootView.visibility = View.GONE
            leadingView.rootView.setPadding(
                leadingView.rootView.paddingLeft,
                leadingView.rootView.paddingTop,
                horizontalPadding,
                leadingView.rootView.paddingBottom
            )
        }

        var rootClick: (() -> Unit)? = null
        var leadingClick: (() -> Unit)? = null
        var trailingClick: (() -> Unit)? = null

        // Separate click targets exist only when both sides have onSelected; otherwise the whole
        // row takes whichever handler exists, leading first, and the sections become
        // non-clickable.
        if (leading.onSelected != null && trailing?.onSelected != null) {
            leadingClick = leading.onSelected
            trailingClick = trailing.onSelected
        } else {
            rootClick = leading.onSelected ?: trailing?.onSelected
        }

        setClickListener(this@RowView, rootClick, rootBackgroundDrawable)
        setClickListener(leadingView.rootView, leadingClick, leadingBackgroundDrawable)
        setClickListener(trailingView.rootView, trailingClick, trailingBackgroundDrawable)

        // A missing trailing part counts as empty, so a row with only primary labels is treated as
        // single-line.
        val isSingleLineComponent =
            isEmpty(configuration.leading.label2)
                    && isEmpty(configuration.leading.label3)
                    && isEmpty(configuration.trailing?.label2)
                    && isEmpty(configuration.trailing?.label3)

        if (isSingleLineComponent) {
            val titleHeight = leadingView.lineHeight()
            val trailingSectionHeight = if (trailingView.rootView.visibility == View.VISIBLE) {
                // View height is the laid-out size, so an option view that has not been laid out
                // yet adds 0 here.
                val oneLineHeight = max(
                    trailingView.label1.lineHeight,
                    trailingView.optionView.height
                )
                oneLineHeight
            } else {
                0
            }
            val targetBarHeight = max(titleHeight, trailingSectionHeight)
            leadingView.matchLineHeight(targetBarHeight)
            trailingView.matchLineHeight(targetBarHeight)
        } else {
            // Aligns the option with the first line when it has a laid-out height within 4dp of
            // label1's line height; for example, at density 2 the limit is 8px, so a 48px icon
            // against a 44px line aligns.
            val needIconAlignment = leadingView.optionView.height
                .takeIf { it != 0 }
                ?.let { iconHeight ->
                    abs(iconHeight - leadingView.label1.lineHeight) <
                        (4 * leadingView.context.resources.displayMetrics.density).roundToInt()
                } ?: false

            if (needIconAlignment) {
                val targetBarHeight = leadingView.lineHeight()
                leadingView.matchLineHeight(targetBarHeight)
                trailingView.matchLineHeight(targetBarHeight)
            } else {
                // Otherwise any earlier line-height matching is undone and label1's top padding is
                // reset to 0.
                leadingView.optionView.setLineHeight(null)
                leadingView.label1.apply { if (paddingTop != 0) setPadding(paddingLeft, 0, paddingRight, paddingBottom) }

                trailingView.optionView.setLineHeight(null)
                trailingView.label1.apply { if (paddingTop != 0) setPadding(paddingLeft, 0, paddingRight, paddingBottom) }
            }
        }
        // Stored last so the early-return check and the accessibility delegates see the fully
        // applied row.
        this.configuration = configuration
    }
}
