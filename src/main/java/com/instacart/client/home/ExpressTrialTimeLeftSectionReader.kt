/*
 * Reads a Section from an Apollo ResponseReader using three positional string fields.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader

internal object ExpressTrialTimeLeftSectionReader : (ResponseReader) -> HomeLayoutQuery.Section {
        override fun invoke(reader: ResponseReader): HomeLayoutQuery.Section = reader.run {
    // Arguments are passed by position, so they must match the constructor's parameter order; the
    // first two are required via !!, and the third may be null.
    HomeLayoutQuery.Section(
      readString(HomeLayoutQuery.Section.RESPONSE_FIELDS[0])!!, 
      readString(HomeLayoutQuery.Section.RESPONSE_FIELDS[1])!!, 
      readString(HomeLayoutQuery.Section.RESPONSE_FIELDS[2])
    )
  }
}
