/*
 * Matches failed results for one setting key, the same test resultsFor applies.
 */
package com.instacart.client.account.notifications.network

import io.reactivex.rxjava3.functions.Predicate

class ICUpdateNotificationSettingsWorkerPredicate(
    private val key: String
) : Predicate<UpdateNotificationSettingResult> {
    override fun test(result: UpdateNotificationSettingResult): Boolean {
        return result.parameter.key == key && !result.isSuccess
    }
}
