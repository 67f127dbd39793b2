/*
 * Holds an item image request function that has an empty body.
 */
package com.instacart.client.core.views.util

import coil.request.ImageRequest

object LoadItemImageRequestBuilder2 : Function1<ImageRequest.Builder, Unit> {
    override fun invoke(p1: ImageRequest.Builder) {}
}
