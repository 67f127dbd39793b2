/*
 * Holds one transaction entry's text fields, merchant logo and type.
 */
package com.instacart.client.promosandcreditshistory.models

import com.instacart.client.api.images.ICImageModel

data class PromoOrCreditTransaction(
    val idString: String,
    val headerString: String,
    val titleString: String,
    val merchantLogoImage: ICImageModel,
    val subtitleString: String,
    val priceString: String,
    val transactionType: TransactionType
) {
    /**
     * Fills each string with empty text, the logo with a default ICImageModel and the type with
     * HEADER, allowing argument-free construction.
     */
    constructor() : this(
        idString = "",
        headerString = "",
        titleString = "",
        merchantLogoImage = ICImageModel(),
        subtitleString = "",
        priceString = "",
        transactionType = TransactionType.HEADER
    )
}
