/*
 * Gathers a new transaction's details: user, store, cart total and nonprofit must be given, while
 * the remaining fields may be null.
 */
package com.mivonix.beamsdk.internal.networking.models

data class NewTransactionRequest(
	val userId: String,
	val storeId : String,
	val cartTotal : Double,
	val timestamp : String? = null,
	val nonprofitId : Int,
	val nonprofitPosition : Int? = null,
	val cardMask : Int? = null,
	val bankMask : Int? = null,
	val promoId : Int? = null,
	val didUserMatch : Boolean? = null,
	val userMatchAmount : Double? = null
)
