/*
 * Parses an AllEmptyStateImage from a response by reading its type name and then its ImageModel
 * fragment, which is wrapped in Fragments.
 */
package com.instacart.client.yourrecipes

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.yourrecipes.YourContentLayoutQuery.AllEmptyStateImage
import com.instacart.client.yourrecipes.YourContentLayoutQuery.AllEmptyStateImage.Fragments

internal object AllEmptyStateImageReader : Function1<ResponseReader, AllEmptyStateImage> {
  /**
   * Both reads end in !!, so a missing type name or fragment throws a NullPointerException instead
   * of producing an image with null parts.
   */
  public override fun invoke(responseReader: ResponseReader): AllEmptyStateImage = AllEmptyStateImage(
      responseReader.readString(AllEmptyStateImage.RESPONSE_FIELDS[0])!!,
      responseReader.readFragment<ImageModel>(Fragments.RESPONSE_FIELDS[0],
          AllEmptyStateImageFragmentsImageModelReader)!!.let { Fragments(it) }
  )
}
