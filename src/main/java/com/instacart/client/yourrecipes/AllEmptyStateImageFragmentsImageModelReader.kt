/*
 * Wraps ImageModel's own parser in a function object, which AllEmptyStateImageReader passes to
 * readFragment to build an empty-state image's fragment.
 */
package com.instacart.client.yourrecipes

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

internal object AllEmptyStateImageFragmentsImageModelReader : Function1<ResponseReader, ImageModel> {
  public override fun invoke(responseReader: ResponseReader): ImageModel = ImageModel.invoke(responseReader)
}
