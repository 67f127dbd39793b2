/*
 * Builds HomeLayoutQuery.RecipeBox from a response reader, interleaving required strings with
 * optional click, load and view tracking objects parsed by the RecipeBox tracking readers.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader

object RecipeBoxReader : Function1<ResponseReader, HomeLayoutQuery.RecipeBox> {
    override fun invoke(reader: ResponseReader): HomeLayoutQuery.RecipeBox {
        // Indices 0 to 3 and 5 are required strings, while indices 4, 6 and 7 are the nullable
        // tracking objects. The string at index 5 sits between the click and load events, so the
        // argument order must follow RESPONSE_FIELDS exactly rather than grouping fields by type.
        return HomeLayoutQuery.RecipeBox(reader.readString(HomeLayoutQuery.RecipeBox.RESPONSE_FIELDS[0])!!, reader.readString(HomeLayoutQuery.RecipeBox.RESPONSE_FIELDS[1])!!, reader.readString(HomeLayoutQuery.RecipeBox.RESPONSE_FIELDS[2])!!, reader.readString(HomeLayoutQuery.RecipeBox.RESPONSE_FIELDS[3])!!, reader.readObject<HomeLayoutQuery.ClickTrackingEvent1>(HomeLayoutQuery.RecipeBox.RESPONSE_FIELDS[4],
            RecipeBoxClickTrackingEventReader
        ), reader.readString(HomeLayoutQuery.RecipeBox.RESPONSE_FIELDS[5])!!, reader.readObject<HomeLayoutQuery.LoadTrackingEvent1>(HomeLayoutQuery.RecipeBox.RESPONSE_FIELDS[6],
            RecipeBoxLoadTrackingEventReader
        ), reader.readObject<HomeLayoutQuery.ViewTrackingEvent1>(HomeLayoutQuery.RecipeBox.RESPONSE_FIELDS[7],
            RecipeBoxViewTrackingEventReader
        ))
    }
}
