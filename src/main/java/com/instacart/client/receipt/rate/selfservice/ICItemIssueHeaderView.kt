/*
 * Shows an issue header row: a coloured circle behind an icon, a text label, an optional tappable
 * action, and a thin underline along the bottom edge. bind fills the views from an
 * ICItemIssueHeader. The underline passes through lineDrawHelper in three steps. onFinishInflate
 * sets its colour, its 1dp width and the keyline margin. onLayout rebuilds the line's geometry
 * after each layout, and onDraw paints it.
 */
package com.instacart.client.receipt.rate.selfservice

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.instacart.client.core.bindView
import com.instacart.client.core.views.ICLineDrawHelper
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.starmarket.R
import com.instacart.library.util.ILDisplayUtils
import com.instacart.library.views.shapes.ILColorCircle

class ICItemIssueHeaderView : ConstraintLayout {
    private val iconView by bindView<ImageView>(R.id.ic__rate_image_icon)
    private val labelView by bindView<TextView>(R.id.ic__rate_text_label)
    private val actionView by bindView<TextView>(R.id.ic__item_issue_header_action)

    private var leftMargin = 0f
    private var rightMargin = 0f

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // ViewGroups skip onDraw by default, so without this the underline would never be painted.
        setWillNotDraw(false)
    }

    private val lineDrawHelper = ICLineDrawHelper(5)

    fun bind(header: ICItemIssueHeader) {
        val context = context
        val color = ContextCompat.getColor(context, header.colorResId)
        iconView.background = ShapeDrawable(ILColorCircle(color))
        iconView.setImageResource(header.icon)
        labelView.setText(header.textResId)

        val action = header.action
        // Visibility is reset on every bind, but text and click listener are only replaced when an
        // action exists, so a hidden action keeps whatever it was last given.
        actionView.visibility = if (action != null) View.VISIBLE else View.GONE
        action?.let {
            actionView.setText(it.text)
            actionView.setOnClickListener(it.onSelected)
        }
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        lineDrawHelper.draw(canvas)
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()
        // Both ends of the line are inset by the same keyline dimension.
        leftMargin = resources.getDimensionPixelSize(R.dimen.il__displays_keyline_1).toFloat()
        rightMargin = leftMargin
        lineDrawHelper.setColorResId(context, R.color.ic__rate_bg_issueheaderunderline)
        lineDrawHelper.setWidth(ILDisplayUtils.dpToPx(1))
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Clearing first keeps repeated layout passes from stacking extra lines in the helper.
        lineDrawHelper.clean()
        val width = lineDrawHelper.paint.strokeWidth.toInt()
        val startX = left + leftMargin
        // Raises the line by its stroke width so it stays inside the view, e.g. height 48px with a
        // 1px stroke puts it at y = 47.
        val startY = (bottom - top).toFloat() - width
        val stopX = right - rightMargin
        val stopY = startY
        lineDrawHelper.addLine(startX, startY, stopX, stopY)
    }
}
