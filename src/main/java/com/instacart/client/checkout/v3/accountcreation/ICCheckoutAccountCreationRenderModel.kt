/*
 * Carries the signup and login button labels and their tap callbacks, with an id required by
 * ICIdentifiable.
 */
package com.instacart.client.checkout.v3.accountcreation

import com.instacart.client.models.ICIdentifiable

data class ICCheckoutAccountCreationRenderModel(
    override val id: String,
    val signupButtonLabel: String,
    val loginButtonLabel: String,
    val navigateToSignup: () -> Unit,
    val navigateToLogin: () -> Unit
) : ICIdentifiable
