/*
 * Holds a cart's invite data; @Parcelize makes it Parcelable so it can be written to a Parcel.
 */
package com.instacart.client.groupcart.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ICGroupCartInviteModel(
    val cartId: String,
    val creatorId: String,
    val shareCopy: String,
    val shortLinkUrl: String
) : Parcelable
