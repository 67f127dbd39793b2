/*
 * Supplies the toast dismissal tracker by asking the injected manager for its toast tracker on
 * each get call, so the result comes from whatever manager the provider yields.
 */
package com.instacart.client.toast.di

import com.instacart.client.api.toast.ICToastNotification
import com.instacart.client.toast.ICNotificationDismissalTracker
import com.instacart.client.toast.ICNotificationDismissalTrackerManager
import java.util.Objects
import javax.inject.Provider

class ICToastModule_ProvideToastDismissalTrackerFactory(
    private val dismissalTrackerManagerProvider: Provider<ICNotificationDismissalTrackerManager>
) : Provider<ICNotificationDismissalTracker<ICToastNotification>> {
    override fun get(): ICNotificationDismissalTracker<ICToastNotification> {
        val dismissalTrackerManager = dismissalTrackerManagerProvider.get()
        // Throws a NullPointerException with this message if the manager's tracker is null,
        // instead of passing null to injected callers.
        return Objects.requireNonNull(
            dismissalTrackerManager.toastDismissalTracker,
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
