/*
 * Carries a single flag, scrolled, for a collection image load event.
 */
package com.instacart.client.collections

data class ICCollectionImageLoaded(
    val scrolled: Boolean
)
