/*
 * Shows a message and a call-to-action button on a bottom-bordered backdrop background. It also
 * forwards the button's action to the model when the button is tapped. bind treats the model's
 * data as ICExpressFooterButtonData and casts it on each access.
 */
package com.instacart.client.express.modules

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.instacart.client.api.express.modules.ICExpressFooterButtonData
import com.instacart.client.core.bindView
import com.instacart.client.core.views.util.ICTextViews
import com.instacart.client.starmarket.R
import com.instacart.client.ui.delegates.ICBindableView
import com.instacart.client.ui.drawable.ICBorderShape

/**
 * Although the model type allows any data, bind throws ClassCastException unless the data is
 * ICExpressFooterButtonData.
 */
class ICExpressFooterButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), ICBindableView<ICExpressSelectableRenderModel<*>> {
    val button by bindView<Button>(R.id.ic__express_benefit_footer_item_button)
    val text by bindView<TextView>(R.id.ic__express_benefit_footer_item_text)

    override fun onFinishInflate() {
        super.onFinishInflate()

        background = ShapeDrawable(
            ICBorderShape(
                ICBorderShape.Border.BOTTOM,
                ContextCompat.getColor(context, R.color.ic__express_countour_account),
                ContextCompat.getColor(context, R.color.ic__backdrop)
            )
        )
    }

    override fun bind(model: ICExpressSelectableRenderModel<*>) {
        ICTextViews.showText(text, (model.data as ICExpressFooterButtonData).message)
        button.text = (model.data as ICExpressFooterButtonData).cta
        // The data is cast again when the click happens. A null action makes the click do nothing,
        // and a non-null action is passed to model.onSelect.
        button.setOnClickListener {
            (model.data as ICExpressFooterButtonData).action?.let(model.onSelect)
        }
    }
}
