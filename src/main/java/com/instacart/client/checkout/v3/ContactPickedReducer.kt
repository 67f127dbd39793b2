/*
 * Applies a contact picked from the system contacts to every gift row in the checkout and leaves
 * other rows as they are.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.pickcontact.ICAndroidSystemContact

internal class ContactPickedReducer(
    private val contact: ICAndroidSystemContact
) : (ICCheckoutState) -> ICCheckoutState {
    override fun invoke(state: ICCheckoutState): ICCheckoutState {
        return state.copy(
            rows = state.rows.map { row ->
                when (row) {
                    is ICCheckoutStep.Gift -> {
                        // A null or blank name or phone keeps the row's existing value, so a
                        // contact with no phone number updates only the recipient name.
                        row.copy(
                            recipientName = contact.fullName?.takeUnless { it.isBlank() } ?: row.recipientName,
                            recipientPhone = contact.phoneNumber?.takeUnless { it.isBlank() } ?: row.recipientPhone
                        )
                    }
                    else -> row
                }
            }
        )
    }
}
