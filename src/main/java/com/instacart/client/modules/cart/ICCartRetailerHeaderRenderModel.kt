/*
 * Holds everything one retailer header row in the cart needs: message text and icon, logo, total,
 * delivery-promo progress, click and view callbacks, an optional quality-guarantee model, and a
 * dialog exposed through ICHasDialog. Its nested differ matches rows by retailer ID and treats
 * them as unchanged only when every property is equal.
 */
package com.instacart.client.modules.cart

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.action.ICActionableIcon
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.qualityguarantee.ICQualityGuaranteeRenderModel
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.dialog.ICHasDialog

data class ICCartRetailerHeaderRenderModel(
    val onAvailabilityChangedCallback: (ICTrackingParams?) -> Unit,
    val formattedMessage: ICFormattedText,
    val deliveryPromoProgress: Double?,
    val globalRouter: ICActionRouter,
    val logo: ICImageModel,
    val name: String,
    val onView: () -> Unit,
    val retailerId: String,
    val total: String,
    val actionableIcon: ICActionableIcon,
    val messageIcon: ICImageModel,
    val messageBackgroundColor: String?,
    val onActionableIconClicked: () -> Unit,
    val onStoreInfoClicked: () -> Unit,
    val bottomBorderDisabled: Boolean,
    val showFasterEtaPlacement: Boolean,
    val isOrderDeliveryContext: Boolean,
    val qualityGuaranteeRenderModel: ICQualityGuaranteeRenderModel?,
    override val dialogRenderModel: ICDialogRenderModel<*>
): ICHasDialog {

    object Differ : ICDiffer<ICCartRetailerHeaderRenderModel> {
        /**
         * Identity is the retailer ID alone, so a header whose name or total changes is still the
         * same row.
         */
        override fun areItemsTheSame(
            old: ICCartRetailerHeaderRenderModel,
            new: ICCartRetailerHeaderRenderModel
        ): Boolean = old.retailerId == new.retailerId

        /**
         * Uses data-class equality over every constructor property, including the callbacks,
         * router and dialog model, so those must also be equal for the row to count as unchanged.
         */
        override fun areContentsTheSame(
            old: ICCartRetailerHeaderRenderModel,
            new: ICCartRetailerHeaderRenderModel
        ): Boolean = old == new
    }
}
