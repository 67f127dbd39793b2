package com.instacart.client.modules.cards.alcohol

import com.instacart.client.api.ICApiServer

class ICAlcoholPromotionBannerUseCase(val apiServer: ICApiServer) {
    /**
     * Each call builds a new request; nothing here subscribes to it.
     */
    fun sendBannerDismissedSetting() =
        apiServer.createRequest(ICAlcoholPromotionBannerUseCaseSendBannerDismissedSetting)
}
