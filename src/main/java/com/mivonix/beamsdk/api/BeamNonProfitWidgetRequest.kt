/*
 * Only storeId is required; the name and email fields default to null.
 */
package com.mivonix.beamsdk.api

data class BeamNonProfitWidgetRequest(
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val storeId: String,
)
