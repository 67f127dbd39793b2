/*
 * Defines an item image request callback that leaves the builder unmodified.
 */
package com.instacart.client.core.views.util

import coil.request.ImageRequest

object LoadItemImageAnyRequestBuilder : Function1<ImageRequest.Builder, Unit> {
    override fun invoke(builder: ImageRequest.Builder) {}
}
