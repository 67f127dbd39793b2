/*
 * Saves a transaction response's favorite nonprofit name under the key that the widget's
 * nonprofit-name check reads.
 */
package com.mivonix.beamsdk.widgets

import com.mivonix.beamsdk.internal.BeamFileSource
import com.mivonix.beamsdk.internal.networking.models.UserTransactionInfoResponse

private class FavoriteNonprofitSaver(
    val widget: BeamPostPurchaseWidget
) : (UserTransactionInfoResponse) -> Unit {
    override fun invoke(it: UserTransactionInfoResponse) {
        val nonprofit = it.favoriteNonprofitName;
        // If the widget has no preferences, the name is dropped and nothing is written.
        widget.getPreferences()
            ?.also {
                BeamFileSource.set(it, "nonprofit_name", nonprofit)
            }
    }
}
