/*
 * Models one tip option offered at checkout, built from JSON through the Jackson annotations and
 * passed between Android components as a Parcelable (it is also Serializable). Whether the option
 * is selected is not a separate field: it is the "selected" string inside attributes. The two
 * "with" methods return new instances and never mutate the receiver, so callers must keep the
 * returned value. writeToParcel and CREATOR have to handle the fields in the same order, with a
 * presence int written before the optional tag.
 */
package com.instacart.client.api.checkout.v2.tip

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.core.ICCurrency
import java.io.Serializable
import java.math.BigDecimal

/**
 * label and type default to empty strings, so a step missing "type" in JSON is neither custom nor
 * no-tip, and the parcel reader can unwrap both with !!.
 */
data class ICTipStep(@JsonProperty("amount") val amount: BigDecimal? = null,
                     @JsonProperty("percent") val percent: BigDecimal? = null,
                     @JsonProperty("value") val value: String? = null,
                     @JsonProperty("attributes") val attributes: List<String> = emptyList(),
                     @JsonProperty("label") val label: String = "",
                     @JsonProperty("max_amount") val maxAmount: BigDecimal? = null,
                     @JsonProperty("min_amount") val minAmount: BigDecimal? = null,
                     @JsonProperty("sublabel") val sublabel: String? = null,
                     @JsonProperty("tag") val tag: Tag? = null,
                     @JsonProperty("tooltip") val tooltip: String? = null,
                     @JsonProperty("type") val type: String = "") : Parcelable, Serializable {

    /**
     * Derived getters are marked JsonIgnore so Jackson does not emit them as extra properties when
     * serializing.
     */
    @get:JsonIgnore
    val isCustom: Boolean
        get() = TYPE_CUSTOM == type

    @get:JsonIgnore
    val isNoTip: Boolean
        get() = TYPE_NO_TIP == type

    @get:JsonIgnore
    val isSelected: Boolean
        get() = attributes.contains(ATTRIBUTE_SELECTED)

    @JsonIgnore
    fun withSelectedAttributeAndAmount(amount : BigDecimal?, value : String?) : ICTipStep {
        // Works on a copy, so the receiver's attributes list is left untouched; the membership
        // check keeps "selected" from appearing twice.
        val newAttributes = attributes.toMutableList()
        if (ATTRIBUTE_SELECTED !in newAttributes) {
            newAttributes += ATTRIBUTE_SELECTED
        }
        // Only a custom step shows the amount the user entered as its sublabel; preset steps keep
        // the sublabel they already have.
        val newSublabel = when {
            isCustom -> ICCurrency.format(amount)
            else -> sublabel
        }
        return copy(amount = amount, value = value, attributes = newAttributes, sublabel = newSublabel)
    }

    @JsonIgnore
    fun withoutSelectedAttributeAndAmount() : ICTipStep {
        // remove drops only the first "selected" entry, which is enough because
        // withSelectedAttributeAndAmount never adds a duplicate.
        val newAttributes = attributes.toMutableList().apply {
            remove(ATTRIBUTE_SELECTED)
        }
        // Every other field, including amount and value, is carried over unchanged.
        return ICTipStep(amount, percent, value, newAttributes, label, maxAmount, minAmount, sublabel, tag, tooltip, type)
    }

    companion object {
        /**
         * A step with every field at its default: no amounts, no attributes, empty label and type.
         */
        val EMPTY = ICTipStep(value = null)

        const val ATTRIBUTE_DEFAULT = "default"
        const val ATTRIBUTE_SELECTED = "selected"
        const val TYPE_CUSTOM = "custom"
        const val TYPE_NO_TIP = "no_tip"

        @JvmField
        val CREATOR = object : Parcelable.Creator<ICTipStep> {
            // Fields are read back in exactly the order writeToParcel writes them, so a change to
            // either side must be mirrored in the other.
            override fun createFromParcel(parcel: Parcel) = ICTipStep(
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readString(),
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readString(),
                // a leading 0 marks an absent tag
                parcel.readInt().let { if (it == 0) null else Tag.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<ICTipStep>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(amount)
        dest.writeSerializable(percent)
        dest.writeString(value)
        dest.writeStringList(attributes)
        dest.writeString(label)
        dest.writeSerializable(maxAmount)
        dest.writeSerializable(minAmount)
        dest.writeString(sublabel)
        // Writes 1 before the tag's own data and 0 when there is none, so the reader knows whether
        // Tag bytes follow.
        if (tag == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            tag.writeToParcel(dest, flags)
        }
        dest.writeString(tooltip)
        dest.writeString(type)
    }

    /**
     * Parceled as a single string, which its CREATOR reads back with !! because text is never
     * null.
     */
    data class Tag(@JsonProperty("text") val text: String = "") : Parcelable, Serializable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Tag> {
                override fun createFromParcel(parcel: Parcel) = Tag(parcel.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<Tag>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(text)
        }
    }
}
