/*
 * Pairs a retailer id with a collection slug, with parceling code generated by Parcelize.
 */
package com.instacart.client.ministoreselector

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ICRetailerIdToCollectionSlug(
    val retailerId: String,
    val collectionSlug: String
) : Parcelable
