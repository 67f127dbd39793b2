/*
 * Parses a TitleImage: it reads __typename, then reads the ImageModel fragment from the same
 * reader and wraps it in TitleImage.Fragments.
 */
package com.instacart.client.appeasement

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

public object InfoPopupTitleImageReader : Function1<ResponseReader, AppeasementQuery.TitleImage> {
  public override fun invoke(reader: ResponseReader): AppeasementQuery.TitleImage =
      AppeasementQuery.TitleImage(__typename =  reader.readString(AppeasementQuery.TitleImage.RESPONSE_FIELDS[0])!!,
      fragments = AppeasementQuery.TitleImage.Fragments(imageModel= reader.readFragment(AppeasementQuery.TitleImage.Fragments.RESPONSE_FIELDS[0]) { reader ->
          ImageModel.invoke(reader)
        }!!))
}
