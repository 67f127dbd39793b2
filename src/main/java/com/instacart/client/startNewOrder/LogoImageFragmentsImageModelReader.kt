/*
 * Function-object wrapper that lets readFragment call ImageModel's companion invoke to parse the
 * logo image fragment.
 */
package com.instacart.client.startNewOrder

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

internal object LogoImageFragmentsImageModelReader : Function1<ResponseReader, ImageModel> {
    override fun invoke(reader: ResponseReader): ImageModel = ImageModel.invoke(reader)
}
