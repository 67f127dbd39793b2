/*
 * Sends the banner-dismissed setting by having the API server create a request from the shared
 * factory object, typed to the V2 API and a settings response.
 */
package com.instacart.client.modules.cards.alcohol

import com.instacart.client.api.ICApiServer
import com.instacart.client.api.v2.ICInstacartV2Api
import com.instacart.client.api.v2.ICSaveSettingsResponse

class ICAlcoholPromotionBannerUseCase(val apiServer: ICApiServer) {
    fun sendBannerDismissedSetting() =
        apiServer.createRequest<ICInstacartV2Api, ICSaveSettingsResponse>(factory = ICAlcoholPromotionBannerUseCaseSendBannerDismissedSetting)
}
