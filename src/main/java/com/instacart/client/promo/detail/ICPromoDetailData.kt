/*
 * Carries the strings, formatted sections and logo that a promo detail screen shows, in a form
 * that can be written to and rebuilt from an Android Parcel. Each of the three classes writes its
 * fields in constructor order in writeToParcel and reads them back by position in its CREATOR. The
 * outer class hands list entries and the logo to the nested classes' own methods. Nothing in the
 * parcel marks which field is which, so the write and read sides must change together and keep the
 * same order. Nullable strings rely on writeString accepting null, while the nullable list and
 * nullable longs are prefixed with an int flag: 0 for absent, 1 for present.
 */
package com.instacart.client.promo.detail

import android.os.Parcel
import android.os.Parcelable

/**
 * Every non-null String field is read back with !!, so a parcel holding null in one of those slots
 * throws NullPointerException during createFromParcel.
 */
data class ICPromoDetailData(
    val id: String,
    val titleString: String,
    val headerString: String?,
    val orderLimitString: String,
    val expirationDateLongString: String,
    val expirationDateShortString: String,
    val orderLimitLineItemString: String,
    val firstOrderLineItemString: String?,
    val pickupOrderLineItemString: String?,
    val giftOrderLineItemString: String?,
    val exclusiveOrdersFromStringFormatted: List<FormattedStringSection>?,
    val applyAnyStoreString: String,
    val expirationDateLineItemString: String,
    val applyCheckoutLineItemString: String,
    val stackableLineItemString: String?,
    val detailsTitleString: String,
    val expirationTitleString: String,
    val termTitleString: String,
    val brandTextString: String,
    val maximumDiscountValueString: String?,
    val termStringFormatted: List<FormattedStringSection>,
    val logoImage: LogoImage
) : Parcelable {

    /**
     * Parcel layout is altText, flag and height, flag and width, templateUrl, url; for example,
     * height null and width 200 writes the string, int 0, int 1, long 200, then both URLs.
     */
    data class LogoImage(
        val altText: String?,
        val height: Long?,
        val width: Long?,
        val templateUrl: String,
        val url: String
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(altText)
            // Nullable longs are written as a presence flag followed by the value
            if (height == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(height)
            }
            if (width == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(width)
            }
            parcel.writeString(templateUrl)
            parcel.writeString(url)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<LogoImage> {
            override fun createFromParcel(parcel: Parcel): LogoImage {
                // Each readInt consumes the presence flag before the optional readLong, mirroring
                // the branches in writeToParcel.
                return LogoImage(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<LogoImage?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Written as two strings; name may be null, while content is read back with !!.
     */
    data class FormattedStringSection(val name: String?, val content: String) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(content)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<FormattedStringSection> {
            override fun createFromParcel(parcel: Parcel): FormattedStringSection {
                return FormattedStringSection(
                    parcel.readString(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<FormattedStringSection?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(titleString)
        parcel.writeString(headerString)
        parcel.writeString(orderLimitString)
        parcel.writeString(expirationDateLongString)
        parcel.writeString(expirationDateShortString)
        parcel.writeString(orderLimitLineItemString)
        parcel.writeString(firstOrderLineItemString)
        parcel.writeString(pickupOrderLineItemString)
        parcel.writeString(giftOrderLineItemString)
        // A null list writes only 0, while an empty list writes 1 then size 0, so the two stay
        // distinct after the round trip; two sections write 1, 2, then name and content for each.
        if (exclusiveOrdersFromStringFormatted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(exclusiveOrdersFromStringFormatted.size)
            for (section in exclusiveOrdersFromStringFormatted) {
                // Sections are written inline with no type marker, so the reader must call
                // FormattedStringSection.CREATOR for exactly size entries.
                section.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(applyAnyStoreString)
        parcel.writeString(expirationDateLineItemString)
        parcel.writeString(applyCheckoutLineItemString)
        parcel.writeString(stackableLineItemString)
        parcel.writeString(detailsTitleString)
        parcel.writeString(expirationTitleString)
        parcel.writeString(termTitleString)
        parcel.writeString(brandTextString)
        parcel.writeString(maximumDiscountValueString)
        // This list is non-null, so only its size comes before the entries, with no presence flag.
        parcel.writeInt(termStringFormatted.size)
        for (section in termStringFormatted) {
            section.writeToParcel(parcel, flags)
        }
        // The logo is written last and must stay last to match the final read in createFromParcel.
        logoImage.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ICPromoDetailData> {
        override fun createFromParcel(parcel: Parcel): ICPromoDetailData {
            // Arguments are evaluated in order, so each read takes the next slot; for the nullable
            // list, the first readInt is the flag and List(readInt()) then reads that many
            // sections.
            return ICPromoDetailData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { FormattedStringSection.CREATOR.createFromParcel(parcel) },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                List(parcel.readInt()) { FormattedStringSection.CREATOR.createFromParcel(parcel) },
                LogoImage.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ICPromoDetailData?> {
            return arrayOfNulls(size)
        }
    }
}
