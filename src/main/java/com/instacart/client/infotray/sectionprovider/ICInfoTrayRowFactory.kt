/*
 * Builds the grid that maps module type strings to the formulas that render them in an info tray.
 * Plain info tray and error modules go straight to their formulas. The two delivery handoff tray
 * types and the virtual convenience modal use custom mappings, which wrap each module with extra
 * input taken from the tray configuration and from the callbacks passed to buildContainerGrid.
 * Those callbacks are captured in lambdas, so a grid keeps the callbacks it was built with for as
 * long as it is used.
 */
package com.instacart.client.infotray.sectionprovider

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.checkout.v3.modules.ICPickupChooserConfirmationModalData
import com.instacart.client.api.checkout.v3.modules.ICVirtualConvenienceModalData
import com.instacart.client.api.deliveryhandoff.ICDeliveryHandoffHeroImageInfoTrayData
import com.instacart.client.api.deliveryhandoff.ICDeliveryHandoffModules
import com.instacart.client.api.modules.ICModules
import com.instacart.client.containers.ICContainerGrid
import com.instacart.client.containers.ICModuleInput
import com.instacart.client.infotray.ICInfoTrayConfiguration
import com.instacart.client.modules.sections.ICModuleFormula

class ICInfoTrayRowFactory(
    val infoTrayModuleFormula: ICInfoTrayModuleFormula,
    val errorModuleFormula: ICInfoTrayErrorModuleFormula,
    val heroImageInfoFormula: ICInfoTrayHeroImageModuleFormula,
    val ctaModuleFormula: ICInfoTrayCtaModuleFormula
) {
    fun buildContainerGrid(
        trayConfiguration: ICInfoTrayConfiguration,
        actionRouter: ICActionRouter,
        onClose: () -> Unit,
        navigateToPreviousScreen: () -> Unit,
        navigateToRetailer: (retailerId: String) -> Unit,
        navigateToPickupSearch: (storeChooserConfirmationModal: ICPickupChooserConfirmationModalData, retailerId: String) -> Unit,
    ): ICContainerGrid {
        // The builder collects the type mappings and build() returns the grid, so each call
        // produces a new grid.
        return ICContainerGrid.Builder().apply {
            type(ICModules.TYPE_INFO_TRAY, infoTrayModuleFormula)
            type(ICModules.TYPE_ERROR, errorModuleFormula)
            // Both handoff tray types share one formula. Its input carries the tray's close button
            // flag and the module's own click action.
            customTypes(listOf(
                ICDeliveryHandoffModules.TYPE_CONTACTLESS_INFO_TRAY,
                ICDeliveryHandoffModules.TYPE_CERTIFIED_INFO_TRAY
            ), heroImageInfoFormula, { input: ICModuleInput<ICDeliveryHandoffHeroImageInfoTrayData> ->
                ICModuleFormula.CustomModuleInput(
                    input.module,
                    ICInfoTrayHeroImageModuleFormula.Input(trayConfiguration.showCloseButton, input.onClickAction)
                )
            })
            // The close button flag is passed on as addHeaderSpace. The router, close callback and
            // navigation callbacks are forwarded unchanged for the CTA formula to use.
            customTypes(listOf(
                ICModules.TYPE_VIRTUAL_CONVENIENCE_MODAL
            ), ctaModuleFormula, { input: ICModuleInput<ICVirtualConvenienceModalData> ->
                ICModuleFormula.CustomModuleInput(input.module, ICInfoTrayCtaModuleFormula.Input(
                    addHeaderSpace = trayConfiguration.showCloseButton,
                    onClickAction = input.onClickAction,
                    actionRouter = actionRouter,
                    onClose = onClose,
                    navigateToPreviousScreen = navigateToPreviousScreen,
                    navigateToRetailer = navigateToRetailer,
                    navigateToPickupSearch = navigateToPickupSearch
                ))
            })
        }.build()
    }

}
