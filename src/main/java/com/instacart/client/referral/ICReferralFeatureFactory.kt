/*
 * Builds the referral screen feature. It turns the key into browse input, requests the referral
 * offer for that input's source, and feeds both into the referral formula, whose observable state
 * drives the view. The view comes from the referral layout and is bound to an ICReferralScreen.
 * Dependencies supplies the input factory, the API server and the formula, and each is read once
 * per initialize call.
 */
package com.instacart.client.referral

import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.api.ICApiServer
import com.instacart.client.di.dependencies.WithContext
import com.instacart.client.main.integrations.ICBrowseReferralInputFactoryImpl
import com.instacart.client.referral.impl.databinding.IcScreenReferralBinding
import com.instacart.client.starmarket.R
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory
import com.instacart.formula.android.ViewFactory

class ICReferralFeatureFactory : FeatureFactory<ICReferralFeatureFactory.Dependencies, ICReferralKey> {
    override fun initialize(dependencies: Dependencies, key: ICReferralKey): Feature<*> {
        // The cast ties this factory to ICBrowseReferralInputFactoryImpl, and any other
        // implementation would throw ClassCastException.
        val input = (dependencies.browseReferralInputFactory() as ICBrowseReferralInputFactoryImpl).create(key)

        val apiServer = dependencies.apiServer()
        // Each call to initialize creates a new repository on top of the shared API server.
        val referralRepository = ICReferralRepository(apiServer)
        val formula = dependencies.referralFormula()

        // The same source string is used to request the offer and is also passed as the formula's
        // source, so the two always match.
        val content = referralRepository.referralOffer(input.source)
        return Feature(
            formula.toObservable(
                ICReferralFormula.Input(
                    referralDataSource = content,
                    source = input.source,
                    false,
                    false,
                    onUpSelected = input.onUpSelected,
                    onShowInvited = input.onShowInvited,
                    onShare = input.onShare,
                    onRequestContactsPermission = input.onRequestContactsPermission,
                    onTerms = input.onTerms,
                    onVoiceInput = input.onVoiceInput,
                    onOpenSettings = input.onOpenSettings,
                    onCopyToClipboard = input.onCopyToClipboard,
                    onKeyboardVisibility = input.onKeyboardVisibility
                )
            ),
            ViewFactory.fromLayout(R.layout.ic__screen_referral) {
                // The root view is cast to the top navigation layout itself, and the top bar and
                // the list are then looked up by id inside it.
                val binding = IcScreenReferralBinding(
                    view as ICTopNavigationLayout,
                    view.findViewById<ICTopNavigationLayout>(R.id.ic__referral_topbar),
                    view.findViewById<RecyclerView>(R.id.ic__referral_list),
                )
                // The binding goes into ICReferralScreen, which becomes the view for this feature.
                featureView(ICReferralScreen(binding))
            }
        )
    }

    /**
     * Lists the only collaborators that initialize needs.
     */
    interface Dependencies : WithContext {
        fun browseReferralInputFactory(): ICBrowseReferralInputFactory
        fun apiServer(): ICApiServer
        fun referralFormula(): ICReferralFormula
    }
}
