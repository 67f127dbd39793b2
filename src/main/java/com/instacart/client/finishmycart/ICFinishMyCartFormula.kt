/*
 * Builds the finish-my-cart screen's render model by running a logged-in container formula as a
 * child and reading modules from the container it produces. The child formula is configured once,
 * at construction, with a registry that maps module type strings to section providers for item
 * grids, item lists, the delivery promo modal header and the grid section header. On each
 * evaluation the child's grid render model becomes the screen content, while the title, subtitle
 * and call-to-action label are pulled from specific modules of the current container. The
 * continue-to-checkout callback passes straight from the input to the render model.
 */
package com.instacart.client.finishmycart

import androidx.collection.ArrayMap
import com.instacart.client.api.checkout.v3.modules.ICCheckoutDeliveryPromoModalActions
import com.instacart.client.api.modules.ICModules
import com.instacart.client.api.modules.footer.ICModalHeader
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containeritem.modules.items.ICCondensedItemListSectionDecorator
import com.instacart.client.containeritem.modules.items.carousel.ICItemCarouselFactory
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.ICContainerFormula
import com.instacart.client.containers.ICLoggedInContainerFormula
import com.instacart.client.core.toPlainText
import com.instacart.client.items.ICItemFeatureFlags
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.modules.sections.ICModuleSectionProviders
import com.instacart.client.modules.views.ICGeneralRowFactory
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula

class ICFinishMyCartFormula(
    formula: ICLoggedInContainerFormula,
    private val carouselFactory: ICItemCarouselFactory,
    private val generalRowFactory: ICGeneralRowFactory,
    private val itemGridFactory: ICFinishMyCartGridFactory,
    private val headerProvider: ICFinishMyCartDeliveryPromoHeaderProvider,
    private val sectionProvider: ICFinishMyCartSectionHeaderProvider,
    private val condensedItemListSectionDecorator: ICCondensedItemListSectionDecorator
) : StatelessFormula<ICFinishMyCartFormula.Input, ICFinishMyCartRenderModel>() {
    /**
     * The providers are built inside the lambda because they need the container's context, which
     * is only available from the ICComputedContainer the lambda receives.
     */
    internal val updatedContainerFormula: ICLoggedInContainerFormula = formula
        .updateConfiguration(
            ICContainerFormula.Configuration({ container: ICComputedContainer<ICLoggedInAppConfiguration> ->
                val context = container.params.context
                val itemFeatureFlags = ICItemFeatureFlags(context.isItemQuantityTypeToggleAllowed())
                val carouselProvider =
                    carouselFactory.listProvider(itemFeatureFlags, generalRowFactory, condensedItemListSectionDecorator)

                // Each module type string maps to exactly one provider, so the grid, list, promo
                // header and grid section header modules are each handled by the provider set
                // here.
                ICModuleSectionProviders(
                    ArrayMap<String, ICModuleSectionProvider<*>>().also { map ->
                        map[ICModules.TYPE_ITEMS_GRID.type] = itemGridFactory.gridProvider(context)


                        map[ICModules.TYPE_ITEMS_LIST.type] = carouselProvider

                        map[ICModules.TYPE_CHECKOUT_DP_MODAL_HEADER.type] = headerProvider

                        map[ICModules.TYPE_MODAL_FMC_GRID_HEADER.type] = sectionProvider
                    }
                )
            })
        )

    override fun Snapshot<Input, Unit>.evaluate(): Evaluation<ICFinishMyCartRenderModel> {
        val snapshot = this
        val containerEvent = snapshot.context.child(
            updatedContainerFormula, ICLoggedInContainerFormula.Input(
                containerPath = snapshot.input.containerPath
            )
        )

        val gridEvent = containerEvent.gridRenderModel

        val currentContainer = containerEvent.currentContainer

        // Scans the current modules in order and keeps the first whose data is
        // ICCheckoutDeliveryPromoModalActions; a null container or no match leaves ctaText null.
        val modalHeaderData = currentContainer?.currentModules
            ?.firstOrNull { it.data is ICCheckoutDeliveryPromoModalActions }?.data as? ICCheckoutDeliveryPromoModalActions

        val modalHeaderElevatedModuleData = currentContainer?.findModuleOfType(ICModules.TYPE_MODAL_HEADER_ELEVATED)
            ?.data as? ICModalHeader

        // With no elevated header module or no header text, the title falls back to an empty
        // string, while the subtitle stays null.
        val modalTitle = modalHeaderElevatedModuleData?.header?.let { it.toPlainText().toString() } ?: ""
        val modalSubtitle = modalHeaderElevatedModuleData?.subHeader

        return Evaluation(
            renderModel = ICFinishMyCartRenderModel(
                title = modalTitle,
                subtitle = modalSubtitle,
                contentLce = gridEvent.content,
                containerRenderModel = gridEvent,
                ctaText = modalHeaderData?.primaryAction?.label,
                continueToCheckout = snapshot.input.onContinueToCheckout,
            ),
        )
    }

    data class Input(
        val containerPath: String,
        val onContinueToCheckout: () -> Unit
    )
}
