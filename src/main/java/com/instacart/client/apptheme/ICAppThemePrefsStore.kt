/*
 * Reads and writes the user's chosen theme; null means no stored choice.
 */
package com.instacart.client.apptheme

interface ICAppThemePrefsStore {
    var userPreference: ICAppTheme?
}
