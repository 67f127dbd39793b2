/*
 * Builds an aisle autosuggestion from an Apollo ResponseReader by reading the typename, the
 * relative URL and a nested view section. The view section's five fields are then read by position
 * from its own RESPONSE_FIELDS.
 */
package com.instacart.client.autosuggest.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper

internal object AsAutosuggestAisleAutosuggestionReader : Function1<ResponseReader, AutosuggestionData.AsAutosuggestAisleAutosuggestion> {
    override fun invoke(reader: ResponseReader): AutosuggestionData.AsAutosuggestAisleAutosuggestion {
        return with(AutosuggestionData.AsAutosuggestAisleAutosuggestion.Companion) {
            AutosuggestionData.AsAutosuggestAisleAutosuggestion(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                relativeUrl = reader.readString(RESPONSE_FIELDS[1])!!,
                viewSection = reader.readObject(RESPONSE_FIELDS[2]) { reader ->
                    with(AutosuggestionData.ViewSection.Companion) {
                        AutosuggestionData.ViewSection(
                            reader.readString(RESPONSE_FIELDS[0])!!,
                            reader.readString(RESPONSE_FIELDS[1])!!,
                            reader.readObject(RESPONSE_FIELDS[2]) { r -> AutosuggestionData.ThumbnailImage.invoke(r) }!!,
                            reader.readCustomType<ICGraphQLMapWrapper>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!,
                            reader.readObject(RESPONSE_FIELDS[4]) { r -> AutosuggestionData.ClickTrackingEvent.invoke(r) }
                        )
                    }
                }!!
            )
        }
    }
}
