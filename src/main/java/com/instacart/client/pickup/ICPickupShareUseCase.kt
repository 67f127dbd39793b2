/*
 * Builds a plain-text ACTION_SEND share intent whose subject and text come from the share data.
 * FLAG_ACTIVITY_NEW_TASK lets it start outside an activity.
 */
package com.instacart.client.pickup

import android.content.Context
import android.content.Intent
import com.instacart.client.api.action.ICShareContentData

class ICPickupShareUseCase(
    private val context: Context
) {
    fun shareIntent(data: ICShareContentData): Intent {
        return Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra(Intent.EXTRA_SUBJECT, data.emailSubject)
            .putExtra(Intent.EXTRA_TEXT, data.emailContent)
    }
}
