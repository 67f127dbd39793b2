/*
 * Declares the analytics events the auth home screen reports: flow start, step view, landing,
 * carousel page views and button presses.
 */
package com.instacart.client.authv4.home.analytics

interface ICAuthHomeAnalytics {
    fun trackFlowStart()

    fun trackFlowStepView()

    fun trackLanding()

    fun trackCarouselPageView(position: Int)

    fun trackHighContrastButtonPress()

    fun trackShopperButtonPress()

    fun trackSignupButtonPress()

    fun trackLoginButtonPress()
}
