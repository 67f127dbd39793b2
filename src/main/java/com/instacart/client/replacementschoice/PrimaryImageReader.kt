package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.replacementschoice.GoldilocksReplacementsQuery.PrimaryImage

// Reads a PrimaryImage object, including its image fragment, from a response.
internal object PrimaryImageReader : Function1<ResponseReader, PrimaryImage> {
  /**
   * Delegates to PrimaryImage, which handles the fragment portion of the response.
   */
  override fun invoke(reader: ResponseReader): PrimaryImage {
    return PrimaryImage.invoke(reader)
  }
}
