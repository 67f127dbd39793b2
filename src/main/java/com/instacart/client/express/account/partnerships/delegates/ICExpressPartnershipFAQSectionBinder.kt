/*
 * Renders an FAQ section model into the inflated layout: it sets the header text, hides the header
 * when there are no questions, and gives the nested recycler one flat list of dividers, FAQ
 * entries and an optional trailing action. The cast fails at runtime unless the view instance
 * factory has already installed an ICSimpleDelegatingAdapter with delegates for these item types.
 */
package com.instacart.client.express.account.partnerships.delegates

import androidx.core.view.isGone
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.express.account.partnerships.rendermodels.ICExpressPartnershipFAQSectionRenderModel
import com.instacart.client.express.databinding.IcExpressPartnershipLandingPageFaqSectionBinding
import com.instacart.design.delegates.ICDividerRenderModel

class ICExpressPartnershipFAQSectionBinder(
    private val binding: IcExpressPartnershipLandingPageFaqSectionBinding,
    private val factory: ICExpressPartnershipFAQSectionDelegateFactory
) : (ICExpressPartnershipFAQSectionRenderModel) -> Unit {
    override fun invoke(model: ICExpressPartnershipFAQSectionRenderModel) {
        binding.faqHeader.text = model.data.title
        binding.faqHeader.isGone = model.data.faqList.isEmpty()

        val faqs = model.data.faqList
        val faqAction = model.externalFaq
        (binding.faqRecycler.adapter as ICSimpleDelegatingAdapter).applyChanges(
            buildList {
                if (faqs.isNotEmpty()) {
                    add(ICDividerRenderModel.Section("recycler divider"))
                    faqs.forEach {
                        add(it)
                        // Each divider label includes the question text. For example, two FAQs
                        // yield divider, FAQ, divider, FAQ, divider, followed by the action if one
                        // is present.
                        add(ICDividerRenderModel.Section("faq divider: ${it.question}"))
                    }
                }
                if (faqAction != null) {
                    add(faqAction)
                }
            }
        )
    }
}
