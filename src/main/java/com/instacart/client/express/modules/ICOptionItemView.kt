/*
 * Displays one option card: a header, an optional price block, an optional bullet list and an
 * optional call-to-action button. Spans are built once after inflation and reused on every bind.
 * Bind shows or hides each part by whether its data is null and wires the button to the item's
 * onSelected callback.
 */
package com.instacart.client.express.modules

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.instacart.client.core.bindView
import com.instacart.client.core.getFontCompat
import com.instacart.client.core.span.ICSpan
import com.instacart.client.core.span.ICSpanStyle
import com.instacart.client.starmarket.R
import com.instacart.client.ui.delegates.ICBindableView

class ICOptionItemView(
    context: Context, attrs: AttributeSet
) : FrameLayout(context, attrs), ICBindableView<ICOptionItemsRenderModel.ItemRenderModel> {
    private val button by bindView<Button>(R.id.ic__choice_cards_button)
    private val headerView  by bindView<TextView>(R.id.ic__choice_cards_text_header)
    private val currentPriceTextView by bindView<TextView>(R.id.ic__choice_cards_text_current_price)
    private val discountTextView by bindView<TextView>(R.id.ic__choice_cards_text_discount)
    private val regularPriceTextView by bindView<TextView>(R.id.ic__choice_cards_text_regular_price)
    private val descriptionView by bindView<View>(R.id.ic__choice_cards_view_descriptions)
    private val bulletListModuleView by bindView<ICBulletListView>(R.id.ic__module_view_bullet_list)
    /**
     * Both spans are set in onFinishInflate, so bind must not run before inflation finishes or
     * reading them throws.
     */
    lateinit var simpleBoldSpan: ICSpan
    lateinit var strikethroughSpan: ICSpan

    override fun onFinishInflate() {
        super.onFinishInflate()
        simpleBoldSpan = ICSpan(ICSpanStyle(typeface = context.getFontCompat(R.font.ds_bold)))
        strikethroughSpan = ICSpan(ICSpanStyle(strikethrough = true))
    }

    override fun bind(renderModel: ICOptionItemsRenderModel.ItemRenderModel) {
        // Destructuring is by position, so these names follow the component order of the item
        // data, not its property names.
        val (callToAction, description, headerText, listItemsModule) = renderModel.data
        headerView.showTextObject(
            value = headerText,
            semiEmphasizeSpan = simpleBoldSpan,
            emphasizeSpan = simpleBoldSpan,
            fullTextSpan = null
        )
        // The whole price block hides when there is no description, and its three text views then
        // keep whatever they showed before.
        descriptionView.visibility = if (description != null) View.VISIBLE else View.GONE
        description?.run {
            currentPriceTextView.showTextObject(
                value = currentPrice,
                semiEmphasizeSpan = simpleBoldSpan,
                emphasizeSpan = simpleBoldSpan,
                fullTextSpan = null
            )
            discountTextView.showTextObject(
                value = discount,
                semiEmphasizeSpan = simpleBoldSpan,
                emphasizeSpan = simpleBoldSpan,
                fullTextSpan = null
            )
            regularPriceTextView.showTextObject(
                value = regularPrice,
                semiEmphasizeSpan = simpleBoldSpan,
                emphasizeSpan = simpleBoldSpan,
                fullTextSpan = strikethroughSpan
            )
        }
        // The list view is bound even with a null module, and its visibility is then set from the
        // same null check.
        bulletListModuleView.bind(listItemsModule)
        bulletListModuleView.visibility = if (listItemsModule != null) View.VISIBLE else View.GONE
        val action = callToAction?.action
        button.visibility = if (action != null) View.VISIBLE else View.GONE
        // Clearing the listener matters when the view is bound again: a button hidden for lack of
        // an action would otherwise keep the previous item's click handler.
        if (action == null) {
            button.setOnClickListener(null)
        } else {
            button.text = callToAction?.text
            button.setOnClickListener { renderModel.onSelected(action) }
        }
    }
}
