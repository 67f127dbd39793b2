/*
 * Writes each fragment of a storefront placement back through an Apollo ResponseWriter, with one
 * writeFragment call per fragment kind. Each fragment property is handled as nullable; a null one
 * passes null to writeFragment rather than being skipped, so there are always twelve calls in a
 * fixed order. Most fragments are wrapped in a marshaller class from the fragment package, while
 * asyncImageBanner and cardListsSimple supply their own through marshaller().
 */
package com.instacart.client.storefront

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.storefront.StorefrontPlacementsQuery.StorefrontPlacement.Fragments
import com.instacart.client.storefront.fragment.DoubleDeckerListMarshaller
import com.instacart.client.storefront.fragment.GridListMarshaller
import com.instacart.client.storefront.fragment.HeaderBannerMarshaller
import com.instacart.client.storefront.fragment.HeroBannerMarshaller
import com.instacart.client.storefront.fragment.ImageHeroBannerMarshaller
import com.instacart.client.storefront.fragment.ItemListMarshaller
import com.instacart.client.storefront.fragment.LogoWithTextBannerMarshaller
import com.instacart.client.storefront.fragment.RichTextBannerMarshaller
import com.instacart.client.storefront.fragment.SlimTextBannerMarshaller
import com.instacart.client.storefront.fragment.VideosMarshaller

/**
 * Holds the Fragments instance to write; marshal only reads it.
 */
class StorefrontPlacementFragmentsMarshaller(
  private val fragments: Fragments
) : ResponseFieldMarshaller {
  /**
   * The writer receives fragments in exactly the order of the statements below, so reordering them
   * changes the output sequence.
   */
  override fun marshal(writer: ResponseWriter) {
    fragments.slimTextBanner.let { fragment -> writer.writeFragment(fragment?.let { SlimTextBannerMarshaller(it) }) }
    // Unlike its neighbours, this fragment builds its own marshaller via marshaller() instead of a
    // fragment-package class.
    fragments.asyncImageBanner.let { fragment -> writer.writeFragment(fragment?.marshaller()) }
    fragments.headerBanner.let { fragment -> writer.writeFragment(fragment?.let { HeaderBannerMarshaller(it) }) }
    fragments.heroBanner.let { fragment -> writer.writeFragment(fragment?.let { HeroBannerMarshaller(it) }) }
    fragments.richTextBanner.let { fragment -> writer.writeFragment(fragment?.let { RichTextBannerMarshaller(it) }) }
    fragments.videos.let { fragment -> writer.writeFragment(fragment?.let { VideosMarshaller(it) }) }
    fragments.itemList.let { fragment -> writer.writeFragment(fragment?.let { ItemListMarshaller(it) }) }
    fragments.gridList.let { fragment -> writer.writeFragment(fragment?.let { GridListMarshaller(it) }) }
    // Also uses the fragment's own marshaller() rather than a separate marshaller class.
    fragments.cardListsSimple.let { fragment -> writer.writeFragment(fragment?.marshaller()) }
    fragments.imageHeroBanner.let { fragment -> writer.writeFragment(fragment?.let { ImageHeroBannerMarshaller(it) }) }
    fragments.logoWithTextBanner.let { fragment -> writer.writeFragment(fragment?.let { LogoWithTextBannerMarshaller(it) }) }
    fragments.doubleDeckerList.let { fragment -> writer.writeFragment(fragment?.let { DoubleDeckerListMarshaller(it) }) }
  }
}
