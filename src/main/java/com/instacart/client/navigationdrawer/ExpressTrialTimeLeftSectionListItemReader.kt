/*
 * Lets a section be read as one element of a response list by wrapping
 * ExpressTrialTimeLeftSectionReader in the list item reader's readObject.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseReader

internal object ExpressTrialTimeLeftSectionListItemReader : Function1<ResponseReader.ListItemReader,
    GetNavDrawerLayoutQuery.Section> {
  public override fun invoke(reader: ResponseReader.ListItemReader): GetNavDrawerLayoutQuery.Section =
      reader.readObject<GetNavDrawerLayoutQuery.Section> {
      // Each list element is parsed as a full object with the same field rules as a standalone
      // section.
      ExpressTrialTimeLeftSectionReader.invoke(it)
  }
}
