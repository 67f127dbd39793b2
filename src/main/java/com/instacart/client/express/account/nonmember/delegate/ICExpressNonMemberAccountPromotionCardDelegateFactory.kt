/*
 * Builds a list delegate that inflates a promotion card and fills it from a RenderModel. It picks
 * the light or dark artwork by the app's current mode, shows the title and subtitle as formatted
 * text and the call-to-action as plain text, and sends taps anywhere on the card to the model's
 * callback.
 */
package com.instacart.client.express.account.nonmember.delegate

import com.instacart.client.images.load
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.ICContexts
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.fromBinding
import com.instacart.client.core.toCharSequence
import com.instacart.client.core.toPlainText
import com.instacart.client.express.databinding.IcExpressNonmemberAccountPromotionCardBinding
import com.instacart.client.models.ICIdentifiable
import com.instacart.design.view.setOnClick

class ICExpressNonMemberAccountPromotionCardDelegateFactory {

    fun createDelegate() = ICAdapterDelegate.fromBinding<RenderModel, IcExpressNonmemberAccountPromotionCardBinding>(IcExpressNonmemberAccountPromotionCardBinding::inflate) {
        bind { model: RenderModel ->
            // The dark variant of the artwork is used while the app is in dark mode
            val imageModel = if (ICContexts.isAppInDarkMode(root.context)) model.imageDarkMode else model.image

            // The description is read from the same image model chosen above, so the accessibility
            // text always matches the artwork shown.
            image.contentDescription = imageModel.alt
            image.load(imageModel)

            title.text = model.title.toCharSequence(root.context)
            subtitle.text = model.subtitle.toCharSequence(root.context)
            // Unlike the title and subtitle, the call-to-action is flattened to plain text, so any
            // styling in it is dropped.
            cta.text = model.cta.toPlainText()

            // The listener is set on the whole card, not on the call-to-action view, and is set
            // again on every bind so a recycled view calls the current model's callback.
            cardview.setOnClick { model.ctaOnClick() }
        }
    }

    data class RenderModel(
        override val id: String,
        val image: ICImageModel,
        val imageDarkMode: ICImageModel,
        val title: ICFormattedText,
        val subtitle: ICFormattedText,
        val cta: ICFormattedText,
        val ctaOnClick: () -> Unit,
    ) : ICIdentifiable
}
