/*
 * Chooses which style color getActionColor returns: the primary action color or the header action
 * color.
 */
package com.instacart.client.configuration.styles

enum class ICActionType {
    REGULAR,
    HEADER
}
