/*
 * Builds the auth screens' layout output once and then reuses it. When layoutCache holds an
 * ICAuthLayoutOutput, operation returns it; otherwise it sends AuthenticateLayoutQuery through
 * authLayoutRepo's apollo client, maps the response with handleFormattedString, and stores the
 * result in layoutCache only after that mapping succeeds. handleFormattedString spreads one
 * response across the per-screen models, and toList turns each server FormattedString into ordered
 * ICAuthFormattedStringPiece lists, which the extensions in this package later template or filter.
 * The cache is the only state shared between calls, and a failed query or mapping leaves it unset,
 * so the next operation queries again.
 */
package com.instacart.client.authv4.data.layout

import com.instacart.client.authv4.data.AuthenticateLayoutQuery
import com.instacart.client.authv4.data.layout.cache.ICAuthLayoutCache
import com.instacart.client.graphql.core.fragment.FormattedString
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleJust

/**
 * Both collaborators are public vals, so other code can reach the same repository and cache
 * instances. The input is Unit, which means every call asks for the same layout.
 */
class ICAuthLayoutFormulaImpl(val authLayoutRepo: ICAuthLayoutRepo, val layoutCache: ICAuthLayoutCache) : ICRetryEventFormula<Unit, ICAuthLayoutOutput>(), ICAuthLayoutFormula {
    /**
     * On a cache hit this returns a Single that already holds the output and makes no query; on a
     * miss it returns the mapped and caching query Single.
     */
    override fun operation(input: Unit): Single<ICAuthLayoutOutput> {
        // The lookup runs when operation is called, not when the returned Single is subscribed. A
        // Single built before an earlier request cached its output therefore still goes to the
        // network.
        val cachedLayoutOutput = layoutCache.get()
        return if (cachedLayoutOutput != null) {
            // Emits the stored output as it is; nothing is written back to the cache on this path.
            SingleJust(cachedLayoutOutput)
        } else {
            // The same fixed width of 1000 and height of 700 go into every uncached request, so
            // any cached output reflects only those values.
            val queryRequest = AuthenticateLayoutQuery(rootImageWidth = 1000, rootImageHeight = 700)
            // RxJava 3 Singles cannot emit null, so a failed request reaches subscribers as an
            // error signal rather than as a null Data.
            val queryResponse: Single<AuthenticateLayoutQuery.Data> = authLayoutRepo.apollo.query("", queryRequest)
            // map runs before doOnSuccess, so the cache receives only a fully built output. If
            // handleFormattedString throws, the Single errors, layoutCache.set is skipped, and the
            // next call queries again.
            queryResponse.map { response: AuthenticateLayoutQuery.Data ->
                handleFormattedString(response)
            }.doOnSuccess { output ->
                layoutCache.set(output)
            }
        }
    }

