/*
 * Applies a service-chooser module response to checkout state. The matching chooser row takes the
 * response and, when content is present, the new module. The tab subtitles are then rebuilt from
 * the module's service types by position.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.checkout.v3.modules.ICCheckoutServiceChooserModuleData
import com.instacart.client.checkout.v3.service.ICCheckoutServiceChooserState
import com.pelvora.lce.UCT

internal class ServiceChooserStateUpdate(
    private val response: UCT<ICCheckoutServiceChooserModuleData>,
    private val serviceChooserState: ICCheckoutServiceChooserState
) : (ICCheckoutState) -> ICCheckoutState {
    override fun invoke(state: ICCheckoutState): ICCheckoutState {
        val module = response.contentOrNull()
        val newState = state.copy(
            rows = state.rows.map { row ->
                if ((row as? ICCheckoutServiceChooserState)?.id == serviceChooserState.id) {
                    val chooser = row as ICCheckoutServiceChooserState
                    chooser.copy(
                        asyncState = chooser.asyncState.copy(state = response),
                        module = module ?: chooser.module
                    )
                } else {
                    row
                }
            }
        )

        // Null when the response has no content, which clears every tab subtitle even though the
        // row keeps its old module.
        val bottomTexts = module?.serviceTypes?.map { it.bottomText }
        // Tabs pair with service types by index: with three tabs and two service types, the third
        // tab's subtitle becomes null. A null tab model stays null.
        return newState.copy(
            serviceChooserTabsState = newState.serviceChooserTabsState.copy(
                model = newState.serviceChooserTabsState.model?.let {
                    // Every other tab field is copied unchanged; only the subtitle is replaced.
                    ICTabRenderModel(
                        renderModels = it.renderModels.mapIndexed { index, model ->
                            ICServiceChooserTabRenderModel(
                                text = model.text,
                                subTitle = bottomTexts?.getOrNull(index),
                                state = model.state,
                                onClick = model.onClick,
                                toastMessage = model.toastMessage,
                                tooltipText = model.tooltipText
                            )
                        }
                    )
                }
            )
        )
    }
}
