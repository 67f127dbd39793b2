/*
 * Each constant carries the string that ICAuthAnalyticsImpl appends after the signup prefix when
 * tracking, so a constant's name and the emitted event name can differ.
 */
package com.instacart.client.authv4.analytics

enum class ICAuthAnalyticsEventName(val value: String) {
    ButtonPress("button_press"),
    CarouselPageView("carousel_page_view"),
    FlowStart("flow_start"),
    FlowStepView("flow_step_view"),
    FormErrorClient("form_error_client"),
    FormErrorSever("form_error_server"),
    FormSubmit("form_submit"),
    FormSuccess("form_success"),
    InputFocus("input_focus"),
    Landing("landing"),
    NavigateBack("navigate_back"),
    DrawerExpand("drawer_expand"),
    DrawerDismiss("drawer_dismiss"),
    SignupFlowStarted("signup_flow_started"),
    /**
     * These two are tracked as signup.validate and signup.success, so the emitted names carry no
     * recaptcha wording.
     */
    ReCaptchaValidate("validate"),
    ReCaptchaSuccess("success"),
    TabView("tabbed_sign_up_view")
}
