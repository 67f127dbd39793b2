/*
 * Selection mode of a filter option: SINGLE uses radio rows, MULTI uses checkmark rows.
 */
package com.instacart.client.modules.filters.screen.delegates

enum class OptionType {
    SINGLE, MULTI
}
