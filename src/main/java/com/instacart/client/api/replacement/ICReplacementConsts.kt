/*
 * Names the query keys and policy values that callers put into the params map of the replacement
 * save call.
 */
package com.instacart.client.api.replacement

/**
 * Parameters for [ICReplacementApi.saveReplacementChoice]
 */
object ICReplacementConsts {
    /**
     * This key's value is one of the three policy strings below.
     */
    const val PARAM_REPLACEMENT_POLICY = "replacement_policy"
    const val PARAM_REPLACEMENT_POLICY_USERS_CHOICE = "users_choice"
    const val PARAM_REPLACEMENT_POLICY_SHOPPERS_CHOICE = "shoppers_choice"
    const val PARAM_REPLACEMENT_POLICY_NO_REPLACEMENT = "no_replacements"
    /**
     * This is a separate key for the selected replacement traits.
     */
    const val PARAM_REPLACEMENT_TRAITS = "selected_replacement_traits"
}
