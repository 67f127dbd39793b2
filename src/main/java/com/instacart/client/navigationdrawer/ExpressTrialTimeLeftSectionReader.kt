/*
 * Parses one express trial time left section, with type name, type and content read in field order
 * 0 to 2.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseReader

internal object ExpressTrialTimeLeftSectionReader : Function1<ResponseReader,
    GetNavDrawerLayoutQuery.Section> {
  public override fun invoke(reader: ResponseReader): GetNavDrawerLayoutQuery.Section {
      val __typename = reader.readString(GetNavDrawerLayoutQuery.Section.RESPONSE_FIELDS.get(0))!!
      // type is required and throws through !! when absent, the same as __typename.
      val type = reader.readString(GetNavDrawerLayoutQuery.Section.RESPONSE_FIELDS.get(1))!!
      // content has no !! check, so a missing value stays null in the Section.
      val content = reader.readString(GetNavDrawerLayoutQuery.Section.RESPONSE_FIELDS.get(2))
      return GetNavDrawerLayoutQuery.Section(__typename, type, content)
  }
}
