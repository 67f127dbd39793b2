/*
 * Builds a ViewLayout from a response by reading its typename and its nested yourContent object,
 * which ViewLayoutYourContentReader parses.
 */
package com.instacart.client.yourrecipes

import com.apollographql.apollo.api.internal.ResponseReader

object ViewLayoutReader {
    operator fun invoke(reader: ResponseReader): YourContentLayoutQuery.ViewLayout {
        val __typename = reader.readString(YourContentLayoutQuery.ViewLayout.RESPONSE_FIELDS[0])!!
        // The !! makes yourContent required, so a null object here throws a NullPointerException
        // instead of producing a layout.
        val yourContent = reader.readObject<YourContentLayoutQuery.YourContent>(YourContentLayoutQuery.ViewLayout.RESPONSE_FIELDS[1]) { reader ->
            ViewLayoutYourContentReader.invoke(reader)
        }!!
        return YourContentLayoutQuery.ViewLayout(
            __typename = __typename,
            yourContent = yourContent
        )
    }
}
