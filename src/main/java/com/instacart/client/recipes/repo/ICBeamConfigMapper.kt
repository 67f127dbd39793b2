/*
 * Turns charity config query data into a Beam config: a missing or blank frontend key gives the
 * disabled config, otherwise the enabled config is filled from donation user info and the last
 * user location's postal code.
 */
package com.instacart.client.recipes.repo

import com.instacart.client.charity.CharityConfigQuery
import com.instacart.client.charity.ICBeamConfig
import io.reactivex.rxjava3.functions.Function

private object ICBeamConfigMapper : Function<CharityConfigQuery.Data, ICBeamConfig> {
    override fun apply(
        data: CharityConfigQuery.Data,
    ): ICBeamConfig {
        val beamKey = data.expressCharityDonationUserInfo.beamFrontendKey
        // Null, empty and whitespace-only keys all select DisabledBeamConfig.
        return if (beamKey.isNullOrBlank()) {
            ICBeamConfig.DisabledBeamConfig
        } else {
            ICBeamConfig.EnabledBeamConfig(
                userId = data.expressCharityDonationUserInfo.beamUid,
                environment = data.expressCharityDonationUserInfo.environment,
                key = beamKey,
                postalCode = data.lastUserLocation.postalCode,
                nationalImpactUrl = data.expressCharityDonationUserInfo.nationalImpactWidgetUrl
            )
        }
    }
}
