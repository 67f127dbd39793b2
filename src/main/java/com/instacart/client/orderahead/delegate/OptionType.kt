/*
 * Chooses between radio rows for single-choice options and checkbox rows for multi-choice options.
 */
package com.instacart.client.orderahead.delegate

enum class OptionType {
    SINGLE,
    MULTI,
}
