/*
 * Holds an item's price data as read from JSON through Jackson annotations, and lets it be passed
 * between Android components as Parcelable or Serializable. The outer class derives a few checks
 * from its deal and its full price. The nested Deal carries progress toward a quantity deal. Badge
 * classifies a promotional label by comparing its type string against fixed constants. The
 * companion shares one empty instance.
 */
package com.instacart.client.api.items

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.items.price.ICDeal
import com.instacart.client.api.items.price.ICPriceExpressPlacement
import kotlinx.parcelize.Parcelize
import java.io.Serializable
import java.math.BigDecimal

/**
 * Every property has a default, so the no-argument constructor builds the all-empty value that
 * EMPTY holds; priceAffix is the only non-null property and defaults to an empty string.
 */
@Parcelize
data class ICItemPrice(
    @JsonProperty("price")
    val price: String? = null,
    @JsonProperty("secondary_price")
    val secondaryPrice: String? = null,
    @JsonProperty("full_price")
    val fullPrice: String? = null,
    @JsonProperty("full_price_label")
    val fullPriceLabel: String? = null,
    @JsonProperty("unit")
    val unit: String? = null,
    @JsonProperty("disclaimer")
    val disclaimer: String? = null,
    @JsonProperty("deal")
    val deal: Deal? = null,
    @JsonProperty("badge")
    val badge: Badge? = null,
    @JsonProperty("pricing_unit")
    val pricingUnit: String? = null,
    @JsonProperty("pricing_unit_secondary")
    val pricingUnitSecondary: String? = null,
    @JsonProperty("price_per_unit")
    val pricePerUnit: BigDecimal? = null,
    @JsonProperty("full_price_per_unit")
    val fullPricePerUnit: BigDecimal? = null,
    @JsonProperty("price_affix")
    val priceAffix: String = ""
) : Parcelable, Serializable {

    /**
     * The getter-level JsonIgnore keeps this derived value out of serialized JSON. It returns ""
     * when there is no deal, but null when a deal exists without an applied_so_far_message, so
     * callers must handle both empty and null.
     */
    @get:JsonIgnore
    val totalSavings: String?
        get() = if (deal == null) "" else deal.appliedSoFarMessage

    @JsonIgnore
    fun hasDeal(): Boolean {
        return deal != null
    }

    /**
     * Compares the strings, not numeric amounts. For example, fullPrice "$4.99" with price "$3.99"
     * gives true, and so does fullPrice "$4.99" with price null. A null or "" fullPrice always
     * gives false.
     */
    @JsonIgnore
    fun hasDiscount(): Boolean {
        return !fullPrice.isNullOrEmpty() && fullPrice != price
    }

    /**
     * itemsRequired defaults to 0, so a deal whose JSON omits items_required does not count as
     * quantity based.
     */
    @JsonIgnore
    fun isQuantityBasedDeal(): Boolean {
        return deal != null && deal.itemsRequired > 0
    }

    /**
     * Implements ICDeal by overriding its properties directly in the constructor. itemsAdded
     * against itemsRequired records how far the cart has progressed toward the deal.
     */
    @Parcelize
    data class Deal(
        @JsonProperty("items_required")
        override val itemsRequired: Int = 0,
        @JsonProperty("items_added")
        override val itemsAdded: Int = 0,
        @JsonProperty("applied_so_far_message")
        override val appliedSoFarMessage: String? = null,
        @JsonProperty("applied_method")
        override val appliedMethod: AppliedMethod? = null
    ) : Parcelable, Serializable, ICDeal

    @Parcelize
    data class AppliedMethod(
        @JsonProperty("label")
        val label: String = ""
    ) : Parcelable, Serializable

    /**
     * A missing or unrecognised type stays a plain string, so every is* check below returns false
     * for it rather than failing.
     */
    @Parcelize
    data class Badge(
        @JsonProperty("type")
        val type: String = "",
        @JsonProperty("label")
        val label: String = "",
        @JsonProperty("sublabel")
        val sublabel: String = "",
        @JsonProperty("express_placement")
        val expressPlacement: ICPriceExpressPlacement? = null,
        @JsonProperty("label_with_price")
        val labelWithPrice: String? = null
    ) : Parcelable, Serializable {

        @JsonIgnore
        fun isBogo(): Boolean {
            return type == TYPE_BUY_ONE_GET_ONE_FREE
        }

        @JsonIgnore
        fun isClipCoupon(): Boolean {
            return type == TYPE_CLIP_COUPON
        }

        @JsonIgnore
        fun isDeal(): Boolean {
            return type == TYPE_DEAL
        }

        @JsonIgnore
        fun isDeliveryPromotion(): Boolean {
            return type == TYPE_DELIVERY_PROMOTION
        }

        @JsonIgnore
        fun isExpressMemberDiscount(): Boolean {
            return type == TYPE_EXPRESS_MEMBER_DISCOUNT
        }

        /**
         * True for either upsell type, whether or not the shopper is trial eligible.
         */
        @JsonIgnore
        fun isExpressNonMember(): Boolean {
            return isExpressTrialEligible() || isExpressNotTrialEligible()
        }

        @JsonIgnore
        fun isExpressNotTrialEligible(): Boolean {
            return type == TYPE_EXPRESS_NOT_TRIAL_ELIGIBLE
        }

        /**
         * Together with isExpressNonMember, this covers all three express badge types.
         */
        @JsonIgnore
        fun isExpressRelated(): Boolean {
            return isExpressMemberDiscount() || isExpressNonMember()
        }

        @JsonIgnore
        fun isExpressTrialEligible(): Boolean {
            return type == TYPE_EXPRESS_TRIAL_ELIGIBLE
        }

        @JsonIgnore
        fun isFlashSaleEnded(): Boolean {
            return type == TYPE_FLASH_SALE_ENDED
        }

        @JsonIgnore
        fun isFlashSaleEndsSoon(): Boolean {
            return type == TYPE_FLASH_SALE_ENDS_SOON
        }

        @JsonIgnore
        fun isFlashSaleStartsSoon(): Boolean {
            return type == TYPE_FLASH_SALE_STARTS_SOON
        }

        @JsonIgnore
        fun isRetailerPromotion(): Boolean {
            return type == TYPE_RETAILER_PROMOTION
        }

        @JsonIgnore
        fun isSale(): Boolean {
            return type == TYPE_SALE
        }

        /**
         * The constants are private, so other code can classify a badge only through the methods
         * above. Each match is an exact, case-sensitive string comparison.
         */
        companion object {
            private const val TYPE_BUY_ONE_GET_ONE_FREE = "bogo"
            private const val TYPE_CLIP_COUPON = "clip_coupon"
            private const val TYPE_DEAL = "deal"
            private const val TYPE_DELIVERY_PROMOTION = "delivery_promotion"
            private const val TYPE_EXPRESS_MEMBER_DISCOUNT = "express_discount"
            private const val TYPE_EXPRESS_NOT_TRIAL_ELIGIBLE = "express_discount_upsell_trial_not_eligible"
            private const val TYPE_EXPRESS_TRIAL_ELIGIBLE = "express_discount_upsell_trial_eligible"
            private const val TYPE_FLASH_SALE_ENDED = "flash_sale_ended"
            private const val TYPE_FLASH_SALE_ENDS_SOON = "flash_sale_ends_soon"
            private const val TYPE_FLASH_SALE_STARTS_SOON = "flash_sale_starts_soon"
            private const val TYPE_RETAILER_PROMOTION = "retailer_promotion"
            private const val TYPE_SALE = "sale"
        }
    }

    companion object {
        /**
         * empty() returns this same instance on every call. JvmStatic lets Java code call it as
         * ICItemPrice.empty().
         */
        val EMPTY = ICItemPrice()

        @JvmStatic
        fun empty(): ICItemPrice = EMPTY
    }

}
