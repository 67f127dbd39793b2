/*
 * Adapter delegate for the replacements explanation header. It matches
 * ICOrderSuccessReplacementHeaderRenderModel items and inflates the header layout into a view
 * holder. On bind it loads the header image, sets the title and subtitle, and wires the question
 * mark to the model's callback.
 */
package com.instacart.client.ordersuccess.replacementsV3.delegates

import android.view.ViewGroup
import com.instacart.client.core.inflate
import com.instacart.client.core.isAppInDarkMode
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.starmarket.R
import com.instacart.library.network.images.loadImageUrl
import com.instacart.library.network.images.roundCornersAsPercent

internal class ICOrderSuccessReplacementsExplanationHeaderDelegate : ICAdapterDelegate<ICReplacementExplanationHeaderViewHolder, ICOrderSuccessReplacementHeaderRenderModel>() {

    override fun isForObject(item: Any): Boolean {
        return item is ICOrderSuccessReplacementHeaderRenderModel
    }

    override fun onBind(holder: ICReplacementExplanationHeaderViewHolder, model: ICOrderSuccessReplacementHeaderRenderModel, position: Int) {
        holder.apply {
            // As in the education row, the image gets roundCornersAsPercent(0.1f) only when the
            // image view's context is in dark mode; otherwise the request passes through
            // unchanged.
            image.loadImageUrl(model.data.image, transform = {
                if (image.context.isAppInDarkMode) {
                    it.apply {
                        roundCornersAsPercent(0.1f)
                    }
                } else {
                    it
                }
            })
            title.text = model.data.title
            subtitle.text = model.data.subtitle
            // The listener is set again on every bind, so a recycled holder calls the callback of
            // the model it currently shows, not that of an earlier one.
            questionMark.setOnClickListener(model.onQuestionMarkClicked)
        }
    }

    override fun onCreate(parent: ViewGroup): ICReplacementExplanationHeaderViewHolder {
        return ICReplacementExplanationHeaderViewHolder(parent.inflate(R.layout.ic__order_success_replacement_row_replacement_header_explanation))
    }
}
