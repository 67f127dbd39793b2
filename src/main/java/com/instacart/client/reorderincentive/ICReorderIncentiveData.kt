/*
 * Carries the content and analytics fields for a reorder incentive screen and makes them
 * Parcelable by hand. writeToParcel writes each field in declaration order. The tracking map is
 * written as a count followed by key/value pairs. CREATOR reads everything back in exactly that
 * order. The no-argument constructor supplies an empty instance. Both sides must change together
 * whenever a field is added, removed or reordered.
 */
package com.instacart.client.reorderincentive

import android.os.Parcel
import android.os.Parcelable
import com.instacart.client.api.analytics.ICTrackable
import com.instacart.client.api.analytics.ICTrackingParams
import java.util.LinkedHashMap

data class ICReorderIncentiveData(
    val animationPath: String,
    val iconImageUrl: String?,
    val iconBackgroundColorHex: String,
    val iconBackgroundColorHexDarkMode: String,
    val discountHeading: String,
    val incentiveHeading: String,
    val incentiveCopyTerms: String,
    val ctaLabel: String,
    override val trackingParams: ICTrackingParams,
    override val trackingEventNames: Map<String, String>
) : ICTrackable, Parcelable {

    /**
     * Empty instance: every required string is empty, the icon URL is null, and tracking uses
     * ICTrackingParams.EMPTY with no event names.
     */
    constructor(): this(
        animationPath = "",
        iconImageUrl = null,
        iconBackgroundColorHex = "",
        iconBackgroundColorHexDarkMode = "",
        discountHeading = "",
        incentiveHeading = "",
        incentiveCopyTerms = "",
        ctaLabel = "",
        trackingParams = ICTrackingParams.EMPTY,
        trackingEventNames = emptyMap(),
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(animationPath)
            // This is the only nullable field, so a null written here comes back as null; every
            // other string is read back with a non-null assertion.
            writeString(iconImageUrl)
            writeString(iconBackgroundColorHex)
            writeString(iconBackgroundColorHexDarkMode)
            writeString(discountHeading)
            writeString(incentiveHeading)
            writeString(incentiveCopyTerms)
            writeString(ctaLabel)
            // ICTrackingParams goes through Java serialization, so CREATOR casts the read result
            // back to that type.
            writeSerializable(trackingParams)
            // Map entries are preceded by their count.
            writeInt(trackingEventNames.size)
            // For a map {a=1, b=2} the parcel holds 2, a, 1, b, 2, in the map's iteration order.
            for ((key, value) in trackingEventNames) {
                writeString(key)
                writeString(value)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ICReorderIncentiveData> =
            object : Parcelable.Creator<ICReorderIncentiveData> {
                override fun createFromParcel(parcel: Parcel): ICReorderIncentiveData {
                    return with(parcel) {
                        ICReorderIncentiveData(
                            animationPath = readString()!!,
                            iconImageUrl = readString(),
                            iconBackgroundColorHex = readString()!!,
                            iconBackgroundColorHexDarkMode = readString()!!,
                            discountHeading = readString()!!,
                            incentiveHeading = readString()!!,
                            incentiveCopyTerms = readString()!!,
                            ctaLabel = readString()!!,
                            trackingParams = readSerializable() as ICTrackingParams,
                            trackingEventNames = readInt().let { size -> LinkedHashMap<String, String>(size).apply {
                                repeat(size) {
                                    // Kotlin evaluates arguments left to right, so the key is read
                                    // before its value; a null in either throws.
                                    put(readString()!!, readString()!!)
                                }
                            } },
                        )
                    }
                }

                override fun newArray(size: Int): Array<ICReorderIncentiveData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
