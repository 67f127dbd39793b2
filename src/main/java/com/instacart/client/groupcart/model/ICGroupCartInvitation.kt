/*
 * Holds invitation text, an avatar URL and a flag marking a different cart.
 */
package com.instacart.client.groupcart.model

data class ICGroupCartInvitation(
    val text: CharSequence,
    val isDifferentCart: Boolean,
    val avatarUrl: String
)
