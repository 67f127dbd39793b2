/*
 * Builds a StorefrontPlacement from a required typename plus twelve fragment slots, one for each
 * banner, list or video placement kind. Each slot is filled by its own reader through
 * readFragment, so the Fragments object holds whichever fragments the response supplies for this
 * placement. This reader also backs ListItemStorefrontPlacementReader, so every list element is
 * decoded the same way.
 */
package com.instacart.client.storefront

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.storefront.StorefrontPlacementsQuery.StorefrontPlacement
import com.instacart.client.storefront.fragment.AsyncImageBanner
import com.instacart.client.storefront.fragment.CardListsSimple
import com.instacart.client.storefront.fragment.DoubleDeckerList
import com.instacart.client.storefront.fragment.GridList
import com.instacart.client.storefront.fragment.HeaderBanner
import com.instacart.client.storefront.fragment.HeroBanner
import com.instacart.client.storefront.fragment.ImageHeroBanner
import com.instacart.client.storefront.fragment.ItemList
import com.instacart.client.storefront.fragment.LogoWithTextBanner
import com.instacart.client.storefront.fragment.RichTextBanner
import com.instacart.client.storefront.fragment.SlimTextBanner
import com.instacart.client.storefront.fragment.Videos

object StorefrontPlacementReader : (ResponseReader) -> StorefrontPlacement {

  override fun invoke(reader: ResponseReader): StorefrontPlacement {
    // fields holds the fragment entries, kept apart from the placement's own RESPONSE_FIELDS, so
    // index 0 means something different in each list.
    val fields = StorefrontPlacement.Fragments.RESPONSE_FIELDS
    // The typename is read first, and the !! makes it mandatory. Each Fragments argument pairs
    // fields[i] with its reader in constructor order, for example fields[6] with ItemListReader.
    // Reordering either side would mismatch slots.
    return StorefrontPlacement(reader.readString(StorefrontPlacement.RESPONSE_FIELDS[0])!!, StorefrontPlacement.Fragments(
        reader.readFragment<SlimTextBanner>(fields[0], SlimTextBannerReader),
        reader.readFragment<AsyncImageBanner>(fields[1], AsyncImageBannerReader),
        reader.readFragment<HeaderBanner>(fields[2], HeaderBannerReader),
        reader.readFragment<HeroBanner>(fields[3], HeroBannerReader),
        reader.readFragment<RichTextBanner>(fields[4], RichTextBannerReader),
        reader.readFragment<Videos>(fields[5], VideosReader),
        reader.readFragment<ItemList>(fields[6], ItemListReader),
        reader.readFragment<GridList>(fields[7], GridListReader),
        reader.readFragment<CardListsSimple>(fields[8], CardListsSimpleReader),
        reader.readFragment<ImageHeroBanner>(fields[9], ImageHeroBannerReader),
        reader.readFragment<LogoWithTextBanner>(fields[10], LogoWithTextBannerReader),
        reader.readFragment<DoubleDeckerList>(fields[11], DoubleDeckerListReader)))
  }
}
