package com.instacart.client.modules.cards.alcohol

import com.instacart.client.actions.ICActionRouter
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JavaDescriptorResolver

/**
 * Holds the banner's collaborators together; it adds no behaviour of its own.
 */
class ICAlcoholPromotionsBannerController(
    val analyticsHelper: JavaDescriptorResolver,
    val actionRouter: ICActionRouter,
    val alcoholPromotionBannerUseCase: ICAlcoholPromotionBannerUseCase
)
