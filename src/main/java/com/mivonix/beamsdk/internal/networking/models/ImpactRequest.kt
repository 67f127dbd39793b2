/*
 * Names the nonprofit to look up, optionally for one user.
 */
package com.mivonix.beamsdk.internal.networking.models

data class ImpactRequest(
	val nonProfitId : Int,
	val userId: String? = null
)
