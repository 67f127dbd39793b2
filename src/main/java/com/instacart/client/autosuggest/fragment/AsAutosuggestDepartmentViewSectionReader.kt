/*
 * Parses a department autosuggestion's view section from an Apollo ResponseReader. It reads five
 * fields by position from ViewSection1's RESPONSE_FIELDS and hands the thumbnail and click
 * tracking objects to their own readers.
 */
package com.instacart.client.autosuggest.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper

internal object AsAutosuggestDepartmentViewSectionReader : Function1<ResponseReader, AutosuggestionData.ViewSection1> {
    override fun invoke(reader: ResponseReader): AutosuggestionData.ViewSection1 {
        return with(AutosuggestionData.ViewSection1.Companion) {
            AutosuggestionData.ViewSection1(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readString(RESPONSE_FIELDS[1])!!,
                reader.readObject(RESPONSE_FIELDS[2], ViewSection1ThumbnailImageReader)!!,
                reader.readCustomType<ICGraphQLMapWrapper>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!,
                reader.readObject(RESPONSE_FIELDS[4]) { r -> AutosuggestionData.ClickTrackingEvent1.invoke(r) }
            )
        }
    }
}
