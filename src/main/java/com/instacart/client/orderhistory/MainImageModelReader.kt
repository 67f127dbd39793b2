/*
 * Reads the ImageModel fragment of a main image by handing the reader to ImageModel.invoke
 * unchanged.
 */
package com.instacart.client.orderhistory

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

public object MainImageModelReader : Function1<ResponseReader, ImageModel> {
  public override fun invoke(reader: ResponseReader): ImageModel = ImageModel.invoke(reader)
}
