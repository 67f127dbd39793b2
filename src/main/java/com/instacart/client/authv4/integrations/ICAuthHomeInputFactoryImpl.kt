/*
 * Builds the auth home formula's input, wiring the high-contrast accessibility state and the home
 * screen's navigation actions. The contrast state is read once when create runs. The switch prompt
 * runs later inside the activity, through the activity store context. Login, become-shopper and
 * get-started actions all go through the auth router, and get-started opens as a modal instead of
 * being pushed.
 */
package com.instacart.client.authv4.integrations

import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.authv4.ICAuthV4Activity
import com.instacart.client.authv4.getstarted.ICAuthGetStartedKey
import com.instacart.client.authv4.home.ICAuthHomeFormula
import com.instacart.client.authv4.home.ICAuthHomeInputFactory
import com.instacart.client.authv4.home.ICAuthHomeKey
import com.instacart.client.authv4.login.ICAuthLoginKey
import com.instacart.client.authv4.login.email.ICAuthLoginEmailKey
import com.instacart.client.authv4.route.ICAuthRouter
import com.instacart.client.core.ICContexts
import com.instacart.client.core.accessibility.ICHighContrastUseCase
import com.instacart.formula.android.ActivityStoreContext

class ICAuthHomeInputFactoryImpl(
    private val router: ICAuthRouter,
    private val accessibilityManager: ICAccessibilityManager,
    private val highContrastUseCase: ICHighContrastUseCase,
    private val activityStoreContext: ActivityStoreContext<ICAuthV4Activity>
) : ICAuthHomeInputFactory {
    fun create(key: ICAuthHomeKey) : ICAuthHomeFormula.Input {
        // isHighContrastOn is a snapshot taken when create runs, so a later accessibility change
        // is not reflected in this Input.
        return ICAuthHomeFormula.Input(
            isHighContrastOn = accessibilityManager.isHighContrastEnabled(),
            promptHighContrastSwitch = {
                activityStoreContext.send {
                    // Inside send the receiver is the activity, which serves both as the context
                    // for the prompt and for the dark-mode check.
                    highContrastUseCase.askBeforeUpdatingContrastColors(this, ICContexts.isAppInDarkMode(this))
                }
            },
            navigateToLogin = { layout ->
                // Phone login when enabled by the layout config, otherwise email login
                if (layout.config.isAuthV4PhoneLoginEnabled) {
                    router.routeTo(ICAuthLoginKey())
                } else {
                    router.routeTo(ICAuthLoginEmailKey())
                }
            },
            navigateToBecomeShopper = {
                router.routeToUrl(url = "https://links.example/become_shopper")
            },
            navigateToGetStarted = {
                router.routeAsModal(ICAuthGetStartedKey())
            }
        )
    }
}
