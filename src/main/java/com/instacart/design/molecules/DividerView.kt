/*
 * DividerView draws a divider line as its background: a ColorDrawable in the line color, wrapped
 * in an InsetDrawable whose insets are the four spacing values, so the colored band is what the
 * insets leave uncovered. Style presets bundle six values: line height, line color and four
 * spacings. Each constructor copies the default preset into the fields, then init reads XML
 * attributes. All later changes pass through updateStyle, which rebuilds the background and
 * minimum height only when a value differs or force is set.
 */
package com.instacart.design.molecules

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.util.AttributeSet
import android.view.View
import com.instacart.client.starmarket.R
import com.instacart.design.R as DesignR
import com.instacart.design.atoms.Color
import com.instacart.design.atoms.Dimension
import com.instacart.design.atoms.ResourceColor

class DividerView : View {

    /**
     * These lateinit fields hold the values currently applied. Each constructor assigns them
     * before init, because updateStyle's default arguments read them; unassigned fields would
     * throw when the style setter runs.
     */
    private lateinit var topSpace: Dimension
    private lateinit var bottomSpace: Dimension
    private lateinit var leftSpace: Dimension
    private lateinit var rightSpace: Dimension
    private lateinit var lineHeight: Dimension
    private lateinit var lineColor: Color

    /**
     * Each preset fixes all six values. Spacing mixes Dp, Pixel and Resource dimensions, which are
     * resolved against this view through value(this) only when the background is built.
     */
    sealed class Style(
        val lineHeight: Dimension,
        val lineColor: Color,
        val leftSpace: Dimension,
        val rightSpace: Dimension,
        val topSpace: Dimension,
        val bottomSpace: Dimension
    ) {
        object ClassicDefault : Style(
            lineHeight = Dimension.Dp(1),
            lineColor = ResourceColor(R.color.ds_system_grayscale_20),
            leftSpace = Dimension.Pixel(0),
            rightSpace = Dimension.Pixel(0),
            topSpace = Dimension.Resource(R.dimen.ds_space_12pt),
            bottomSpace = Dimension.Resource(R.dimen.ds_space_12pt)
        )

        object ClassicSubsection : Style(
            lineHeight = Dimension.Dp(1),
            lineColor = ResourceColor(R.color.ds_system_grayscale_20),
            leftSpace = Dimension.Resource(R.dimen.ds_keyline_1),
            rightSpace = Dimension.Resource(R.dimen.ds_keyline_1),
            topSpace = Dimension.Resource(R.dimen.ds_space_12pt),
            bottomSpace = Dimension.Resource(R.dimen.ds_space_12pt)
        )

        object VisionDefault : Style(
            lineHeight = Dimension.Dp(1),
            lineColor = ResourceColor(R.color.ds_system_grayscale_20),
            leftSpace = Dimension.Pixel(0),
            rightSpace = Dimension.Pixel(0),
            topSpace = Dimension.Resource(R.dimen.ds_space_8pt),
            bottomSpace = Dimension.Resource(R.dimen.ds_space_8pt)
        )

        object VisionSubsection : Style(
            lineHeight = Dimension.Dp(1),
            lineColor = ResourceColor(R.color.ds_system_grayscale_20),
            leftSpace = Dimension.Resource(R.dimen.ds_keyline_1),
            rightSpace = Dimension.Resource(R.dimen.ds_keyline_1),
            topSpace = Dimension.Resource(R.dimen.ds_space_8pt),
            bottomSpace = Dimension.Resource(R.dimen.ds_space_8pt)
        )

        object VisionSmall : Style(
            lineHeight = Dimension.Dp(1),
            lineColor = ResourceColor(R.color.ds_system_grayscale_20),
            leftSpace = Dimension.Pixel(0),
            rightSpace = Dimension.Pixel(0),
            topSpace = Dimension.Resource(R.dimen.ds_space_4pt),
            bottomSpace = Dimension.Resource(R.dimen.ds_space_4pt)
        )

        /**
         * VisionModule is the only preset with an 8dp line, and it uses the lighter grayscale_10
         * color.
         */
        object VisionModule : Style(
            lineHeight = Dimension.Dp(8),
            lineColor = ResourceColor(R.color.ds_system_grayscale_10),
            leftSpace = Dimension.Pixel(0),
            rightSpace = Dimension.Pixel(0),
            topSpace = Dimension.Resource(R.dimen.ds_space_4pt),
            bottomSpace = Dimension.Resource(R.dimen.ds_space_4pt)
        )

        /**
         * The transparent color reserves 8pt + 1dp + 8pt of height without showing a visible line.
         */
        object VisionNegativeSpace : Style(
            lineHeight = Dimension.Dp(1),
            lineColor = ResourceColor(R.color.ds_transparent),
            leftSpace = Dimension.Pixel(0),
            rightSpace = Dimension.Pixel(0),
            topSpace = Dimension.Resource(R.dimen.ds_space_8pt),
            bottomSpace = Dimension.Resource(R.dimen.ds_space_8pt)
        )
    }

    /**
     * Seeding from DEFAULT_STYLE here, and again in the second constructor, ensures every field is
     * set before init calls the style setter.
     */
    constructor(context: Context) : super(context) {
        val style = DEFAULT_STYLE
        topSpace = style.topSpace
        bottomSpace = style.bottomSpace
        leftSpace = style.leftSpace
        rightSpace = style.rightSpace
        lineHeight = style.lineHeight
        lineColor = style.lineColor
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val style = DEFAULT_STYLE
        topSpace = style.topSpace
        bottomSpace = style.bottomSpace
        leftSpace = style.leftSpace
        rightSpace = style.rightSpace
        lineHeight = style.lineHeight
        lineColor = style.lineColor
        init(context, attrs)
    }

