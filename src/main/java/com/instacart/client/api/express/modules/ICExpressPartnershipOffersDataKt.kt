/*
 * Reports whether offers data differs in any field from EMPTY.
 */
@file:JvmName("ICExpressPartnershipOffersDataKt")

package com.instacart.client.api.express.modules

fun ICExpressPartnershipOffersData.isNotEmpty() =
    this != ICExpressPartnershipOffersData.EMPTY
