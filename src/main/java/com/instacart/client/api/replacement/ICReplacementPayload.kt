/*
 * Models the replacement choice for an item as a sealed hierarchy of three policy branches,
 * DoNotReplace, ShoppersChoice and UsersChoice, each with an OrderSuccess form keyed by an order
 * uuid and order item and a Cart form keyed by a cart item id. Each branch fixes the policy()
 * string, so both of its leaves report the same value. Each leaf checks its required ids in an
 * init block and logs through ICLog when one is blank, but still lets construction finish.
 */
package com.instacart.client.api.replacement

import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.logging.ICLog
import java.math.BigDecimal

/**
 * Because the hierarchy is sealed, a when over a payload can cover all six leaves without an else
 * branch.
 */
sealed class ICReplacementPayload {
    /**
     * The value comes from the intermediate branch class, not from the leaf.
     */
    abstract fun policy(): String

    sealed class DoNotReplace : ICReplacementPayload() {
        override fun policy(): String = "no_replacements"

        data class OrderSuccess(
            val orderUuid: String,
            val orderItemId: String
        ) : DoNotReplace() {
            init {
                // This logs rather than throws, so a blank id still yields a usable object; $this
                // prints the data class fields, which are already assigned when init runs.
                if (orderUuid.isBlank() || orderItemId.isBlank()) {
                    ICLog.e("creating item with invalid params $this")
                }
            }
        }

        data class Cart(
            val legacyItemId: ICLegacyItemId
        ) : DoNotReplace() {
            init {
                if (legacyItemId.isBlank()) {
                    ICLog.e("creating item with invalid params $this")
                }
            }
        }
    }

    sealed class ShoppersChoice : ICReplacementPayload() {
        override fun policy(): String = "shoppers_choice"

        data class OrderSuccess(
            val orderUuid: String,
            val orderItemId: ICLegacyItemId,
            val replacementItemLegacyId: ICLegacyItemId
        ) : ShoppersChoice() {
            init {
                // Only the order uuid and order item id are checked here; replacementItemLegacyId
                // is not.
                if (orderUuid.isBlank() || orderItemId.isBlank()) {
                    ICLog.e("creating item with invalid params $this")
                }
            }
        }

        data class Cart(
            val legacyItemId: ICLegacyItemId,
            val specialInstructions: String? = null,
            val suggestions: List<String>? = null
        ) : ShoppersChoice() {
            init {
                if (legacyItemId.isBlank()) {
                    ICLog.e("creating item with invalid params $this")
                }
            }
        }
    }

    sealed class UsersChoice : ICReplacementPayload() {
        override fun policy(): String = "users_choice"

        data class OrderSuccess(
            val orderUuid: String,
            val orderItemId: String,
            val replacementItemLegacyId: ICLegacyItemId,
            val replacementQuantity: BigDecimal = BigDecimal.ONE,
            val eligibleId: String?,
            val searchId: String?,
            val organicPosition: String?,
            val displayPosition: String?
        ) : UsersChoice() {

            init {
                if (orderUuid.isBlank() || orderItemId.isBlank() || replacementItemLegacyId.isBlank()) {
                    ICLog.e("creating item with invalid params $this")
                }
            }
        }

        data class Cart(
            val legacyItemId: ICLegacyItemId,
            val replacementItemId: ICLegacyItemId,
            val replacementItemName: String,
            val replacementQuantity: BigDecimal = BigDecimal.ONE,
        ) : UsersChoice() {
            init {
                // All three values must be non-blank, and any one blank value logs the error.
                if (legacyItemId.isBlank()
                    || replacementItemId.isBlank() || replacementItemName.isBlank()
                ) {
                    ICLog.e("creating item with invalid params $this")
                }
            }
        }
    }
}