    private fun updateStyle(
        leftSpace: Dimension = this.leftSpace,
        rightSpace: Dimension = this.rightSpace,
        topSpace: Dimension = this.topSpace,
        bottomSpace: Dimension = this.bottomSpace,
        lineHeight: Dimension = this.lineHeight,
        lineColor: Color = this.lineColor,
        force: Boolean = false
    ) {
        // Comparison uses the equals of Dimension and Color. If every value matches the current
        // one and force is false, the background is left untouched.
        if (force ||
            leftSpace != this.leftSpace ||
            rightSpace != this.rightSpace ||
            topSpace != this.topSpace ||
            bottomSpace != this.bottomSpace ||
            lineHeight != this.lineHeight ||
            lineColor != this.lineColor) {
            this.leftSpace = leftSpace
            this.rightSpace = rightSpace
            this.topSpace = topSpace
            this.bottomSpace = bottomSpace
            this.lineHeight = lineHeight
            this.lineColor = lineColor
            val background = ColorDrawable(lineColor.value(this))
            val top = topSpace.value(this)
            val bottom = bottomSpace.value(this)
            val left = leftSpace.value(this)
            val right = rightSpace.value(this)
            // The insets are passed in left, top, right, bottom order. With top and bottom insets
            // of 24 px each and a 3 px line, only the middle 3 px strip shows the color.
            this.background = InsetDrawable(background, left, top, right, bottom)
            // The minimum height is the sum of both vertical spaces and the line height. For the
            // example above, it is 24 + 24 + 3 = 51 px.
            minimumHeight = top + bottom + lineHeight.value(this)
        }
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Load attributes; indices follow the DividerView styleable
        val typedArray = context.obtainStyledAttributes(
            attrs, DesignR.styleable.DividerView, 0, 0
        )
        // Attribute index 1 selects a preset by number. A missing attribute yields -1, so it and
        // any unknown number fall back to DEFAULT_STYLE.
        val style: Style = when (typedArray.getInt(1, -1)) {
            0 -> Style.ClassicDefault
            1 -> Style.ClassicSubsection
            2 -> Style.VisionDefault
            3 -> Style.VisionSubsection
            4 -> Style.VisionSmall
            5 -> Style.VisionModule
            6 -> Style.VisionNegativeSpace
            else -> DEFAULT_STYLE
        }
        // Assigning the style runs its setter, which applies the preset immediately. The fields
        // are then overwritten by the XML overrides below.
        this.style = style

        // An XML value at index 3 replaces the preset's top space; without one, the preset's
        // resolved pixels are used. Either way it is stored as Pixel, truncating the float, so
        // 12.7 becomes 12.
        topSpace = Dimension.Pixel(
            typedArray.getDimension(
                3,
                style.topSpace.value(this).toFloat()
            ).toInt()
        )
        bottomSpace = Dimension.Pixel(
            typedArray.getDimension(
                0,
                style.bottomSpace.value(this).toFloat()
            ).toInt()
        )
        // The boolean at index 2 overrides the preset's horizontal insets with the keyline
        // spacing. Otherwise the preset's own left and right spaces are kept.
        if (typedArray.getBoolean(2, false)) {
            leftSpace = SUBSECTION_HORIZONTAL_SPACE
            rightSpace = SUBSECTION_HORIZONTAL_SPACE
        } else {
            leftSpace = style.leftSpace
            rightSpace = style.rightSpace
        }
        lineHeight = style.lineHeight
        lineColor = style.lineColor
        // The TypedArray is recycled only after every attribute has been read.
        typedArray.recycle()

        // The fields were assigned directly above, so comparing them with themselves would find no
        // change. Force makes sure the background and minimum height reflect the XML values.
        updateStyle(force = true)
    }

    /**
     * Setting a style replaces all six values, discarding earlier setSubsection or
     * setVerticalSpace adjustments.
     */
    var style: Style = DEFAULT_STYLE
        set(style) {
            field = style
            updateStyle(
                leftSpace = style.leftSpace,
                rightSpace = style.rightSpace,
                topSpace = style.topSpace,
                bottomSpace = style.bottomSpace,
                lineHeight = style.lineHeight,
                lineColor = style.lineColor
            )
        }

    fun setSubsection(subsection: Boolean) {
        // Passing false sets both side insets to zero, even when the current style had keyline
        // insets.
        val space = if (subsection) SUBSECTION_HORIZONTAL_SPACE else Dimension.Pixel(0)
        updateStyle(leftSpace = space, rightSpace = space)
    }

    fun setVerticalSpace(space: Dimension?) {
        // A null argument leaves both the top and bottom spacing unchanged.
        setVerticalSpace(space, space)
    }

    fun setVerticalSpace(top: Dimension?, bottom: Dimension?) {
        // Each null side keeps its current value, so a call can change only the top or only the
        // bottom.
        updateStyle(
            topSpace = top ?: topSpace,
            bottomSpace = bottom ?: bottomSpace
        )
    }

    companion object {
        /**
         * This is the same keyline resource the Subsection presets use for their side insets.
         */
        private val SUBSECTION_HORIZONTAL_SPACE =
            Dimension.Resource(R.dimen.ds_keyline_1)

        private val DEFAULT_STYLE: Style = Style.ClassicDefault
    }
}
