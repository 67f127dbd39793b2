/*
 * Holds the step details attached to an onboarding event. Only stepValue is required, and each
 * enum value is the string that the analytics implementation sends.
 */
package com.instacart.client.authv4.analytics.onboarding

data class ICAuthOnboardingAnalyticsParams(
    val stepValue: Step,
    val sourceType: SourceType? = null,
    val sourceValue: String? = null,
    val source1: String? = null,
    val stepDestination: Step? = null
) {

    /**
     * Used both for the current step and for stepDestination, the step being moved to.
     */
    enum class Step(val value: String) {
        AddressInput(value = "address_input"),
        FlowComplete(value = "flow_complete"),
        StoreChooser(value = "store_chooser")
    }

    enum class SourceType(val value: String) {
        RetailerSelection(value = "retailer_selection"),

        Select(value = "select"),
        CountrySwitch(value = "country_switch"),
        Address(value = "address"),
        SearchResult(value = "search_result")
    }

}
