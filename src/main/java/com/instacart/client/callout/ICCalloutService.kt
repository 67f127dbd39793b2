/*
 * Picks the first of the user's callouts whose sections include the requested section type and
 * whose minimum version is at most the running app's version name. It returns null when none
 * qualifies.
 */
package com.instacart.client.callout

import com.instacart.client.ICAppVersion
import com.instacart.client.api.callout.ICCallout
import com.instacart.client.api.callout.ICCalloutSection
import com.instacart.client.api.v2.user.ICUser

class ICCalloutService(
    private val appVersion: ICAppVersion
) {

    fun getCallout(
        user: ICUser,
        section: ICCalloutSection
    ): ICCallout? {
        return user.callouts.find { callout ->
            val version = appVersion.versionName.split(".")
            val minVersion = callout.versionGe.split(".")
            var hasValidVersion = true
            // Compares the first three dot-separated parts numerically, with missing parts as 0,
            // and stops at the first difference. App 5.12 against minimum 5.9.1 compares 5=5, then
            // 12>9, so it passes. A non-numeric part makes toInt throw NumberFormatException.
            for (index in 0 until 3) {
                val part = version.getOrElse(index, { "0" }).toInt()
                val minPart = minVersion.getOrElse(index, { "0" }).toInt()
                if (part > minPart) {
                    break
                } else if (part < minPart) {
                    hasValidVersion = false
                    break
                }
            }

            return@find hasValidVersion && callout.sections.contains(section.type)
        }
    }
}
