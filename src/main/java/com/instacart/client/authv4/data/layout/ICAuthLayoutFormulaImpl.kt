package com.instacart.client.authv4.data.layout

import com.apollographql.apollo3.api.ApolloResponse
import com.instacart.client.authv4.data.AuthenticateLayoutQuery
import com.instacart.client.authv4.data.layout.cache.ICAuthLayoutCache
import com.instacart.client.graphql.core.fragment.FormattedString
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleJust

/**
 * Layouts are fetched once and then served from layoutCache until it is cleared.
 */
class ICAuthLayoutFormulaImpl(val authLayoutRepo: ICAuthLayoutRepo, val layoutCache: ICAuthLayoutCache) : ICRetryEventFormula<Unit, ICAuthLayoutOutput>(), ICAuthLayoutFormula {
    override fun operation(input: Unit): Single<ICAuthLayoutOutput> {
        // A cache hit returns at once and never touches the network.
        val cachedLayoutOutput = layoutCache.get()
        return if (cachedLayoutOutput != null) {
            SingleJust(cachedLayoutOutput)
        } else {
            // The size limits are passed to the query; 1000 by 700 is the bound sent for returned
            // images.
            val queryRequest = AuthenticateLayoutQuery(maxWidth = 1000, maxHeight = 700)
            // With an empty operation name, the request is named only by the query itself.
            val queryResponse: Single<ApolloResponse<AuthenticateLayoutQuery.Data>> = authLayoutRepo.apollo.query("", queryRequest)
            // Only a successful mapping is cached, so a response that throws while mapping is
            // retried on the next run.
            queryResponse.map { response: ApolloResponse<AuthenticateLayoutQuery.Data> ->
                handleFormattedString(response)
            }.doOnSuccess { output ->
                layoutCache.set(output)
            }
        }
    }

    /**
     * Any missing required field throws NullPointerException through the !! chain, which fails the
     * Single instead of caching partial data.
     */
    private fun handleFormattedString(response: ApolloResponse<AuthenticateLayoutQuery.Data>): ICAuthLayoutOutput {
        // Both data and authenticateLayoutConfig must be present; otherwise the whole layout
        // fails.
        val config: AuthenticateLayoutQuery.AuthenticateLayoutConfig = response.data!!.authenticateLayoutConfig!!
        val layout: AuthenticateLayoutQuery.Layout = config.layout!!
        val home = layout.home

        return ICAuthLayoutOutput(
            config = with(config) {
                // recaptchaData is read from layout, not config, so layout must be checked first.
                val recaptcha = layout.recaptchaData
                // The enabled flags fall back to true when the wrapped value is null, but the
                // wrapper itself must be present.
                ICAuthLayoutConfig(
                    isAuthV4Enabled = isAuthV4Enabled!!.getOrNull() ?: true,
                    isAuthV4PhoneLoginEnabled = isAuthV4PhoneLoginEnabled!!.getOrNull() ?: true,
                    siteName = site.name,
                    termsUrl = therma.termsUrl,
                    privacyUrl = therma.privacyUrl,
                    retailerLogoUrl = layout.getStarted.retailerLogoUrl ?: "",
                    accountVerificationUrl = accountVerificationUrl!!.getOrNull()?.url ?: "",
                    recaptchaData = RecaptchaData(
                        key = recaptcha.key!!.keyInput.key,
                        action = recaptcha.action!!.actionInput.action,
                    )
                )
            },
            layout = with(layout) {
                // Each section maps one to one from the query except home, whose value props are
                // optional.
                ICAuthLayoutView(
                    // get started
                    getStarted = ICAuthLayoutGetStarted(
                        terms = toList(
                            formattedString = getStarted.signupTermsAndConditions
                        )
                    ),

                    // new user
                    newUser = ICAuthLayoutNewUser(
                        labelMessage = newUser.newUserLabelMessage!!,
                        termsMessage = toList(
                            formattedString = newUser.newUserTermsMessage
                        ),
                    ),

                    // existing user
                    existingUser = ICAuthLayoutExistingUser(
                        title = existingUser.title,
                        subtext = existingUser.subtext,
                        passwordHint = existingUser.passwordHint,
                        buttonLabel = existingUser.buttonLabel,
                        googleSsoSubtext = existingUser.googleSsoSubtext,
                        googleSsoButtonLabel = existingUser.googleSsoButtonLabel,
                        facebookSsoSubtext = existingUser.facebookSsoSubtext,
                        facebookSsoButtonLabel = existingUser.facebookSsoButtonLabel,
                        forgotPassword = toList(
                            formattedString = existingUser.existingUserForgotPassword
                        )
                    ),

                    verify = ICAuthLayoutVerifyAccount(
                        title = verifyAccount.title,
                        descriptionTemplate = verifyAccount.descriptionTemplate,
                        bottomHint = verifyAccount.bottomHint,
                        buttonLabel = verifyAccount.buttonLabel
                    ),

                    home = ICAuthLayoutHome(
                        valueProps = listOfNotNull(
                            home.serviceOptions?.let { valueProp ->
                                ICAuthLayoutHome.ValueProp(
                                    header = valueProp.header(),
                                    subheader = valueProp.subheader(),
                                    imageUrlLightMode = valueProp.imageUrlLightMode(),
                                    imageUrlDarkMode = valueProp.imageUrlDarkMode(),
                                    imageAltText = valueProp.altText()
                                )
                            },
                            home.brandAffinity?.let { valueProp ->
                                ICAuthLayoutHome.ValueProp(
                                    header = valueProp.header(),
                                    subheader = valueProp.subheader(),
                                    imageUrlLightMode = valueProp.imageUrlLightMode(),
                                    imageUrlDarkMode = valueProp.imageUrlDarkMode(),
                                    imageAltText = valueProp.altText()
                                )
                            },
                            home.qualityAssurance?.let { valueProp ->
                                ICAuthLayoutHome.ValueProp(
                                    header = valueProp.header(),
                                    subheader = valueProp.subheader(),
                                    imageUrlLightMode = valueProp.imageUrlLightMode(),
                                    imageUrlDarkMode = valueProp.imageUrlDarkMode(),
                                    imageAltText = valueProp.altText()
                                )
                            }
                        ),
                        loginButton = home.existingUserButton,
                        signupButton = home.signUpButton,
                        footer = toList(
                            formattedString = home.footer
                        )
                    ),
                )
            },
        )
    }

