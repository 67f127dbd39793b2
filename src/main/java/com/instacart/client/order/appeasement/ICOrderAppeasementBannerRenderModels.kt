package com.instacart.client.order.appeasement

import com.instacart.client.appeasement.AppeasementQuery
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.design.atoms.Text
import com.instacart.design.icon.Icon
import com.instacart.formula.dialog.ICDialogRenderModel
import com.pelvora.lce.UCE

/**
 * The delivery's appeasement: only the first one of the delivery is shown.
 */
internal fun AppeasementQuery.OrderDelivery.appeasement(): AppeasementQuery.ViewSection1? {
    return deliveryAppeasements.firstOrNull()?.viewSection
}

internal fun AppeasementQuery.OrderDelivery.errorMessage(): String? = appeasement()?.errorMessageString

internal fun AppeasementQuery.OrderDelivery.redeemableBanner(): AppeasementQuery.RedeemableBanner? = appeasement()?.redeemableBanner

/**
 * A redeemed banner wins over a redeemable one; with neither, or with no data, the list is empty.
 * While the credit is being accepted the redeemable banner shows loading and can't be tapped.
 */
internal fun ICOrderAppeasementBannerRenderModelGenerator.generate(
    data: AppeasementQuery.OrderDelivery?,
    isCreditAccepting: Boolean,
    onRedeem: () -> Unit,
    onShowInfoDialog: () -> Unit,
    trackViewedRedeemedBanner: () -> Unit,
    trackViewedRedeemableBanner: () -> Unit,
): List<Any?> {
    val appeasement = data?.appeasement() ?: return emptyList()
    val redeemed = appeasement.redeemedBanner
    val redeemable = appeasement.redeemableBanner
    if (redeemed != null) {
        // Icons the app doesn't know leave the banner out.
        val leadingIcon = Icon.fromName(redeemed.leadingIconNameString) ?: return emptyList()
        val trailingIcon = Icon.fromName(redeemed.trailingIconNameString) ?: return emptyList()
        return listOf(
            ICOrderAppeasementRedeemedRenderModel(
                leadingIcon = leadingIcon,
                title = redeemed.messageString,
                trailingIcon = trailingIcon,
                onClick = onShowInfoDialog,
                onViewed = trackViewedRedeemedBanner,
            )
        )
    }
    if (redeemable != null) {
        return listOf(
            ICOrderAppeasementRedeemableRenderModel(
                title = redeemable.titleString,
                description = redeemable.descriptionString,
                acceptButtonString = redeemable.acceptButtonString,
                image = redeemable.iconImage.fragments.imageModel,
                onClick = if (isCreditAccepting) null else onRedeem,
                isLoading = isCreditAccepting,
                onViewed = trackViewedRedeemableBanner,
            )
        )
    }
    return emptyList()
}

/**
 * A failed redeem shows an error dialog; otherwise the info popup shows while requested and
 * present. The popup body names the shopper where its section asks for it.
 */
internal fun ICOrderAppeasementBannerRenderModelGenerator.generateDialogRenderModel(
    data: AppeasementQuery.OrderDelivery?,
    updateEvent: UCE<Unit, ICRetryableException>?,
    infoDialogShowing: Boolean,
    onHideInfoDialog: () -> Unit,
    onHideErrorDialog: (Boolean) -> Unit,
    trackPopupViewed: () -> Unit,
): ICDialogRenderModel<*> {
    if (updateEvent != null && updateEvent.isError()) {
        val message = updateEvent.errorOrNull()?.cause?.message
        return dialogFactory.error(
            text = message?.let { Text.value(it) },
            onDismiss = onHideErrorDialog,
        )
    }
    val popup = data?.appeasement()?.infoPopup
    if (!infoDialogShowing || popup == null) return ICDialogRenderModel.None
    val sectionMapper = ICOrderAppeasementDescriptionSectionMapper(data.viewSection.pickerNameString.orEmpty())
    val body = popup.bodyStringFormatted.sections.filterNotNull().joinToString(separator = "") { sectionMapper(it) }
    return dialogFactory.confirm(
        message = Text.value(body),
        title = Text.value(popup.titleString),
        primaryButtonText = Text.value(popup.buttonLabelString),
        secondaryButtonText = null,
        onDismiss = { onHideInfoDialog() },
        onDialogShown = trackPopupViewed,
    )
}
