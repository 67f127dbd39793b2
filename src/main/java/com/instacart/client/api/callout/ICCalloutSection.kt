/*
 * Pairs each of two callout section kinds with its type string.
 */
package com.instacart.client.api.callout

enum class ICCalloutSection(val type: String) {
    RECEIPT("receipt"),
    SETTINGS("settings")
}
