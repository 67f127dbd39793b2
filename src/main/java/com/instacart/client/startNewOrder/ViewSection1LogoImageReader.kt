/*
 * Reads a LogoImage in two steps: first the required typename, then the ImageModel fragment
 * through readFragment and LogoImageFragmentsImageModelReader. The result is wrapped in
 * LogoImage.Fragments, and a null from either step throws at the !!.
 */
package com.instacart.client.startNewOrder

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.startNewOrder.StoresOpenLateQuery.LogoImage

internal object ViewSection1LogoImageReader : Function1<ResponseReader, LogoImage> {
    override fun invoke(reader: ResponseReader): LogoImage {
        val typename = reader.readString(LogoImage.RESPONSE_FIELDS[0])!!
        val fragments = reader.readFragment<ImageModel>(LogoImage.Fragments.RESPONSE_FIELDS[0], LogoImageFragmentsImageModelReader)!!
        return LogoImage(__typename = typename, fragments = LogoImage.Fragments(imageModel = fragments))
    }
}
