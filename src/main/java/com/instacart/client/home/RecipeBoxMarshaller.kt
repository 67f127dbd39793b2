/*
 * Serializes a HomeLayoutQuery.RecipeBox back through an Apollo ResponseWriter, one field at a
 * time. The four strings are written directly. Each of the three nested tracking events is wrapped
 * in its own marshaller, which the writer uses to emit that nested object.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class RecipeBoxMarshaller(val recipeBox: HomeLayoutQuery.RecipeBox) :
    ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        // Each value is paired with the descriptor at the same RESPONSE_FIELDS index. Indices 0 to
        // 7 must match that array's order, or a value is written under another field's name.
        writer.writeString(HomeLayoutQuery.RecipeBox.RESPONSE_FIELDS[0], recipeBox.__typename)
        writer.writeString(HomeLayoutQuery.RecipeBox.RESPONSE_FIELDS[1],
            recipeBox.actionLabelString)
        writer.writeString(HomeLayoutQuery.RecipeBox.RESPONSE_FIELDS[2],
            recipeBox.cardTitleFavoritesString)
        writer.writeString(HomeLayoutQuery.RecipeBox.RESPONSE_FIELDS[3],
            recipeBox.cardTitlePurchasedString)
        // When the event is null, let yields null and no marshaller is built, so a null marshaller
        // is passed for this field.
        writer.writeObject(HomeLayoutQuery.RecipeBox.RESPONSE_FIELDS[4],
            recipeBox.clickTrackingEvent?.let { clickTrackingEvent ->
                ClickTrackingEvent1Marshaller(clickTrackingEvent)
            })
        writer.writeString(HomeLayoutQuery.RecipeBox.RESPONSE_FIELDS[5], recipeBox.headerString)
        writer.writeObject(HomeLayoutQuery.RecipeBox.RESPONSE_FIELDS[6],
            recipeBox.loadTrackingEvent?.let { loadTrackingEvent ->
                LoadTrackingEvent1Marshaller(loadTrackingEvent)
            })
        writer.writeObject(HomeLayoutQuery.RecipeBox.RESPONSE_FIELDS[7],
            recipeBox.viewTrackingEvent?.let { viewTrackingEvent ->
                ViewTrackingEvent1Marshaller(viewTrackingEvent)
            })
    }
}
