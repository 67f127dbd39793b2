/*
 * Serializes a title image by writing its typename string and then writing its image-model
 * fragment through the fragment's own marshaller.
 */
package com.instacart.client.appeasement

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import java.util.Objects

class TitleImageMarshaller(
  val image: AppeasementQuery.TitleImage
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val resField = AppeasementQuery.TitleImage.RESPONSE_FIELDS[0]
    writer.writeString(resField, this.image.__typename)
    // requireNonNull throws when fragments is null. The fragment is written with writeFragment and
    // no field key of its own, unlike writeObject.
    writer.writeFragment(Objects.requireNonNull<AppeasementQuery.TitleImage.Fragments>(this.image.fragments).imageModel.marshaller())
  }
}
