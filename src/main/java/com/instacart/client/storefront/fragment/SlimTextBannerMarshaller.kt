/*
 * Writes a `SlimTextBanner` into a `ResponseWriter`, field by field, using
 * `SlimTextBanner.RESPONSE_FIELDS` at the same indices that the companion `invoke` reads. Each
 * nested object is written by an inline `ResponseFieldMarshaller` lambda that receives its own
 * writer. Placement actions are handed to their own `marshaller()` as fragments.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Writes a [SlimTextBanner] and its nested objects back into a response.
 */
class SlimTextBannerMarshaller(
  val banner: SlimTextBanner
): ResponseFieldMarshaller {
  /**
   * The write order follows the descriptor indices 0 through 13, so changing the array order means
   * changing this method too.
   */
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(SlimTextBanner.RESPONSE_FIELDS[0], this@SlimTextBannerMarshaller.banner.`__typename`)
    // The cast mirrors the reader, since `writeCustom` takes a `CustomTypeField`; a null `id` is
    // passed through as is.
    writer.writeCustom(SlimTextBanner.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField,
        this@SlimTextBannerMarshaller.banner.id)
    writer.writeString(SlimTextBanner.RESPONSE_FIELDS[2],
        this@SlimTextBannerMarshaller.banner.backgroundColorHex)
    writer.writeString(SlimTextBanner.RESPONSE_FIELDS[3], this@SlimTextBannerMarshaller.banner.title)
    writer.writeString(SlimTextBanner.RESPONSE_FIELDS[4], this@SlimTextBannerMarshaller.banner.titleColorHex)
    writer.writeString(SlimTextBanner.RESPONSE_FIELDS[5], this@SlimTextBannerMarshaller.banner.subTitle)
    writer.writeString(SlimTextBanner.RESPONSE_FIELDS[6],
        this@SlimTextBannerMarshaller.banner.subTitleColorHex)
    writer.writeString(SlimTextBanner.RESPONSE_FIELDS[7], this@SlimTextBannerMarshaller.banner.cta)
    writer.writeString(SlimTextBanner.RESPONSE_FIELDS[8], this@SlimTextBannerMarshaller.banner.ctaColorHex)
    // A null `ctaAction` makes `let` yield null, so `writeObject` receives null instead of a
    // marshaller. Otherwise, the lambda writes the typename and then the fragment into the nested
    // object's writer.
    writer.writeObject(SlimTextBanner.RESPONSE_FIELDS[9], this@SlimTextBannerMarshaller.banner.ctaAction?.let {
        ctaAction -> ResponseFieldMarshaller.invoke { _wtr ->
          _wtr.writeString(SlimTextBanner.CtaAction.RESPONSE_FIELDS[0], ctaAction.`__typename`)
          // The fragment goes into the same nested writer, matching how `invoke` reads it from the
          // nested reader rather than from a child field.
          _wtr.writeFragment(ctaAction.fragments.storefrontPlacementAction.marshaller())
        }
      })
    writer.writeString(SlimTextBanner.RESPONSE_FIELDS[10], this@SlimTextBannerMarshaller.banner.secondaryCta)
    writer.writeString(SlimTextBanner.RESPONSE_FIELDS[11],
        this@SlimTextBannerMarshaller.banner.secondaryCtaColorHex)
    // Same pattern as `ctaAction`, at index 12 with the secondary action's descriptors.
    writer.writeObject(SlimTextBanner.RESPONSE_FIELDS[12],
        this@SlimTextBannerMarshaller.banner.secondaryCtaAction?.let { secondaryCtaAction ->
          ResponseFieldMarshaller.invoke { _wtr ->
            _wtr.writeString(SlimTextBanner.SecondaryCtaAction.RESPONSE_FIELDS[0],
                secondaryCtaAction.`__typename`)
            _wtr.writeFragment(secondaryCtaAction.fragments.storefrontPlacementAction.marshaller())
          }
        })
    // No null check is needed here because `viewSection` is non-null, so this object is written on
    // every call.
    val viewSection = this@SlimTextBannerMarshaller.banner.viewSection
    writer.writeObject(SlimTextBanner.RESPONSE_FIELDS[13],
        ResponseFieldMarshaller.invoke { _wtr ->
          _wtr.writeString(SlimTextBanner.ViewSection.RESPONSE_FIELDS[0], viewSection.`__typename`)
          // The cast matches the reader's cast on `ViewSection.RESPONSE_FIELDS[1]`.
          _wtr.writeCustom(SlimTextBanner.ViewSection.RESPONSE_FIELDS[1] as
              ResponseField.CustomTypeField, viewSection.trackingProperties)
        })
  }
}
