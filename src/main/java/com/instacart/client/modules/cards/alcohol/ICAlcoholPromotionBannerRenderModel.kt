/*
 * Pairs a banner's display state with its two click callbacks; the secondary constructor builds
 * both from the API data, one department set and the controller.
 */
package com.instacart.client.modules.cards.alcohol

import com.instacart.client.api.modules.cards.ICAlcoholPromotionBannerData
import com.instacart.client.core.func.into

internal data class ICAlcoholPromotionBannerRenderModel(
    val displayState: ICAlcoholPromotionBannerDisplayState,
    val onCtaSelected: () -> Unit,
    val onBannerDismissed: () -> Unit,
) {

    constructor(
        data: ICAlcoholPromotionBannerData,
        departmentSet: ICAlcoholPromotionBannerData.DepartmentSet,
        controller: ICAlcoholPromotionsBannerController,
        onBannerRemoved: () -> Unit,
    ) : this(
        displayState = ICAlcoholPromotionBannerDisplayState(
            tag = data.tag,
            heading = data.heading,
            cta = departmentSet.cta,
            image = departmentSet.image,
        ),
        onCtaSelected = data.into(controller::onCtaSelected),
        onBannerDismissed = {
            controller.sendBannerDismissed(data)
            onBannerRemoved()
        },
    )
}
