/*
 * Answers whether dark themes may be used at this moment.
 */
package com.instacart.client.apptheme

interface ICDarkModeAllowance {
    fun isDarkModeAllowed(): Boolean
}
