package com.instacart.client.accessibility

import io.reactivex.rxjava3.core.Observable

/**
 * Reports which accessibility features are active, both as one-off checks and as change streams.
 */
interface ICAccessibilityManager {
    /**
     * Whether any AccessibilityService (like TalkBack or a SwitchAccess) is enabled
     */
    fun isAccessibilityManagerEnabled(): Boolean

    /**
     * Whether a service capable of generating auditory output is enabled
     */
    fun isSpokenFeedbackEnabled(): Boolean

    /**
     * Whether a service that explores the touch screen is enabled
     */
    fun isTouchExplorationEnabled(): Boolean

    /**
     * Whether high contrast colors override is enabled
     */
    fun isHighContrastEnabled(): Boolean
    /**
     * Stream form of isHighContrastEnabled, for callers that react to changes in the high contrast
     * setting.
     */
    fun isHighContrastEnabledStream(): Observable<Boolean>

    /**
     * Tell [Resources] class to resolve colors that we have defined for high contrast resources.
     */
    fun setHighContrastColors(enabled: Boolean)

    /**
     * Whether any AccessibilityService (like TalkBack or a SwitchAccess) is enabled
     */
    fun accessibilityManagerEnabledChanges(): Observable<Boolean>
}
