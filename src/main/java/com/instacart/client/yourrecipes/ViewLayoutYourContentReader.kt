/*
 * Parses a YourContent object field by field in RESPONSE_FIELDS order. Each nested object (card,
 * content, filters and header) is handed to its own reader or mapper, and the results are
 * assembled into one YourContent.
 */
package com.instacart.client.yourrecipes

import com.apollographql.apollo.api.internal.ResponseReader

object ViewLayoutYourContentReader {
    operator fun invoke(reader: ResponseReader): YourContentLayoutQuery.YourContent {
        // Only the typename is asserted non-null, so a response without it throws here.
        val __typename = reader.readString(YourContentLayoutQuery.YourContent.RESPONSE_FIELDS[0])!!
        // Card, content, filters and header are read without !!, so each one is null when the
        // response leaves it out, and the YourContent that is built keeps that null.
        val card = reader.readObject<YourContentLayoutQuery.Card>(YourContentLayoutQuery.YourContent.RESPONSE_FIELDS[1]) { reader ->
            YourContentCardReader.invoke(reader)
        }
        val content = reader.readObject<YourContentLayoutQuery.Content>(YourContentLayoutQuery.YourContent.RESPONSE_FIELDS[2]) { reader ->
            ContentMapper.invoke(reader)
        }
        val filters = reader.readObject<YourContentLayoutQuery.Filters>(YourContentLayoutQuery.YourContent.RESPONSE_FIELDS[3]) { reader ->
            FiltersMapper.invoke(reader)
        }
        val header = reader.readObject<YourContentLayoutQuery.Header>(YourContentLayoutQuery.YourContent.RESPONSE_FIELDS[4]) { reader ->
            HeaderMapper.invoke(reader)
        }
        return YourContentLayoutQuery.YourContent(
            __typename = __typename,
            card = card,
            content = content,
            filters = filters,
            header = header
        )
    }
}
