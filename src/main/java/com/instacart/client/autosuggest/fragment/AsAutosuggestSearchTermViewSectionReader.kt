/*
 * Parses a search term autosuggestion's view section from an Apollo ResponseReader. Five fields
 * are read by position from ViewSection2's RESPONSE_FIELDS, and the nested objects are delegated
 * to named reader objects.
 */
package com.instacart.client.autosuggest.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper

internal object AsAutosuggestSearchTermViewSectionReader : Function1<ResponseReader, AutosuggestionData.ViewSection2> {
    override fun invoke(reader: ResponseReader): AutosuggestionData.ViewSection2 {
        return with(AutosuggestionData.ViewSection2.Companion) {
            AutosuggestionData.ViewSection2(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readString(RESPONSE_FIELDS[1])!!,
                reader.readObject(RESPONSE_FIELDS[2], ThumbnailImage2Reader)!!,
                reader.readCustomType<ICGraphQLMapWrapper>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!,
                reader.readObject(RESPONSE_FIELDS[4], ClickTrackingEvent2Reader)
            )
        }
    }
}
