/*
 * Parcelable fragment key for a collection hub, optionally pointing to a child collection.
 */
package com.instacart.client.collectionhub

import android.os.Parcel
import android.os.Parcelable
import com.instacart.formula.android.FragmentKey
import kotlinx.parcelize.Parcelize

@Parcelize
data class ICCollectionHubKey(
    val collection: String,
    val childCollectionSlug: String? = null,
    override val tag: String = buildString {
        /**
         * Example: collection "deals" with slug "fruit" gives the tag
         * "collection-hub/deals/fruit", and with no slug gives "collection-hub/deals".
         */
        append("collection-hub/")
        append(collection)
        childCollectionSlug?.let { slug ->
            append("/")
            append(slug)
        }
    },
) : FragmentKey, Parcelable
