/*
 * Holds the texts, tracking values, icon, delay and animation path for a fullscreen onboarding
 * animation, and writes them to an Android Parcel by hand. fromActionData builds an instance from
 * ICOpenFullscreenAnimationData, and CREATOR rebuilds one from a parcel. writeToParcel and
 * createFromParcel must handle the fields in the same order. They must also agree on the 0/1
 * presence flag written before each nullable TextLoading and before delayMs. Otherwise every later
 * read is shifted.
 */
package com.instacart.client.onboarding.animation

import android.os.Parcel
import android.os.Parcelable
import com.instacart.client.api.action.ICOpenFullscreenAnimationData
import com.instacart.client.api.analytics.ICTrackingParams

data class AnimationData(
    val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    val trackingEventNames: Map<String, String> = emptyMap(),
    val buttonText: String = "",
    val prePlayTexts: TextLoading? = null,
    val duringPlayTexts: TextLoading? = null,
    val postPlayTexts: TextLoading? = null,
    val iconLoaded: String? = null,
    val delayMs: Long? = null,
    val animationPath: String = ""
) : Parcelable {

    /**
     * A heading and body pair shown at one stage of the animation. It is parcelled as two strings
     * in that order with no presence flag of its own, so the owning object writes the flag before
     * it.
     */
    class TextLoading(
        val headingText: String = "",
        val bodyText: String = ""
    ) : Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(headingText)
            out.writeString(bodyText)
        }

        /**
         * Compares both strings by value, so the generated equals of AnimationData compares nested
         * TextLoading values by content rather than by identity.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TextLoading) return false
            if (headingText != other.headingText) return false
            if (bodyText != other.bodyText) return false
            return true
        }

        override fun hashCode(): Int {
            var result = headingText.hashCode()
            result = 31 * result + bodyText.hashCode()
            return result
        }

        override fun toString(): String {
            return "TextLoading(headingText=$headingText, bodyText=$bodyText)"
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TextLoading> {
                override fun createFromParcel(parcel: Parcel): TextLoading {
                    // Reads the strings back in writeToParcel's order. The casts expect both
                    // strings to be present, which holds because only the non-null properties are
                    // written.
                    return TextLoading(
                        headingText = parcel.readString() as String,
                        bodyText = parcel.readString() as String
                    )
                }

                override fun newArray(size: Int): Array<TextLoading?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(trackingParams)
        // The map is written as its size followed by key/value pairs, so {a=x, b=y} becomes 2, a,
        // x, b, y. Each lookup uses a key taken from the map itself, so it returns that key's
        // value.
        out.writeInt(trackingEventNames.size)
        trackingEventNames.keys.forEach { key ->
            out.writeString(key)
            out.writeString(trackingEventNames[key])
        }
        out.writeString(buttonText)
        // Each nullable part gets a 1 before its content, or a lone 0 when absent.
        // createFromParcel checks this flag before reading any content.
        if (prePlayTexts == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            prePlayTexts.writeToParcel(out, flags)
        }

        if (duringPlayTexts == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            duringPlayTexts.writeToParcel(out, flags)
        }

        if (postPlayTexts == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            postPlayTexts.writeToParcel(out, flags)
        }
        // Written without a flag because writeString accepts null and readString returns it, which
        // is why iconLoaded is read back without a cast.
        out.writeString(iconLoaded)
        if (delayMs == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(delayMs)
        }
        out.writeString(animationPath)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = object : Parcelable.Creator<AnimationData> {
            override fun createFromParcel(parcel: Parcel): AnimationData {
                val trackingParams = parcel.readSerializable() as ICTrackingParams
                val trackingEventNamesSize = parcel.readInt()
                // Reads exactly trackingEventNamesSize pairs. Within each pair the key is read
                // before the value, and a size of 0 gives an empty map.
                val trackingEventNames = (0 until trackingEventNamesSize).associate { parcel.readString() as String to parcel.readString() as String }
                val buttonText = parcel.readString() as String
                // The three TextLoading fields are read in pre, during, post order to match the
                // writer. A 0 flag means no content is read for that field.
                val prePlayTextLoading = if (0 == parcel.readInt()) null else TextLoading.CREATOR.createFromParcel(parcel)
                val duringPlayTextLoading = if (0 == parcel.readInt()) null else TextLoading.CREATOR.createFromParcel(parcel)
                val postPlayTextLoading = if (0 == parcel.readInt()) null else TextLoading.CREATOR.createFromParcel(parcel)
                val iconLoaded = parcel.readString()
                val delayMs = if (0 == parcel.readInt()) null else parcel.readLong()
                val animationPath = parcel.readString() as String

                return AnimationData(
                    trackingParams = trackingParams,
                    trackingEventNames = trackingEventNames,
                    buttonText = buttonText,
                    prePlayTexts = prePlayTextLoading,
                    duringPlayTexts = duringPlayTextLoading,
                    postPlayTexts = postPlayTextLoading,
                    iconLoaded = iconLoaded,
                    delayMs = delayMs,
                    animationPath = animationPath
                )
            }

            override fun newArray(size: Int): Array<AnimationData?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun fromActionData(data: ICOpenFullscreenAnimationData): AnimationData {
            return AnimationData(
                trackingParams = data.trackingParams,
                trackingEventNames = data.trackingEventNames,
                buttonText = data.labelAction.label,
                prePlayTexts = null,
                duringPlayTexts = data.texts.getOrNull(0)?.let {
                    TextLoading(it.headingText, it.bodyText)
                },
                postPlayTexts = data.texts.getOrNull(1)?.let {
                    TextLoading(it.headingText, it.bodyText)
                },
                iconLoaded = data.headingIconLoaded,
                delayMs = data.graphic.delayMs,
                animationPath = data.graphic.animationPath
            )
        }
    }
}
