/*
 * Turns an account-creation checkout step into its ordered render models. The header always comes
 * first and a divider always comes last. When the step is expanded, these are separated by either
 * a loading placeholder or the signup/login row, followed by an 8dp spacer. The row's button taps
 * post navigation intents through the action delegate's relay. isForObject lets callers pick this
 * builder for AccountCreation steps.
 */
package com.instacart.client.checkout.v3.accountcreation

import com.instacart.client.checkout.ui.ICCheckoutStepFactory
import com.instacart.client.checkout.ui.ICCheckoutStepTextHeaderFactory
import com.instacart.client.checkout.v3.ICCheckoutIntent
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.ICCheckoutStepActionDelegate
import com.instacart.client.checkout.v3.ICCheckoutStepModelBuilder
import com.instacart.client.core.recycler.delegate.ICDividerAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension

class ICCheckoutAccountCreationModelBuilder(
    private val stepActions: ICCheckoutStepActionDelegate,
    private val stepFactory: ICCheckoutStepFactory,
    private val headerFactory: ICCheckoutStepTextHeaderFactory,
    private val actionDelegate: ICCheckoutAccountCreationActionDelegate
) : ICCheckoutStepModelBuilder<ICCheckoutStep.AccountCreation> {
    override fun buildCheckoutStep(step: ICCheckoutStep.AccountCreation, index: Int, count: Int, isExpanded: Boolean): List<Any> {
        return buildList {
            // The step count is passed as incompleteStepIndex, and the title is read lazily from
            // the module's expandedTitle.
            addAll(headerFactory.buildHeader(ICCheckoutStepTextHeaderFactory.Model(
                step = step,
                index = index,
                incompleteStepIndex = count,
                isExpanded = isExpanded,
                buildTitle = { step.module.expandedTitle },
                onHeaderClick = stepActions::onHeaderClick)))
            // A collapsed step yields only the header models and the divider.
            if (isExpanded) {
                if (step.loadingState.isLoading) {
                    addAll(stepFactory.defaultLoading(step))
                } else {
                    // Ids embed the step id so each step's rows stay distinct in the list.
                    addAll(listOf(ICCheckoutAccountCreationRenderModel(
                        id = "account creation ${step.id}",
                        signupButtonLabel = step.module.signupButtonLabel,
                        loginButtonLabel = step.module.loginButtonLabel,
                        navigateToSignup = {
                            actionDelegate.relay.postIntent(ICCheckoutIntent.NavigateToSignup)
                        },
                        navigateToLogin = {
                            actionDelegate.relay.postIntent(ICCheckoutIntent.NavigateToLogin)
                        }
                    )))
                }
                // The spacer follows the content in both the loading and loaded states.
                add(ICSpaceAdapterDelegate.RenderModel(
                    id = "space ${step.id}",
                    width = Dimension.Dp(0),
                    height = Dimension.Dp(8),
                    color = R.color.ic__transparent
                ))
            }
            add(ICDividerAdapterDelegate.RenderModel(
                id = "divider ${step.id}"
            ))
        }
    }

    /**
     * A type check that decides whether this builder handles a given item.
     */
    override fun isForObject(data: Any): Boolean {
        return data is ICCheckoutStep.AccountCreation
    }
}
