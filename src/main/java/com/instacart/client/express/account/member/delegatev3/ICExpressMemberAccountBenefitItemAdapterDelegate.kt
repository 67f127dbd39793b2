/*
 * Creates the list delegate that renders ICExpressValueProp items as a benefit row with an icon, a
 * title and a subtitle. The builder is keyed on that class. Its build lambda inflates one binding
 * per view instance, and the bind lambda fills the row from each item.
 */
package com.instacart.client.express.account.member.delegatev3

import android.text.method.LinkMovementMethod
import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.api.express.account.ICExpressValueProp
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.core.views.util.toCoilNonItemImage
import com.instacart.client.express.databinding.IcExpressMemberAccountBenefitItemBinding

fun ICExpressMemberAccountBenefitItemAdapterDelegate(): ICItemDelegate<ICExpressValueProp> {
    val builder = ICAdapterDelegate.builder(ICExpressValueProp::class.java, null)
    builder.differ = null
    builder.spanCount = null
    builder.shouldCountForAccessibility = null
    return builder.build { arguments ->
        val binding = IcExpressMemberAccountBenefitItemBinding.inflate(arguments.inflater, arguments.parent, false)
        ICViewInstance(binding.root, null, bind = { item: ICExpressValueProp ->
            ICImageModel(item.iconUrl).toCoilNonItemImage().apply(binding.benefitIcon)
            binding.title.setFormattedText(item.text)
            binding.subtitle.setFormattedText(item.subText)
            binding.subtitle.movementMethod = LinkMovementMethod.getInstance()
        })
    }
}
