/*
 * App-level night mode choices, kept apart from AppCompat constants and applied through
 * ICAppNightModeSetter.
 */
package com.instacart.client.apptheme

enum class NightMode { NO, YES, FOLLOW_SYSTEM, FOLLOW_BATTERY_SAVER }