    /**
     * Any missing required field has already failed the parse, so a response that reaches here
     * maps in full; the Single fails instead of caching partial data.
     */
    private fun handleFormattedString(response: AuthenticateLayoutQuery.Data): ICAuthLayoutOutput {
        // These locals shorten the paths below. divider is read once and reused as the delimiter
        // text on the email login, phone login and signup screens.
        val layout = response.viewLayout.authenticate
        val errors = response.viewLayout.authenticationShared.validationErrors
        // This is the server's auth configuration, not the ICAuthLayoutConfig built below; its
        // site, legal, recaptcha and verification fields are copied straight across.
        val config = response.authConfiguration
        val divider = layout.common.dividerLabelString

        // Several screens share strings. login and loginEmail both take login.titleString, and the
        // Google and Facebook labels from social feed email login, phone login and signup alike,
        // so one server string changes all of them. Apart from the two variant flags, and the
        // recaptcha enterprise flag that defaults to false when the server omits it, values are
        // copied as given. Each *StringFormatted field goes through toList, while plain *String
        // fields stay single strings. Each value prop yields one ValueProp, and its alt text comes
        // from the light-mode logo image only.
        return ICAuthLayoutOutput(
            // A "control" variant keeps the flow off; any other variant turns it on.
            config = ICAuthLayoutConfig(
                isAuthV4Enabled = layout.loggedOut.activationAuthV4Variant != "control",
                isAuthV4PhoneLoginEnabled = layout.login.activationPhoneLoginV4Variant != "control",
                siteName = config.siteName,
                termsUrl = config.termsUrl,
                privacyUrl = config.privacyUrl,
                retailerLogoUrl = response.accountsConfiguration.siteLogoImageUrl,
                recaptchaData = RecaptchaData(
                    nonEnterpriseRecaptchaKey = config.recapatchaNonEnterpriseAndroidAuthV4InvisibleKey,
                    enterpriseRecaptchaKey = config.recapatchaEnterpriseAuthV4NativeKey,
                    shouldUseEnterprise = config.recapatchaShouldUseEnterprise ?: false
                ),
                accountVerificationUrl = config.accountVerificationUrl
            ),
            home = ICAuthLayoutHome(
                valueProps = layout.valueProps.map { valueProp ->
                    ICAuthLayoutHome.ValueProp(
                        header = valueProp.headerString,
                        subheader = valueProp.subheaderString,
                        imageUrlLightMode = valueProp.logoImage.resizedUrl,
                        imageUrlDarkMode = valueProp.darkModeLogoImage.resizedUrl,
                        imageAltText = valueProp.logoImage.altText
                    )
                },
                loginButton = layout.homeFooter.loginButtonLabelString,
                signupButton = layout.homeFooter.signupButtonLabelString,
                footer = toList(layout.homeFooter.shopperLinkStringFormatted.fragments.formattedString)
            ),
            getStarted = ICAuthLayoutGetStarted(
                terms = toList(layout.legal.legalTextStringFormatted.fragments.formattedString)
            ),
            login = ICAuthLayoutLogin(
                title = layout.login.titleString,
                emailTabName = layout.tabs.emailTabString,
                phoneNumberTabName = layout.tabs.phoneTabString
            ),
            loginEmail = ICAuthLayoutLoginEmail(
                title = layout.login.titleString,
                subtitle = layout.login.footerTextString,
                emailHint = layout.login.emailPlaceholderString,
                passwordHint = layout.login.passwordPlaceholderString,
                loginButton = layout.login.buttonLabelString,
                delimiterText = divider,
                googleSsoButton = layout.social.continueWithGoogleString,
                facebookSsoButton = layout.social.continueWithFacebookString,
                forgotPassword = toList(layout.login.forgotPasswordActionStringFormatted.fragments.formattedString),
                signup = toList(layout.login.signupNoAccountActionStringFormatted.fragments.formattedString)
            ),
            loginPhoneNumber = ICAuthLayoutLoginPhoneNumber(
                phoneNumberHint = layout.login.phonePlaceholderString,
                phoneNumberButton = layout.login.phoneButtonLabelString,
                smsLegalDisclaimer = layout.legal.smsLegalString,
                delimiterText = divider,
                googleSsoButton = layout.social.continueWithGoogleString,
                facebookSsoButton = layout.social.continueWithFacebookString
            ),
            phoneNumberVerification = ICAuthLayoutPhoneNumberVerification(
                title = layout.oneTimeCode.titleString,
                subtitle = toList(layout.oneTimeCode.subtextPhoneStringFormatted.fragments.formattedString),
                codeHint = layout.oneTimeCode.codePlaceholderString,
                resendCodeButton = layout.oneTimeCode.resendCodeButtonLabelString,
                resendCodeCountdown = layout.oneTimeCode.resendCodeString
            ),
            signup = ICAuthLayoutSignup(
                title = layout.signup.titleString,
                subtext = layout.signup.subtextString,
                emailHint = layout.signup.emailPlaceholderString,
                terms = toList(layout.legal.legalAndSmsTextStringFormatted.fragments.formattedString),
                buttonLabel = layout.signup.buttonLabelString,
                delimiterText = divider,
                googleSsoButtonLabel = layout.social.continueWithGoogleString,
                facebookSsoButtonLabel = layout.social.continueWithFacebookString,
                login = toList(layout.signup.loginActionStringFormatted.fragments.formattedString)
            ),
            signupPassword = ICAuthLayoutPassword(
                title = layout.password.titleString,
                subtext = layout.password.subtextString,
                passwordHint = layout.password.passwordPlaceholderString,
                buttonLabel = layout.password.buttonLabelString
            ),
            resetPassword = ICAuthLayoutResetPassword(
                title = layout.forgotPassword.titleString,
                subtext = layout.forgotPassword.subtextString,
                emailPlaceholder = layout.forgotPassword.emailPlaceholderString,
                buttonLabel = layout.forgotPassword.buttonLabelString,
                signup = toList(layout.forgotPassword.signupNoAccountActionStringFormatted.fragments.formattedString)
            ),
            resetPasswordComplete = ICAuthLayoutResetPasswordComplete(
                title = layout.forgotPasswordComplete.titleString,
                subtext = layout.forgotPasswordComplete.subtextString
            ),
            existingUser = ICAuthLayoutExistingUser(
                title = layout.existingUser.headerString,
                subtext = layout.existingUser.subtextString,
                passwordHint = layout.existingUser.passwordPlaceholderString,
                buttonLabel = layout.existingUser.buttonLabelString,
                googleSsoSubtext = layout.existingUser.googleSubtextString,
                googleSsoButtonLabel = layout.existingUser.continueWithGoogleString,
                facebookSsoSubtext = layout.existingUser.facebookSubtextString,
                facebookSsoButtonLabel = layout.existingUser.continueWithFacebookString,
                forgotPassword = toList(layout.existingUser.forgotPasswordActionStringFormatted.fragments.formattedString)
            ),
            submitSecurityVerificationCode = ICAuthLayoutSubmitSecurityVerificationCode(
                title = layout.submitSecurityVerificationCode.titleString,
                cantAccessLabel = layout.submitSecurityVerificationCode.cantAccessString,
                checkSpamLabel = layout.submitSecurityVerificationCode.checkSpamString,
                codeHint = layout.submitSecurityVerificationCode.codePlaceholderString,
                resendCodeCountdown = layout.submitSecurityVerificationCode.resendCodeString,
                resendCodeLabel = layout.submitSecurityVerificationCode.resendCodeButtonLabelString,
                subtextEmail = toList(layout.submitSecurityVerificationCode.subtextEmailStringFormatted.fragments.formattedString)
            ),
            validationErrors = ICAuthLayoutValidationErrors(
                accountLocked = errors.accountLockedString,
                accountMaintenance = errors.accountMaintenanceString,
                accountAlreadyExists = errors.accountAlreadyExistsString,
                accountsRequiresPasswordReset = errors.accountsRequiresPasswordResetString,
                adminLogin = errors.adminLoginString,
                facebookEmailNeeded = errors.facebookEmailNeededString,
                forbidden = errors.forbiddenString,
                general = errors.generalString,
                invalidCredentialsManyTries = errors.invalidCredentialsManyTriesString,
                invalidCredentialsPhoneLogin = errors.invalidCredentialsPhoneLoginString,
                invalidCredentialsSkippedPassword = errors.invalidCredentialsSkippedPasswordString,
                invalidCredentialsSkippedPasswordExistingUser = errors.invalidCredentialsSkippedPasswordExistingUserString,
                invalidCredentials = errors.invalidCredentialsString,
                invalidEmail = errors.invalidEmailString,
                invalidPhoneNumber = errors.invalidPhoneString,
                loginPasswordTooShort = errors.loginPasswordTooShortString,
                passwordTooShort = errors.passwordTooShortString,
                passwordTooCommon = errors.passwordTooCommonString,
                phoneUserNotFound = errors.phoneUserNotFoundString,
                phoneTokenExpired = errors.phoneTokenExpiredString
            )
        )
    }

    /**
     * Keeps the section order and maps each section's name to key and its content to value, so a
     * null name gives a null key and the piece stays literal text. For example, the sections
     * (null, "Forgot your ") and ("link", "password?") give toTextTemplate the string "Forgot your
     * {link}", while mapNotNullKeyPiece passes only the "link" piece to its transform. A
     * FormattedString with no sections yields an empty list.
     */
    fun toList(formattedString: FormattedString): List<ICAuthFormattedStringPiece> {
        return formattedString.sections.map { section ->
            ICAuthFormattedStringPiece(
                key = section.name,
                value = section.content
            )
        }
    }
}
