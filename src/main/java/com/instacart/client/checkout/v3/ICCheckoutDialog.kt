/*
 * Closed set of dialog requests the checkout screen can raise, each holding the data and callbacks
 * its dialog needs.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.checkout.v3.ICCheckoutItemKey
import com.instacart.client.api.checkout.v3.actions.ICUpdateOrderAttributesData
import java.util.Date

/**
 * Being sealed, a when over these cases can be exhaustive.
 */
sealed class ICCheckoutDialog {

    class ItemInstructionsDialog(
        val relay: ICCheckoutV3Relay,
        val analyticsService: ICCheckoutAnalyticsService,
        val data: ICCheckoutItemKey
    ) : ICCheckoutDialog()

    /**
     * Carries the module's tracking params so analytics can be reported for the update.
     */
    class UpdateOrderAttributesDialog(
        val relay: ICCheckoutV3Relay,
        val analyticsService: ICCheckoutAnalyticsService,
        val data: ICUpdateOrderAttributesData,
        val moduleTrackingParams: ICTrackingParams
    ) : ICCheckoutDialog()

    /**
     * Needs only a callback that receives the entered code text.
     */
    class PromoCodeDialog(
        val onPromoCodeEntered: (String) -> Unit
    ) : ICCheckoutDialog()

    /**
     * Read by ICCheckoutBirthDateDialogFactory.show, which takes the step's date attributes and
     * hands onDateSelected to the picker.
     */
    class BirthDateDialog(
        val step: ICCheckoutStep.Alcohol,
        val onDateSelected: (Date) -> Unit
    ) : ICCheckoutDialog()
}
