/*
 * Adapts the system AccessibilityManager and an ICAccessibilityStore to ICAccessibilityManager.
 * The enabled check, spoken feedback and touch exploration are read from the system service, and
 * an optional override wins for the enabled check. High contrast is read from and written to the
 * store. Each write through setHighContrastColors is also pushed on a relay, so subscribers to
 * isHighContrastEnabledStream see it after their first value, which is read from the store.
 */
package com.instacart.client.core.accessibility

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.view.accessibility.AccessibilityManager
import com.instacart.client.accessibility.ICAccessibilityManager
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

class ICAccessibilityService(
    application: Context,
    private val configuration: ICAccessibilityStore,
    private val accessibilityEnabledOverride: ICAccessibilityEnabledOverride
) : ICAccessibilityManager {
    private val accessibilityManager: AccessibilityManager = application.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    private val isHighContrastEnabledRelay = PublishRelay.create<Boolean>()

    override fun isAccessibilityManagerEnabled(): Boolean {
        // an override, when set, takes precedence over the system state
        return accessibilityEnabledOverride.isEnabled() ?: accessibilityManager.isEnabled
    }

    override fun accessibilityManagerEnabledChanges(): Observable<Boolean> {
        // Each subscription registers its own listener and emits the current state at once.
        // Disposing the subscription removes that listener.
        return Observable.create<Boolean>() { emitter ->
            val listener = AccessibilityManager.AccessibilityStateChangeListener { enabled ->
                emitter.onNext(enabled)
            }
            // The listener is registered before the current value is emitted, so a change that
            // happens between the two steps is not lost.
            accessibilityManager.addAccessibilityStateChangeListener(listener)
            emitter.onNext(accessibilityManager.isEnabled)

            emitter.setCancellable {
                accessibilityManager.removeAccessibilityStateChangeListener(listener)
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun isSpokenFeedbackEnabled(): Boolean {
        // True when at least one enabled service reports spoken feedback.
        return accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN).isNotEmpty()
    }

    override fun isTouchExplorationEnabled(): Boolean {
        return accessibilityManager.isTouchExplorationEnabled
    }

    override fun isHighContrastEnabledStream(): Observable<Boolean> {
        // A PublishRelay keeps no last value, so fromCallable reads the store when each subscriber
        // subscribes and gives it the current value first. Later values come from
        // setHighContrastColors calls.
        return isHighContrastEnabledRelay.startWith(Observable.fromCallable { isHighContrastEnabled() })
    }

    override fun isHighContrastEnabled(): Boolean {
        return configuration.isHighContrastEnabled()
    }

    override fun setHighContrastColors(enable: Boolean) {
        configuration.setHighContrastColors(enable)
        // The store is written before the relay emits, so a subscriber that calls
        // isHighContrastEnabled on the new value reads the updated setting.
        isHighContrastEnabledRelay.accept(enable)
    }
}
