/*
 * Bundles three different side effects behind one Effects type. A tag set by the constructor picks
 * the branch that execute runs, and two untyped slots hold that branch's arguments. Tag 0 tracks a
 * collection page view, tag 1 runs an SSO button tap with its analytics, and tag 2 asks the home
 * formula's input to open a collection hub. Nothing runs until execute is called.
 */
package com.instacart.client.collections

import com.instacart.client.authv4.analytics.ICAuthAnalyticsEventName
import com.instacart.client.authv4.analytics.ICAuthAnalyticsImpl
import com.instacart.client.authv4.login.phonenumber.ICAuthLoginPhoneNumberContentFactory
import com.instacart.client.authv4.login.phonenumber.analytics.ICAuthLoginPhoneNumberAnalyticsImpl
import com.instacart.client.authv4.sso.ICAuthSsoButtonRenderModel
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.home.ICHomeFormula
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

/**
 * The constructor is private and is reached only through the three public ones, so classId is
 * always 0, 1 or 2, and first and second hold the types that the matching branch casts them to.
 */
class ICCollectionsDepartmentsAndAislesPageViewEffects private constructor(
    val classId: Int,
    val first: Any?,
    val second: Any?
) : Effects {
    constructor(context: TransitionContext<ICCollectionsDepartmentsAndAislesFormula.Input, ICCollectionsDepartmentsAndAislesFormula.State>, formula: ICCollectionsDepartmentsAndAislesFormula) : this(0, context, formula)

    constructor(
      model: ICAuthSsoButtonRenderModel,
      content: ICAuthLoginPhoneNumberContentFactory
    ) : this(1, model, content)

    constructor(context: TransitionContext<ICHomeFormula.Input, *>, slug: String) : this(2, context, slug)

    override fun execute() {
        when (classId) {
            // Reads the layout from the stored context's state at execute time, and sends no event
            // when any link in the header chain is null.
            0 -> {
              // tracks the collection page view from the loaded layout
              val context = first as TransitionContext<ICCollectionsDepartmentsAndAislesFormula.Input, ICCollectionsDepartmentsAndAislesFormula.State>
              val formula = second as ICCollectionsDepartmentsAndAislesFormula
              val event: TrackingEvent? = context.state.layout?.collections?.header?.viewCollectionTrackingEvent?.fragments?.trackingEvent
              if (event != null) {
                  // The event name comes from the layout, and the properties come from
                  // allTrackingProperties on the same state.
                  formula.layoutAnalytics.track(event.name, context.state.allTrackingProperties())
              }
            }
            // Runs the tap handler first when there is one, then records a button press and a form
            // submit, both with facebookSsoParams.
            1 -> {
                val model = first as ICAuthSsoButtonRenderModel
                val content = second as ICAuthLoginPhoneNumberContentFactory
                val onTap = model.onTap
                if (onTap != null) {
                    onTap.invoke()
                }

                // Expects content.analytics to be an ICAuthLoginPhoneNumberAnalyticsImpl whose
                // inner analytics is an ICAuthAnalyticsImpl, because both casts require it.
                val analytics = content.analytics as ICAuthLoginPhoneNumberAnalyticsImpl
                (analytics.analytics as ICAuthAnalyticsImpl).trackButtonPress(analytics.facebookSsoParams())
                val submitAnalytics = content.analytics as ICAuthLoginPhoneNumberAnalyticsImpl
                (submitAnalytics.analytics as ICAuthAnalyticsImpl).trackEvent(ICAuthAnalyticsEventName.FormSubmit, submitAnalytics.facebookSsoParams())
            }
            else -> {
                // Only tag 2 reaches this branch, and the slug is passed to
                // onNavigateToCollectionHub with null as the second argument.
                val context = first as TransitionContext<*, *>
                val slug = second as String
                (context.input as ICHomeFormula.Input).onNavigateToCollectionHub.invoke(slug, null)
            }
        }
    }
}
