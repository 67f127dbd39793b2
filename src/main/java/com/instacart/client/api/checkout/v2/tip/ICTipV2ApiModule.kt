/*
 * Holds a checkout tip module that Jackson fills from JSON keys such as active_step_type and
 * steps. Every field has a default, so missing keys give empty strings and lists. Android
 * components pass the same objects through hand-written Parcelable code. Each writeToParcel writes
 * fields in a fixed order, and the matching CREATOR must read them back in exactly that order.
 * Lists are written as a count followed by each item inline, which ParcelListReader reads back.
 */
package com.instacart.client.api.checkout.v2.tip

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.ICApiModule
import java.io.Serializable

data class ICTipV2ApiModule(
    @JsonProperty("data") val data: Data = Data.EMPTY,
    @JsonProperty("type") override val type: String = ""
) : ICApiModule, Parcelable, Serializable {

    /**
     * Returns a new module whose data keeps every field except steps and whose type is unchanged.
     * The receiver itself is not modified.
     */
    @JsonIgnore
    fun withTipSteps(steps: List<ICTipStep>): ICTipV2ApiModule {
        return ICTipV2ApiModule(data.copy(steps = steps), type)
    }

    data class Data(
        @JsonProperty("active_step_type") val activeStepType: String = "",
        @JsonProperty("additional_information") val additionalInformation: String = "",
        @JsonProperty("description") val description: String = "",
        @JsonProperty("description_lines") val descriptionLines: List<DescriptionLine> = listOf(),
        @JsonProperty("disclaimer") val disclaimer: String = "",
        @JsonProperty("label") val label: String = "",
        @JsonProperty("steps") val steps: List<ICTipStep> = listOf()
    ) : Parcelable, Serializable {
        companion object {
            /**
             * A shared instance with every field empty, used as the default value of
             * ICTipV2ApiModule.data.
             */
            val EMPTY = Data()

            @JvmField
            val CREATOR = object : Parcelable.Creator<Data> {
                override fun createFromParcel(source: Parcel): Data {
                    // Reads must follow writeToParcel's order: three strings, counted
                    // descriptionLines, two strings, then counted steps. The !! throws if a null
                    // string is found at this position.
                    val activeStepType = source.readString()!!
                    val additionalInformation = source.readString()!!
                    val description = source.readString()!!
                    // Consumes the count written by writeInt(descriptionLines.size) and then that
                    // many lines. For example, a count of 2 reads two text strings.
                    val descriptionLines = ParcelListReader.readList(creator = DescriptionLine.CREATOR, source = source)
                    val disclaimer = source.readString()!!
                    val label = source.readString()!!
                    val steps = ParcelListReader.readList(creator = ICTipStep.CREATOR, source = source)
                    return Data(
                        activeStepType,
                        additionalInformation,
                        description,
                        descriptionLines,
                        disclaimer,
                        label,
                        steps
                    )
                }

                override fun newArray(size: Int): Array<Data?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(activeStepType)
            parcel.writeString(additionalInformation)
            parcel.writeString(description)
            // The count must come first so ParcelListReader.readList knows how many items to read.
            // Items are written without a class name, so the reader must use
            // DescriptionLine.CREATOR directly.
            parcel.writeInt(descriptionLines.size)
            descriptionLines.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeString(disclaimer)
            parcel.writeString(label)
            parcel.writeInt(steps.size)
            steps.forEach { it.writeToParcel(parcel, flags) }
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    data class DescriptionLine(
        @JsonProperty("text") val text: String = ""
    ) : Parcelable, Serializable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DescriptionLine> {
                override fun createFromParcel(source: Parcel): DescriptionLine {
                    // Reads the single string written by writeToParcel below.
                    return DescriptionLine(source.readString()!!)
                }

                override fun newArray(size: Int): Array<DescriptionLine?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    companion object {
        val EMPTY = ICTipV2ApiModule()

        @JvmField
        val CREATOR = object : Parcelable.Creator<ICTipV2ApiModule> {
            override fun createFromParcel(source: Parcel): ICTipV2ApiModule {
                // Data's fields come first in the parcel and type comes last, mirroring
                // writeToParcel.
                return ICTipV2ApiModule(
                    data = Data.CREATOR.createFromParcel(source),
                    type = source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ICTipV2ApiModule?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes Data's fields inline rather than as a nested Parcelable. This matches CREATOR,
        // which calls Data.CREATOR directly before reading type.
        data.writeToParcel(parcel, flags)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }
}
