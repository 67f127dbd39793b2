/*
 * Emptiness checks by equality with EMPTY; only an all-default instance counts as empty.
 */
@file:JvmName("ICExpressPartnershipServiceBenefitsKt")

package com.instacart.client.api.express.account

fun ICExpressPartnershipServiceBenefits.isEmpty() = this == ICExpressPartnershipServiceBenefits.EMPTY

fun ICExpressPartnershipServiceBenefits.isNotEmpty() = !isEmpty()
