/*
 * Renders one account row from its render model. bind fills the action button, header, content and
 * status texts from the row data and sets the button's click callback. The background is a
 * ShapeDrawable around one border shape created with the view. onFinishInflate installs that
 * drawable, and later binds only change which borders the shape draws.
 */
package com.instacart.client.express.modules

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.instacart.client.core.ICContexts
import com.instacart.client.core.bindView
import com.instacart.client.core.span.ICSpan
import com.instacart.client.core.span.ICSpanStyle
import com.instacart.client.core.views.util.ICTextViews
import com.instacart.client.starmarket.R
import com.instacart.client.ui.delegates.ICBindableView
import com.instacart.client.ui.drawable.ICBorderShape

internal class ICAccountRowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0), ICBindableView<ICAccountRowRenderModel> {

    private val actionView: Button by bindView(R.id.ic__account_row_button_action)
    private val contentView: TextView by bindView(R.id.ic__account_row_text_content)
    private val headerView: TextView by bindView(R.id.ic__account_row_text_header)
    private val statusView: TextView by bindView(R.id.ic__account_row_text_status)

    /**
     * Kept as a field so bind can change its borders after onFinishInflate has wrapped it in the
     * background drawable.
     */
    private val borderShape = ICBorderShape(
        ICBorderShape.Border.TOP.value,
        ContextCompat.getColor(context, R.color.ic__express_countour_account),
        0
    )
    /**
     * Built once per view and shared by the content and status texts as the span for their
     * emphasized parts.
     */
    private val boldSpan = ICSpan(
        style = ICSpanStyle(
            typeface = ICContexts.getFontCompat(context, R.font.ds_bold)
        )
    )

    override fun bind(renderModel: ICAccountRowRenderModel) {
        val data = renderModel

        ICTextViews.showText(actionView, data.data.cta)
        ICTextViews.showText(headerView, data.data.header?.string)
        contentView.showTextObject(data.data.content, emphasizeSpan = boldSpan)
        statusView.showTextObject(data.data.status, emphasizeSpan = boldSpan)

        // Borders is a bit value: TOP's value draws the top edge and 0 draws none. The section
        // view passes false for the first row when no header is visible.
        borderShape.borders = if (data.isTopBorderShown) ICBorderShape.Border.TOP.value else 0

        // The listener is replaced on each bind, so a recycled row calls only its latest model's
        // onSelect, passing that model's action, which may be null.
        actionView.setOnClickListener {
            data.onSelect(data.data.action)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        background = ShapeDrawable(borderShape)
    }
}