    /**
     * These accessors let the three value prop kinds share the same call shape below; each just
     * returns its field.
     */
    private fun AuthenticateLayoutQuery.OnServiceOptionsValueProp.header(): String {
        return this.header
    }

    private fun AuthenticateLayoutQuery.OnServiceOptionsValueProp.subheader(): String {
        return this.subheader
    }

    private fun AuthenticateLayoutQuery.OnServiceOptionsValueProp.imageUrlLightMode(): String {
        return this.imageUrlLightMode
    }

    private fun AuthenticateLayoutQuery.OnServiceOptionsValueProp.imageUrlDarkMode(): String {
        return this.imageUrlDarkMode
    }

    private fun AuthenticateLayoutQuery.OnServiceOptionsValueProp.altText(): String {
        return this.altText
    }

    private fun AuthenticateLayoutQuery.OnBrandAffinityValueProp.header(): String {
        return this.header
    }

    private fun AuthenticateLayoutQuery.OnBrandAffinityValueProp.subheader(): String {
        return this.subheader
    }

    private fun AuthenticateLayoutQuery.OnBrandAffinityValueProp.imageUrlLightMode(): String {
        return this.imageUrlLightMode
    }

    private fun AuthenticateLayoutQuery.OnBrandAffinityValueProp.imageUrlDarkMode(): String {
        return this.imageUrlDarkMode
    }

    private fun AuthenticateLayoutQuery.OnBrandAffinityValueProp.altText(): String {
        return this.altText
    }

    private fun AuthenticateLayoutQuery.OnQualityAssuranceValueProp.header(): String {
        return this.header
    }

    private fun AuthenticateLayoutQuery.OnQualityAssuranceValueProp.subheader(): String {
        return this.subheader
    }

    private fun AuthenticateLayoutQuery.OnQualityAssuranceValueProp.imageUrlLightMode(): String {
        return this.imageUrlLightMode
    }

    private fun AuthenticateLayoutQuery.OnQualityAssuranceValueProp.imageUrlDarkMode(): String {
        return this.imageUrlDarkMode
    }

    private fun AuthenticateLayoutQuery.OnQualityAssuranceValueProp.altText(): String {
        return this.altText
    }

    /**
     * Section order is kept, so toTextTemplate rebuilds the text in server order.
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
