/*
 * Reads an ImageModel by handing the reader straight to ImageModel.invoke, exposed as a Function1
 * reader object.
 */
package com.instacart.client.orderstatus.notifications.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

internal object IconImageImageModelReader : Function1<ResponseReader, ImageModel> {
    override fun invoke(reader: ResponseReader): ImageModel {
        return ImageModel.invoke(reader)
    }
}
