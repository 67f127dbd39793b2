/*
 * A request factory object: given the V2 API, it returns a Single that saves the
 * alcohol_promotion_banner_first_touch setting as true, the only setting it sends.
 */
package com.instacart.client.modules.cards.alcohol

import com.instacart.client.api.v2.ICInstacartV2Api
import com.instacart.client.api.v2.ICSaveSettingsResponse
import io.reactivex.rxjava3.core.Single

object ICAlcoholPromotionBannerUseCaseSendBannerDismissedSetting :
    (ICInstacartV2Api) -> Single<ICSaveSettingsResponse> {
    override fun invoke(createRequest: ICInstacartV2Api): Single<ICSaveSettingsResponse> {
        return createRequest.saveSettingsSingle(mapOf("alcohol_promotion_banner_first_touch" to true))
    }
}
