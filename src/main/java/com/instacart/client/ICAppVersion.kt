/*
 * Immutable value holding the display string, version name, numeric code and commit hash.
 */
package com.instacart.client

data class ICAppVersion(
    val versionInfo: String,
    val versionName: String,
    val versionCode: Int,
    val commitHash: String,
)
