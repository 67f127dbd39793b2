package com.instacart.client.collectionhub.rendermodel

import com.instacart.client.collectionhub.ICCollectionHubBannerVariant
import com.instacart.client.collectionhub.ICCollectionHubFormula
import com.instacart.client.collectionhub.data.ICCollectionHubData
import com.instacart.client.collectionhub.layout.ICCollectionHubLayout
import com.instacart.client.ui.valuepropbanner.ICValuePropBannerRenderModel
import com.instacart.design.icon.Icon
import com.instacart.formula.Snapshot

/**
 * The minimal banner variant shows the hub banner as a value prop row; the information icon
 * appears only when the banner offers a modal.
 */
fun ICValuePropBannerRenderModelFactory.create(
    snapshot: Snapshot<ICCollectionHubFormula.Input, ICCollectionHubFormula.State>,
    collectionHubLayout: ICCollectionHubLayout,
    collectionHubData: ICCollectionHubData
): ICValuePropBannerRenderModel? {
    val bannerData = collectionHubData.bannerData
    if (collectionHubLayout.bannerVariant != ICCollectionHubBannerVariant.Minimal || bannerData == null) return null
    val modalData = bannerData.modalData
    return ICValuePropBannerRenderModel(
        text = bannerData.title,
        trailingIcon = modalData?.let { Icon.INFORMATION },
        onTrailingIconClicked = modalData?.let {
            snapshot.context.callback(
                "value prop banner modal",
                ICValuePropBannerModalTransition(it, collectionHubLayout.bannerClickTrackingEventName, this, bannerData)
            )
        },
        onViewed = snapshot.context.callback(
            "value prop banner view",
            ICValuePropBannerViewTransition(collectionHubLayout.bannerViewTrackingEventName, this, bannerData)
        )
    )
}
