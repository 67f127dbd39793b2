/*
 * Fills the trial landing header from a render model: the image loads with its alt text as content
 * description, the title is set, and the subtitle shows only when it is not empty. Both text views
 * use link movement so clickable spans in the formatted text respond to taps.
 */
package com.instacart.client.express.modules.triallanding

import android.text.method.LinkMovementMethod
import androidx.core.view.isVisible
import coil.load
import com.instacart.client.images.load
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.express.databinding.IcAccountTrialLandingHeaderBinding

class ICTrialLandingHeaderBinder(
    private val binding: IcAccountTrialLandingHeaderBinding
) : (ICTrialLandingHeaderRenderModel) -> Unit {
    override fun invoke(model: ICTrialLandingHeaderRenderModel): Unit = with(binding) {
        landingImage.contentDescription = model.image.alt
        landingImage.load(model.image)
        title.setFormattedText(model.title)
        title.movementMethod = LinkMovementMethod.getInstance()

        // The subtitle text is still set while hidden, so the view never keeps text from an
        // earlier model.
        subtitle.isVisible = model.subtitle != ICFormattedText.EMPTY
        subtitle.movementMethod = LinkMovementMethod.getInstance()
        subtitle.setFormattedText(model.subtitle)
    }
}
