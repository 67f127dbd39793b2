/*
 * A closed set of three quick action kinds, each a singleton object.
 */
package com.instacart.client.browse.items

sealed class QuickActionType {
    object QuickAdd : QuickActionType()
    object QuickReplacement : QuickActionType()
    object QuickConfigure : QuickActionType()
}
