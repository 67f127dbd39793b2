/*
 * Models an item card's price as a closed set of three states: a loading placeholder, a sale
 * price, or a plain regular price. Sale and Regular are ordinary classes that hand-write value
 * equality, hashing and toString. As a result, two instances with the same fields are equal and
 * hash alike. Loading is a singleton, compared by identity. A `when` over Price can cover every
 * case without an else branch.
 */
package com.instacart.design.itemcard

sealed class Price {
    object Loading : Price()
    class Sale(
        val salePrice: String,
        val salePriceSuffix: String,
        val contentDescription: String,
        val discountType: DiscountType,
    ) : Price() {
        enum class DiscountType {
            SALE, EXPRESS
        }

        /**
         * All four fields must match, including discountType, so the same sale text under SALE and
         * EXPRESS counts as two different prices.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Sale) return false

            if (salePrice != other.salePrice) return false
            if (salePriceSuffix != other.salePriceSuffix) return false
            if (contentDescription != other.contentDescription) return false
            if (discountType != other.discountType) return false

            return true
        }

        /**
         * Folds the fields in the same order equals checks them, multiplying by 31 each step, so
         * equal Sale values always get equal hashes.
         */
        override fun hashCode(): Int {
            var result = salePrice.hashCode()
            result = 31 * result + salePriceSuffix.hashCode()
            result = 31 * result + contentDescription.hashCode()
            result = 31 * result + discountType.hashCode()
            return result
        }

        override fun toString(): String {
            return "Sale(salePrice=$salePrice, salePriceSuffix=$salePriceSuffix, contentDescription=$contentDescription, discountType=$discountType)"
        }
    }

    /**
     * Equality and hashing rest only on the price string.
     */
    class Regular(val price: String) : Price() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Regular) return false

            if (price != other.price) return false

            return true
        }

        override fun hashCode(): Int {
            return price.hashCode()
        }

        override fun toString(): String {
            return "Regular(price=$price)"
        }
    }

}
