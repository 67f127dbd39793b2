/*
 * Holds the optional step, source and destination fields that ICAuthAnalyticsImpl flattens into
 * event properties, with each enum supplying the string sent for its constant. Every field
 * defaults to null, so callers set only what an event needs.
 */
package com.instacart.client.authv4.analytics

// update model as flows added (eg: password reset, SMS)
data class ICAuthAnalyticsParams(
    val step: Step? = null,
    val sourceType: SourceType? = null,
    val source: Source? = null,
    val source1: Source1? = null,
    val source2: String? = null,
    val sourceValue: String? = null,
    val stepDestination: Step? = null
) {
    /**
     * Several values also appear in Step, such as log_in, sign_up, password and forgot_password,
     * so the property key, not the string, tells which field was set.
     */
    enum class SourceType(val value: String) {
        ContinueButton("continue"),
        Email("email"),
        PhoneNumber("phone_number"),
        FacebookSSO("facebook_sso"),
        GoogleSSO("google_sso"),
        Login("log_in"),
        Password("password"),
        Signup("sign_up"),
        ResetPassword("forgot_password"),
        NavigateToHome("navigate_to_home"),
        NavigateToPlayStore("navigate_to_app_store"),
        NavigateToPrivacyPolicy("navigate_to_privacy_policy"),
        NavigateToTermsOfService("navigate_to_terms_of_service"),
        Captcha("captcha"),
        ToggleHighContrast("toggle_high_contrast"),
        ShowSignupDrawer("show_signup_drawer"),
        AuthenticationDrawer("authentication_drawer"),
        VerificationCode("verification_code"),
        ResendVerificationCodeButton("resend_token"),
    }

    enum class Source(val value: String) {
        Email("email"),
        Phone("phone")
    }

    enum class Source1(val value: String) {
        Signup("sign_up"),
        Login("log_in"),
        /**
         * The constant name and its sent value differ here: GetStartedDrawer is reported as
         * auth_method.
         */
        GetStartedDrawer("auth_method"),
        EmailSecurityVerificationCode("email_security_verification_code")
    }

    // TODO: figure out how to better validate consistency between SourceType and Step
    enum class Step(val value: String) {
        /**
         * Step values serve both the step and stepDestination fields, which are reported under
         * step_value and step_destination respectively.
         */
        Home("home"),
        Login("log_in"),
        Signup("sign_up"),
        Password("password"),
        ResetPassword("forgot_password"),
        ResetPasswordSuccess("forgot_password_success"),
        FlowComplete("flow_complete"),
        SignupExistingUser("signup_existing_user"),
        LoginExistingGoogle("log_in_existing_google"),
        LoginExistingFacebook("log_in_existing_facebook"),
        PhoneNumberVerification("verify_code")
    }
}
