package com.instacart.client.charity

/**
 * Maps the charity config query to the Beam config. It is enabled only when the user has a Beam id
 * and a Beam key; the other values always come with the query.
 */
internal val charityConfigMapper: (CharityConfigQuery.Data) -> ICBeamConfig = { data ->
  val info = data.expressCharityDonationUserInfo
  val key = info.beamFrontendKey
  if (key.isNullOrBlank() || info.beamUid.isBlank()) {
    ICBeamConfig.DisabledBeamConfig
  } else {
    ICBeamConfig.EnabledBeamConfig(
      userId = info.beamUid,
      environment = info.environment,
      key = key,
      postalCode = data.lastUserLocation.postalCode,
      nationalImpactUrl = info.nationalImpactWidgetUrl
    )
  }
}
