/*
 * Creates the contact-support prompt screen: a prompt formula whose layout formula loads data
 * through an Apollo-backed repo, exposed as an Observable whose two callbacks pass chat and phone
 * events to the main router.
 */
package com.instacart.client.main.integrations

import com.instacart.client.contactsupportprompt.ICContactPromptLayoutFormula
import com.instacart.client.contactsupportprompt.ICContactSupportPromptContract
import com.instacart.client.contactsupportprompt.ICContactSupportPromptFormula
import com.instacart.client.contactsupportprompt.actions.ICNavigateToChat
import com.instacart.client.contactsupportprompt.actions.ICOpenPhoneDialer
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.di.ICMainComponent
import com.instacart.formula.android.Integration
import com.instacart.formula.rxjava3.toObservable
import io.reactivex.rxjava3.core.Observable

class ICContactMethodIntegration : Integration<ICMainComponent, ICContactSupportPromptContract, Any>() {
    /**
     * The key is not read here, so every contract instance gets the same formula setup.
     */
    override fun create(dependencies: ICMainComponent, key: ICContactSupportPromptContract): Observable<out Any> {
        val formula = ICContactSupportPromptFormula(
            analytics = dependencies.analyticsInterface(),
            layoutFormula = ICContactPromptLayoutFormula(
                repo = ICContactPromptLayoutFormula.Repo(
                    apollo = dependencies.apolloApi()
                )
            )
        )

        // Both callbacks call dependencies.mainRouter() when the event fires, not at creation;
        // chat opens the contact-support route for the event's menu key, and the dialer gets the
        // event's phone number.
        return formula.toObservable(
            ICContactSupportPromptFormula.Input(
                navigateToChat = { event: ICNavigateToChat ->
                    dependencies.mainRouter().routeTo(ICAppRoute.ContactSupport(menuKey = event.menuKey))
                },
                openPhoneDialer = { event: ICOpenPhoneDialer ->
                    dependencies.mainRouter().openPhoneDialer(event.phoneNumber)
                }
            )
        )
    }
}
