package com.instacart.client.home

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.ViewColor

/**
 * Typename, id and textString are required, so a null fails with an exception. The icon variant and
 * text color may be null, and the color only becomes a ViewColor when present.
 */
internal object NewStoresSubtitleReader : Function1<ResponseReader, HomeLayoutQuery.Subtitle2> {
    override fun invoke(reader: ResponseReader): HomeLayoutQuery.Subtitle2 {
        return HomeLayoutQuery.Subtitle2(
            __typename = reader.readString(HomeLayoutQuery.Subtitle2.RESPONSE_FIELDS[0])!!,
            id = reader.readCustomType<String>(HomeLayoutQuery.Subtitle2.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
            iconVariant = reader.readString(HomeLayoutQuery.Subtitle2.RESPONSE_FIELDS[2]),
            textString = reader.readString(HomeLayoutQuery.Subtitle2.RESPONSE_FIELDS[3])!!,
            textColor = reader.readString(HomeLayoutQuery.Subtitle2.RESPONSE_FIELDS[4])?.let { ViewColor.safeValueOf(it) }
        )
    }
}
