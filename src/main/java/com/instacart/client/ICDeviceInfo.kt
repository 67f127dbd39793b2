/*
 * Value type for device model, OS version, tablet flag and device UUID, using data-class equality.
 */
package com.instacart.client

data class ICDeviceInfo(
    val model: String,
    val osVersion: String,
    val isTablet: Boolean,
    val deviceUuid: String
)
