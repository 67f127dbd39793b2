/*
 * Serializes a Videos instance into an Apollo response by writing each property against the
 * matching Videos.RESPONSE_FIELDS entry, and hands the nested viewSection to
 * ViewSectionMarshaller.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class VideosMarshaller(private val videos: Videos) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(Videos.RESPONSE_FIELDS[0], videos.__typename)
        writer.writeString(Videos.RESPONSE_FIELDS[1], videos.backgroundColorIdsIdentifier)
        writer.writeString(Videos.RESPONSE_FIELDS[2], videos.duration)
        writer.writeString(Videos.RESPONSE_FIELDS[3], videos.durationBackgroundColorIdsIdentifier)
        writer.writeString(Videos.RESPONSE_FIELDS[4], videos.durationTextColorIdsIdentifier)
        // Index 5 is the ID custom type, so it needs the CustomTypeField cast and writeCustom,
        // mirroring readCustomType in Videos.invoke.
        writer.writeCustom(Videos.RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, videos.id)
        writer.writeString(Videos.RESPONSE_FIELDS[6], videos.subTitle)
        writer.writeString(Videos.RESPONSE_FIELDS[7], videos.subTitleColorIdsIdentifier)
        writer.writeString(Videos.RESPONSE_FIELDS[8], videos.thumbnailUrl)
        writer.writeString(Videos.RESPONSE_FIELDS[9], videos.title)
        writer.writeString(Videos.RESPONSE_FIELDS[10], videos.titleColorIdsIdentifier)
        writer.writeString(Videos.RESPONSE_FIELDS[11], videos.videoUrl)
        // The nested object gets its own marshaller, which writes with ViewSection.RESPONSE_FIELDS
        // instead of the outer array.
        writer.writeObject(Videos.RESPONSE_FIELDS[12], ViewSectionMarshaller(videos.viewSection))
    }


}
