/*
 * Builds a RibbonImage from a ResponseReader: reads the type name, then reads the ImageModel
 * fragment with ImageModelReader and wraps it in Fragments; a null fragment makes the !! throw.
 */
package com.instacart.client.qualityguarantee

import com.apollographql.apollo.api.internal.ResponseReader

internal object RibbonImageReader : (ResponseReader) -> QualityGuaranteeQuery.RibbonImage {
  override fun invoke(reader: ResponseReader): QualityGuaranteeQuery.RibbonImage {
     return QualityGuaranteeQuery.RibbonImage(
         __typename = reader.readString(QualityGuaranteeQuery.RibbonImage.RESPONSE_FIELDS[0])!!,
         fragments = reader.readFragment(QualityGuaranteeQuery.RibbonImage.Fragments.RESPONSE_FIELDS[0], ImageModelReader)!!.let { QualityGuaranteeQuery.RibbonImage.Fragments(it) }
     )
  }
}
