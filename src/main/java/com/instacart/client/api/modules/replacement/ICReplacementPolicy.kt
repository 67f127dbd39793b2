/*
 * Turns a server policy string into one of three singleton replacement policies. Empty or
 * unrecognised strings both resolve to ShoppersChoice, so fromString never fails.
 */
package com.instacart.client.api.modules.replacement

import com.instacart.client.logging.ICLog

sealed class ICReplacementPolicy {
    companion object {
        fun fromString(policy: String): ICReplacementPolicy {
            return when (policy) {
                "shoppers_choice", "" -> ShoppersChoice
                "users_choice" -> UsersChoice
                "no_replacements" -> DoNotReplace
                else -> {
                    // Matching is exact and case-sensitive, so "Users_Choice" is logged here and
                    // treated as shopper's choice.
                    ICLog.e("unknown replacement policy : $policy")
                    // Fall back to shopper's choice for unknown policies
                    ShoppersChoice
                }
            }
        }
    }

    object ShoppersChoice : ICReplacementPolicy()
    object UsersChoice : ICReplacementPolicy()
    object DoNotReplace : ICReplacementPolicy()
}
