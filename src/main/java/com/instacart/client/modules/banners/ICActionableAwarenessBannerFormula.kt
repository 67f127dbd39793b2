/*
 * Turns one computed actionable-awareness banner module into a two-item render list: a banner
 * render model followed by a one-pixel divider. Each evaluation builds an action router from the
 * module input, and the banner's click callback passes the clicked action to that router. No state
 * is kept, so the output depends only on the input.
 */
package com.instacart.client.modules.banners

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.banners.ICActionableAwarenessBannerData
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.browse.storefront.ICActionableAwarenessBannerRenderModel
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICModuleActionRouterFactory
import com.instacart.client.modules.sections.ICModuleFormula
import com.instacart.client.ui.ICDivider
import com.instacart.design.atoms.Dimension
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot

class ICActionableAwarenessBannerFormula(
    private val actionRouterFactory: ICModuleActionRouterFactory
) : ICModuleFormula.Stateless<ICActionableAwarenessBannerData>() {
    override fun Snapshot<ICComputedModule<ICActionableAwarenessBannerData>, Unit>.evaluate(): Evaluation<List<Any>> {
        // The router is made from this evaluation's input, so the click callback below routes
        // against the module it was rendered from.
        val actionRouter = actionRouterFactory.createRouter(input)
        val data = input.data
        // Optional subheader and image fall back to their EMPTY values, so the render model never
        // receives null for them.
        return Evaluation(
            output = listOf(
                ICActionableAwarenessBannerRenderModel(
                    backgroundColor = data.backgroundColor,
                    darkThemeBackgroundColor = data.darkThemeBackgroundColor,
                    header = data.header,
                    subHeader = data.subHeader ?: ICFormattedText.EMPTY,
                    image = data.image ?: ICImageModel.EMPTY,
                    primaryAction = data.primaryAction,
                    secondaryAction = data.secondaryAction,
                    onClick = context.eventCallback { action: ICAction ->
                        transition {
                            // Routing happens inside the transition, so it runs when the click
                            // event is handled and not while the output is being computed.
                            actionRouter.route(action)
                        }
                    }
                ),
                ICDivider(
                    size = Dimension.Pixel(1)
                )
            )
        )
    }
}
