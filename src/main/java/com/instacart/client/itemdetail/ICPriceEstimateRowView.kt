/*
 * Custom ViewGroup that shows an icon with a title, an estimate and an optional disclaimer stacked
 * to its right. bind copies an ICPriceEstimateModel into the child views and tints the icon with
 * the app's primary action color. onMeasure measures the icon first, then each text view in the
 * width left beside it, and sums their heights with fixed spacing. onLayout then places the views
 * from the same measured sizes. The disclaimer counts toward the measured size only while it is
 * not GONE.
 */
package com.instacart.client.itemdetail

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.content.res.ColorStateList
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.core.bindView
import com.instacart.client.starmarket.R
import com.instacart.library.util.ILDisplayUtils
import kotlin.math.max

/**
 * <pre>
 * ---------------------------------
 * | [icon]  [title]               |
 * |         [estimate]            |
 * |         [disclaimer]          |
 * ---------------------------------
 * </pre>
 */
@SuppressLint("CustomViewStyleable")
class ICPriceEstimateRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ViewGroup(context, attrs) {

    private val iconView: ImageView by bindView(R.id.ic__price_estimate_icon)
    private val titleView: TextView by bindView(R.id.ic__price_estimate_text_title)
    private val estimateView: TextView by bindView(R.id.ic__price_estimate_text_estimate)
    val disclaimerView: TextView by bindView(R.id.ic__price_estimate_text_disclaimer)

    /**
     * Pixel gaps derived from dp: spaceFromIcon is the horizontal gap between icon and text;
     * spaceBetweenText is the vertical gap between text rows.
     */
    private val spaceFromIcon = ILDisplayUtils.dpToPx(8)
    private val spaceBetweenText = ILDisplayUtils.dpToPx(4)

    fun bind(model: ICPriceEstimateModel) {
        iconView.setImageResource(model.icon)
        // The tint is reapplied on every bind from the current styling config.
        iconView.imageTintList = ColorStateList.valueOf(ICAppStylingConfigProvider.getStyle(context).primaryActionColor)
        titleView.text = model.title
        estimateView.text = model.estimate
        disclaimerView.text = model.disclaimer
    }

    /**
     * Both overrides return MarginLayoutParams, which the cast in measureChildWithMargins relies
     * on.
     */
    override fun generateLayoutParams(attrs: AttributeSet): MarginLayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun generateDefaultLayoutParams(): MarginLayoutParams {
        return MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    override fun measureChildWithMargins(
        child: View,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ) {
        // Unlike the ViewGroup default, the parent's padding is not added here. Callers pass any
        // padding through widthUsed and heightUsed.
        val lp: MarginLayoutParams = child.layoutParams as MarginLayoutParams
        val childWidthMeasureSpec: Int = getChildMeasureSpec(
            parentWidthMeasureSpec,
            widthUsed + lp.leftMargin + lp.rightMargin, lp.width
        )
        val childHeightMeasureSpec: Int = getChildMeasureSpec(
            parentHeightMeasureSpec,
            heightUsed + lp.topMargin + lp.bottomMargin, lp.height
        )
        child.measure(childWidthMeasureSpec, childHeightMeasureSpec)
    }

    /**
     * Children are placed at their measured sizes, and margins are not applied. The icon sits at
     * the top-left padding corner, and all three text views share the title's left edge.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var cl = paddingLeft
        var ct = paddingTop
        val il = cl
        val it = ct
        val ir = il + iconView.measuredWidth
        val ib = it + iconView.measuredHeight
        iconView.layout(il, it, ir, ib)

        // Centers the title on the icon vertically; for example, a 48 px icon and a 20 px title
        // move the title down (48 - 20) / 2 = 14 px.
        ct += (iconView.measuredHeight - titleView.measuredHeight) / 2
        cl += iconView.measuredWidth + spaceFromIcon
        val tl = cl
        val tt = ct
        val tr = tl + titleView.measuredWidth
        val tb = tt + titleView.measuredHeight
        titleView.layout(tl, tt, tr, tb)

        // The estimate and disclaimer each start one spaceBetweenText below the bottom of the view
        // above.
        ct = tb + spaceBetweenText
        val el = tl
        val et = ct
        val er = tl + estimateView.measuredWidth
        val eb = et + estimateView.measuredHeight
        estimateView.layout(el, et, er, eb)

        ct = eb + spaceBetweenText
        val dl = tl
        val dt = ct
        val dr = tl + disclaimerView.measuredWidth
        val db = dt + disclaimerView.measuredHeight
        disclaimerView.layout(dl, dt, dr, db)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildWithMargins(iconView, widthMeasureSpec, 0, heightMeasureSpec, 0)
        // Counts both paddings and spaceFromIcon, so text is measured as wide as onLayout
        // leaves it.
        val usedWidth = paddingLeft + iconView.measuredWidth + spaceFromIcon + paddingRight
        // Icon height plus top padding; the text column's height is measured from the larger of
        // this and the title height.
        val usedHeight = paddingTop + iconView.measuredHeight

        measureChildWithMargins(titleView, widthMeasureSpec, usedWidth, heightMeasureSpec, 0)
        val titleWidthUsed = titleView.measuredWidth
        val titleHeightUsed = titleView.measuredHeight

        measureChildWithMargins(
            estimateView,
            widthMeasureSpec,
            usedWidth,
            heightMeasureSpec,
            max(usedHeight, titleHeightUsed) + spaceBetweenText
        )

        // The text column is as wide as its widest line. estimateHeightUsed already includes the
        // gap after the estimate.
        var estimateWidthUsed = max(titleWidthUsed, estimateView.measuredWidth)
        var estimateHeightUsed = estimateView.measuredHeight
        estimateHeightUsed += spaceBetweenText

        // A GONE disclaimer is not measured and adds no width or height.
        if (disclaimerView.visibility != GONE) {
            measureChildWithMargins(
                disclaimerView,
                widthMeasureSpec,
                usedWidth,
                heightMeasureSpec,
                max(usedHeight, titleHeightUsed) + spaceBetweenText + estimateHeightUsed
            )
            estimateWidthUsed = max(estimateWidthUsed, disclaimerView.measuredWidth)
            estimateHeightUsed += disclaimerView.measuredHeight + spaceBetweenText
        }
        val widthSize = usedWidth + estimateWidthUsed
        // Example: paddingTop 8 and icon 24 give 32; with a 20 px title, a gap of 4 and an 18 px
        // estimate (22 with its gap), no disclaimer and paddingBottom 8, the height is 32 + 4 + 22
        // + 8 = 66. resolveSize then fits both sizes to the parent's specs.
        val heightSize = max(usedHeight, titleHeightUsed) + spaceBetweenText + estimateHeightUsed + paddingBottom
        setMeasuredDimension(resolveSize(widthSize, widthMeasureSpec), resolveSize(heightSize, heightMeasureSpec))
    }
}
