/*
 * Holds the immutable values for one weights-experience price row: an id, an optional full price
 * and label, left and right Price entries, an optional disclaimer and an optional sale label.
 * Equality, hashing and toString are written out by hand over every field, so two instances with
 * the same values compare equal.
 */
package com.instacart.client.itemdetail.delegates

import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.models.ICIdentifiable

class ICItemWeightsExperiencePriceRenderModel(
    override val id: String,
    val fullPrice: String?,
    val fullPriceLabel: String?,
    val leftPrice: Price,
    val rightPrice: Price,
    val infoBadgeDisclaimer: String?,
    val saleLabel: String?
) : ICIdentifiable, ICUsesCustomPayload {
    class Price(
        val price: String,
        val priceAffix: String,
        val isSalePrice: Boolean,
        val isSelected: Boolean
    ) {
        /**
         * Two prices are equal only when all four fields match, including the selected and sale
         * flags.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Price) return false

            if (price != other.price) return false
            if (priceAffix != other.priceAffix) return false
            if (isSalePrice != other.isSalePrice) return false

            return isSelected == other.isSelected
        }

        /**
         * Uses the 31-multiplier scheme with booleans as 1 or 0. For example, price "a" (hash 97),
         * affix "b" (98), on sale and not selected gives 97*31+98=3105, then 3105*31+1=96256, then
         * 96256*31=2983936.
         */
        override fun hashCode(): Int {
            var result = price.hashCode()
            result = 31 * result + priceAffix.hashCode()
            result = 31 * result + (if (isSalePrice) 1 else 0)
            result = 31 * result + (if (isSelected) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "Price(price=$price, priceAffix=$priceAffix, isSalePrice=$isSalePrice, isSelected=$isSelected)"
        }
    }

    /**
     * The id takes part in equality, so two rows with identical prices but different ids are not
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ICItemWeightsExperiencePriceRenderModel) return false

        if (id != other.id) return false
        if (fullPrice != other.fullPrice) return false
        if (fullPriceLabel != other.fullPriceLabel) return false
        if (leftPrice != other.leftPrice) return false
        if (rightPrice != other.rightPrice) return false
        if (infoBadgeDisclaimer != other.infoBadgeDisclaimer) return false
        if (saleLabel != other.saleLabel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // A null field contributes 0, so equal models (both null there) still hash the same.
        result = 31 * result + (fullPrice?.hashCode() ?: 0)
        result = 31 * result + (fullPriceLabel?.hashCode() ?: 0)
        result = 31 * result + leftPrice.hashCode()
        result = 31 * result + rightPrice.hashCode()
        result = 31 * result + (infoBadgeDisclaimer?.hashCode() ?: 0)
        result = 31 * result + (saleLabel?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every field, and each nested Price prints through its own toString.
     */
    override fun toString(): String {
        return "ICItemWeightsExperiencePriceRenderModel(id=$id, fullPrice=$fullPrice, fullPriceLabel=$fullPriceLabel, " +
            "leftPrice=$leftPrice, rightPrice=$rightPrice, infoBadgeDisclaimer=$infoBadgeDisclaimer, saleLabel=$saleLabel)"
    }
}
