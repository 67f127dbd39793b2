/*
 * Builds a HeroBanner1 from a response reader by reading its four fields by index and delegating
 * the nested view section to ViewSectionReader.
 */
package com.instacart.client.graphql.collections.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object HeroBanner1Reader : Function1<ResponseReader, HeroBanner.HeroBanner1> {
  override operator fun invoke(reader: ResponseReader): HeroBanner.HeroBanner1 {
    // Required fields use !!, so a missing or null value throws instead of producing a partial
    // banner; campaignSlug alone may come back null.
    val `__typename` = reader.readString(HeroBanner.HeroBanner1.RESPONSE_FIELDS[0])!!
    val ctaRelativeUrl = reader.readString(HeroBanner.HeroBanner1.RESPONSE_FIELDS[1])!!
    val campaignSlug = reader.readString(HeroBanner.HeroBanner1.RESPONSE_FIELDS[2])
    val viewSection = reader.readObject<HeroBanner.ViewSection>(HeroBanner.HeroBanner1.RESPONSE_FIELDS[3], ViewSectionReader)!!
    return HeroBanner.HeroBanner1(
      __typename = `__typename`,
      ctaRelativeUrl = ctaRelativeUrl,
      campaignSlug = campaignSlug,
      viewSection = viewSection
    )
  }
}
