/*
 * Parses an icon image object from an Apollo response into a GetNavDrawerLayoutQuery.IconImage,
 * holding its type name and an image model fragment.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseReader

internal object ExpressMenuItemIconImageReader : Function1<ResponseReader, GetNavDrawerLayoutQuery.IconImage> {
  public override fun invoke(reader: ResponseReader): GetNavDrawerLayoutQuery.IconImage {
      // The !! makes __typename required; a missing value throws a NullPointerException instead of
      // building a partial object.
      val __typename = reader.readString(GetNavDrawerLayoutQuery.IconImage.RESPONSE_FIELDS.get(0))!!
      // The image model fragment is read by IconImageImageModelReader and is also required through
      // !!.
      return GetNavDrawerLayoutQuery.IconImage(__typename,
          GetNavDrawerLayoutQuery.IconImage.Fragments(reader.readFragment(GetNavDrawerLayoutQuery.IconImage.Fragments.RESPONSE_FIELDS.get(0), IconImageImageModelReader)!!))
  }
}
