/*
 * Writes each highlight in a feedback list as an object through the list writer; a null list
 * writes no items.
 */
package com.instacart.client.ordersatisfaction

import com.apollographql.apollo.api.internal.ResponseWriter

internal val OrderFeedbackHighlightsWriter:
    Function2<List<OrderSatisfactionHighlightsQuery.Highlight>?, ResponseWriter.ListItemWriter, Unit> =
    { items, listItemWriter ->
      items?.forEach { it ->
        listItemWriter.writeObject(it.marshaller())
      }
    }
