/*
 * Holds either a full set of Beam settings, with user id, environment, key, postal code and impact
 * URL, or a disabled state with no data.
 */
package com.instacart.client.charity

sealed class ICBeamConfig {
    data class EnabledBeamConfig(
        val userId: String,
        val environment: String,
        val key: String,
        val postalCode: String,
        val nationalImpactUrl: String
    ): ICBeamConfig()

    object DisabledBeamConfig: ICBeamConfig()
}
