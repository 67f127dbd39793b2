/*
 * Reads a LogoImage: its __typename from the first response field, then its ImageModel fragment
 * through LogoImageFragmentReader.
 */
package com.instacart.client.promocode.data

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.promocode.data.AvailablePromotionsServiceQuery.LogoImage

internal object ViewSection1LogoImageReader : (ResponseReader) -> LogoImage {
    override fun invoke(reader: ResponseReader): LogoImage {
        // A null typename or fragment fails the !! checks with a NullPointerException.
        return LogoImage(
            reader.readString(LogoImage.RESPONSE_FIELDS[0])!!,
            LogoImage.Fragments(reader.readFragment<ImageModel>(
                    LogoImage.Fragments.RESPONSE_FIELDS[0],
                    LogoImageFragmentReader)!!)
        )
    }
}
