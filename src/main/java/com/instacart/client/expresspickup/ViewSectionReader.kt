/*
 * Reads a ViewSection: a required type name, then an optional banner parsed by BannerReader and an
 * optional bottom sheet parsed by ViewSectionBottomSheetReader.
 */
package com.instacart.client.expresspickup

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.expresspickup.ExpressPickupQuery.Banner
import com.instacart.client.expresspickup.ExpressPickupQuery.BottomSheet
import com.instacart.client.expresspickup.ExpressPickupQuery.ViewSection

internal object ViewSectionReader : Function1<ResponseReader, ViewSection> {
  override operator fun invoke(reader: ResponseReader): ViewSection {
    val __typename = reader.readString(ViewSection.RESPONSE_FIELDS[0])!!
    // Neither object uses !!, so a response without a banner or a bottom sheet still yields a
    // ViewSection, with those fields null.
    val banner = reader.readObject<Banner>(ViewSection.RESPONSE_FIELDS[1]) { reader ->
      BannerReader.invoke(reader)
    }
    val bottomSheet = reader.readObject<BottomSheet>(ViewSection.RESPONSE_FIELDS[2]) { reader ->
      ViewSectionBottomSheetReader.invoke(reader)
    }
    return ViewSection(__typename = __typename, banner = banner, bottomSheet = bottomSheet)
  }
}
