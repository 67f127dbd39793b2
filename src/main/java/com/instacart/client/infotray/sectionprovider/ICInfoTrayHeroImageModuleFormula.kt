/*
 * Renders a delivery handoff hero image module as info tray rows. It builds the hero image row
 * with its image, title, plain body and formatted body, followed by an 8dp transparent spacer. A
 * 16dp transparent spacer goes before them when the caller asks for header space. The output is a
 * list of two or three render models in display order.
 */
package com.instacart.client.infotray.sectionprovider

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.deliveryhandoff.ICDeliveryHandoffHeroImageInfoTrayData
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.infotray.delegate.ICInfoTrayHeroImageRowDelegate
import com.instacart.client.modules.sections.ICModuleFormula
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot

class ICInfoTrayHeroImageModuleFormula : ICModuleFormula.CustomStateless<ICDeliveryHandoffHeroImageInfoTrayData, ICInfoTrayHeroImageModuleFormula.Input>() {
    data class Input(
        val addHeaderSpace: Boolean,
        val onClickAction: (ICAction) -> Unit,
    )

    override fun Snapshot<ICModuleFormula.CustomModuleInput<ICDeliveryHandoffHeroImageInfoTrayData, Input>, Unit>.evaluate(): Evaluation<List<Any>> {
        val snapshot = this
        val data = snapshot.input.module.data

        val items = buildList<Any> {
            // When addHeaderSpace is true the list has three items with the top spacer first;
            // otherwise it has only two, starting with the hero row.
            if (snapshot.input.input.addHeaderSpace) {
                add(
                    ICSpaceAdapterDelegate.RenderModel(
                        id = "top space ${snapshot.input.module.id}",
                        height = Dimension.Dp(16),
                        color = R.color.ic__transparent,
                    )
                )
            }

            add(
                ICInfoTrayHeroImageRowDelegate.RenderModel(
                    image = data.image,
                    title = data.title,
                    body = data.body,
                    formattedBody = data.formattedBody,
                )
            )

            add(
                ICSpaceAdapterDelegate.RenderModel(
                    id = "bottom space ${snapshot.input.module.id}",
                    height = Dimension.Dp(8),
                    color = R.color.ic__transparent,
                )
            )
        }

        return Evaluation(
            output = items,
        )
    }
}
