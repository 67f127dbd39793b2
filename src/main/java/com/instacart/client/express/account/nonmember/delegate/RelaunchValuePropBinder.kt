/*
 * Fills a value-prop row by casting the model and binding to their expected types. It then loads
 * the icon from its URL and sets the formatted title text.
 */
package com.instacart.client.express.account.nonmember.delegate

import androidx.viewbinding.ViewBinding
import com.instacart.client.api.express.modules.ICNonMemberAccountLandingData
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.core.views.util.toCoilNonItemImage
import com.instacart.client.express.databinding.IcExpressAccountTrialRelaunchValuePropBinding

internal class RelaunchValuePropBinder(private val binding: ViewBinding) : (Any?) -> Unit {
    override fun invoke(model: Any?) {
        // A null model or one of another type throws here, before any view is changed.
        val prop = model as ICNonMemberAccountLandingData.ValueProp
        // After this cast, Kotlin smart-casts binding, so icon and title can be reached directly.
        binding as IcExpressAccountTrialRelaunchValuePropBinding

        binding.icon.apply {
            ICImageModel(prop.iconUrl).toCoilNonItemImage().apply(
                binding.icon
            )
        }

        binding.title.setFormattedText(prop.text)
    }
}
