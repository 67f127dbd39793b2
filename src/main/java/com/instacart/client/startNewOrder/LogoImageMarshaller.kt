/*
 * Writes a LogoImage as its typename followed by the ImageModel fragment's fields. writeFragment
 * emits those fields into the same object, not under a nested key.
 */
package com.instacart.client.startNewOrder

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.startNewOrder.StoresOpenLateQuery.LogoImage

class LogoImageMarshaller(
    private val image: LogoImage
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(LogoImage.RESPONSE_FIELDS[0], image.__typename)
        writer.writeFragment(image.fragments.imageModel.marshaller())
    }
}
