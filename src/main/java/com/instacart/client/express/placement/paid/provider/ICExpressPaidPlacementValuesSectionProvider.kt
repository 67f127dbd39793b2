/*
 * Builds a two-item section for the paid placement's value-props module: the primary image,
 * followed by one grouped value-propositions model. It reuses the image and value-proposition
 * delegates of the first-step provider but takes no constructor dependencies and wires no click
 * handlers or view decorators.
 */
package com.instacart.client.express.placement.paid.provider

import com.instacart.client.api.express.ICExpressPaidPlacementValueProps
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.express.placement.paid.delegate.ICExpressPaidPlacementImageDelegate
import com.instacart.client.express.placement.paid.delegate.ICExpressPaidPlacementValuePropositionDelegate
import com.instacart.client.express.placement.paid.delegate.ICExpressPaidPlacementValuePropositionsDelegate
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider

internal class ICExpressPaidPlacementValuesSectionProvider : ICModuleSectionProvider<ICExpressPaidPlacementValueProps> {
    override fun createType(module: ICComputedModule<ICExpressPaidPlacementValueProps>): ICModuleSection {
        val data = module.data

        return ICModuleSection.fromList(
            mutableListOf<Any>().apply {
                add(
                    ICExpressPaidPlacementImageDelegate.RenderModel(
                        data.primaryImage.url.orEmpty(),
                        data.primaryImage
                    )
                )
                add(
                    ICExpressPaidPlacementValuePropositionsDelegate.RenderModel(
                        data.valuePropositions.map {
                            ICExpressPaidPlacementValuePropositionDelegate.RenderModel(
                                id = it.toString(),
                                text = it
                            )
                        }
                    )
                )
            }
        )
    }
}
