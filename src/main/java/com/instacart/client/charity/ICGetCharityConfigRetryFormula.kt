/*
 * Fetches the charity config through Apollo under the caller's cache key and maps it to
 * ICBeamConfig, with retry handled by ICRetryEventFormula. As a side effect, an enabled config
 * starts Beam setup.
 */
package com.instacart.client.charity

import com.instacart.client.apollo.ICApolloApi
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

class ICGetCharityConfigRetryFormula(
  private val apolloApi: ICApolloApi,
  private val beamInterface: ICBeamInterface,
) : ICRetryEventFormula<ICGetCharityConfigRetryFormula.Input, ICBeamConfig>() {
  data class Input(val cacheKey: String, val activeAddressId: String?)

  override fun operation(input: Input): Single<ICBeamConfig> {
    val query = CharityConfigQuery()
    return apolloApi.query(input.cacheKey, query)
      .map(charityConfigMapper)
      .doOnSuccess { res ->
        if (res is ICBeamConfig.EnabledBeamConfig) {
          // This runs on every successful fetch. A config that is not enabled pushes nothing, so
          // any earlier Beam setup stays.
          beamInterface.initRelay.accept(ICCharityInfo(res.userId, res.environment, res.key))
        }
      }
  }
}
