/*
 * Holds the user and store IDs that getNonprofitWidget receives as params.
 */
package com.mivonix.beamsdk.api

data class BeamNonProfitRequest(
    val userId: String,
    val storeId: String,
)
