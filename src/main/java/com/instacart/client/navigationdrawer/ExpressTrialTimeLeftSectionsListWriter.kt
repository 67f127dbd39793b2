/*
 * Writes a list of sections into an Apollo list writer, one object per element, for
 * ExpressTrialTimeLeftStringFormattedMarshaller.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ExpressTrialTimeLeftSectionsListWriter : Function2<List<GetNavDrawerLayoutQuery.Section>?,
    ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(list: List<GetNavDrawerLayoutQuery.Section>?, listItemWriter: ResponseWriter.ListItemWriter) {
      // A null list writes no elements at all, and the loop adds nothing.
      if (list != null) {
          for (listItem in list) {
              listItemWriter.writeObject(listItem.marshaller())
          }
      }
  }
}
