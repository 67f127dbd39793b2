/*
 * Toggles the app's high-contrast accessibility mode after the user confirms it, and maps text
 * colors for that mode. getAction wraps askBeforeUpdatingContrastColors in a lambda. That method
 * reads the current state and shows an alert. The alert's OK action flips the stored flag, then
 * calls onHighContrastStateChanged, which may force the light theme and then restarts the app.
 * Cancel changes nothing. The color adjustments hand the decision to ICAccessibilityUIUtils.
 */
package com.instacart.client.core.accessibility

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import androidx.annotation.ColorInt
import com.instacart.client.ICAppRestarterImpl
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.apptheme.ICAppTheme
import com.instacart.client.apptheme.ICAppThemeUseCase
import com.instacart.client.starmarket.R
import com.instacart.design.alert.Alert
import com.instacart.design.alert.AlertView
import com.instacart.design.atoms.Text

class ICHighContrastUseCaseImpl(
    private val appRestarter: ICAppRestarterImpl,
    private val accessibilityManager: ICAccessibilityManager,
    private val appThemeUseCase: ICAppThemeUseCase
) : ICHighContrastUseCase {

    /**
     * The label names the action a press would take: the disable text while high contrast is on,
     * and the enable text otherwise.
     */
    override fun getButtonText(context: Context): String {
        return if (accessibilityManager.isHighContrastEnabled()) {
            context.getString(R.string.ic__high_contrast_button_disable)
        } else {
            context.getString(R.string.ic__high_contrast_button_enable)
        }
    }

    /**
     * A color flagged for darkening becomes pure black and one flagged for lightening becomes pure
     * white. NONE returns the input unchanged.
     */
    override fun adjustTextColor(context: Context, @ColorInt textColor: Int): Int {
        return when (ICAccessibilityUIUtils.checkAdjustment(context, textColor)) {
            ICAccessibilityUIUtils.Adjustment.NONE -> textColor
            ICAccessibilityUIUtils.Adjustment.DARKEN -> Color.BLACK
            ICAccessibilityUIUtils.Adjustment.LIGHTEN -> Color.WHITE
        }
    }

    override fun adjustTextColor(context: Context, textColor: ColorStateList): ColorStateList {
        return ICAccessibilityUIUtils.adjustTextColor(context, textColor)
    }

    /**
     * The dialog is deferred until the returned lambda is invoked. The context and dark-mode flag
     * are captured when getAction is called.
     */
    override fun getAction(context: Context, isAppInDarkMode: Boolean): (() -> Unit) {
        return {
            askBeforeUpdatingContrastColors(context, isAppInDarkMode)
        }
    }

    override fun askBeforeUpdatingContrastColors(context: Context, isAppInDarkMode: Boolean) {
        // The state is read once, before the dialog opens. OK writes the negation of this
        // snapshot, so on goes to off and off goes to on.
        val isHighContrastEnabled = accessibilityManager.isHighContrastEnabled()
        // The disable message takes precedence, so the case where high contrast is on and dark
        // mode is on still shows the disable text.
        val titleResId = when {
            isHighContrastEnabled -> {
                R.string.ic__high_contrast_message_dialog_disable
            }
            isAppInDarkMode -> {
                R.string.ic__high_contrast_message_dialog_enable_dark_mode
            }
            else -> {
                R.string.ic__high_contrast_message_dialog_enable
            }
        }
        AlertView(context).apply {
            setConfiguration(
                Alert(
                    title = null,
                    description = Alert.Label(Text.of(titleResId), null),
                    primaryAction = Alert.Action(Alert.Label(Text.of(R.string.il__button_ok), null), onSelected = {
                        val newValue = !isHighContrastEnabled
                        accessibilityManager.setHighContrastColors(newValue)
                        onHighContrastStateChanged(context, newValue, isAppInDarkMode)
                    }),
                    secondaryAction = Alert.Action(Alert.Label(Text.of(R.string.il__button_cancel), null)),
                    tertiaryAction = null
                )
            )
        }.alertDialog.show()
    }

    /**
     * The theme is forced to light only when enabling in dark mode. Disabling leaves the theme
     * alone.
     */
    private fun onHighContrastStateChanged(context: Context, isEnabled: Boolean, isAppInDarkMode: Boolean) {
        if (isAppInDarkMode && isEnabled) {
            appThemeUseCase.setUserAppTheme(ICAppTheme.LIGHT)
            appThemeUseCase.updateAppTheme()
        }

        // The restart runs in every case, after the flag and any theme change have been written.
        appRestarter.restart(context)
    }
}
