/*
 * Bundles one onboarding analytics event: the action that occurred, the step details sent with it,
 * and the user it belongs to, which may be null.
 */
package com.instacart.client.authv4.analytics.onboarding

data class ICAuthOnboardingAnalyticsEvent(
    val eventName: EventName,
    val params: ICAuthOnboardingAnalyticsParams,
    val userId: String?
) {

    /**
     * Each value string becomes the event name suffix, so ButtonPress is tracked as
     * onboarding.button_press.
     */
    enum class EventName(val value: String) {
        ButtonPress(value = "button_press"),
        PageLand(value = "page_land"),
        NavigateBack(value = "navigate_back"),
        FlowStart(value = "flow_start"),
        FlowStepView(value = "flow_step_view"),
        InputFocus(value = "input_focus"),
        AddressViewSuggestions(value = "address_view_suggestions"),
        AddressClickSuggestion(value = "address_click_suggestion"),
        AddressClickExisting(value = "address_click_existing"),
        ChangeCountry(value = "change_country")
    }
}
