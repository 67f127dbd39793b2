/*
 * Wraps ImageModel.invoke as a Function1 object, so it can be passed wherever a
 * ResponseReader-to-ImageModel parser is expected.
 */
package com.instacart.client.appeasement

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

public object IconImageFragmentsImageModelReader : Function1<ResponseReader, ImageModel> {
  public override fun invoke(reader: ResponseReader): ImageModel =
      ImageModel.invoke(reader)
}
