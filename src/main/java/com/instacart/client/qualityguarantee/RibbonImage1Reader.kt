/*
 * Builds a RibbonImage1 from a ResponseReader: the type name, then the ImageModel fragment read by
 * RibbonImage1ImageModelReader and wrapped in Fragments.
 */
package com.instacart.client.qualityguarantee

import com.apollographql.apollo.api.internal.ResponseReader

internal object RibbonImage1Reader : (ResponseReader) -> QualityGuaranteeQuery.RibbonImage1 {
  override fun invoke(reader: ResponseReader): QualityGuaranteeQuery.RibbonImage1 {
     // The !! throws if readFragment returns null, so Fragments always holds an ImageModel.
     return QualityGuaranteeQuery.RibbonImage1(
         __typename = reader.readString(QualityGuaranteeQuery.RibbonImage1.RESPONSE_FIELDS[0])!!,
         fragments = reader.readFragment(QualityGuaranteeQuery.RibbonImage1.Fragments.RESPONSE_FIELDS[0], RibbonImage1ImageModelReader)!!.let { QualityGuaranteeQuery.RibbonImage1.Fragments(it) }
     )
  }
}
