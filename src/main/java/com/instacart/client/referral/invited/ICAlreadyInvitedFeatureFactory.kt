/*
 * Builds the already-invited screen feature. It creates the state formula on a new
 * ICReferralRepository from the injected API server and exposes it as an Observable. It pairs that
 * with a view factory that inflates the screen layout and wraps its binding in
 * ICAlreadyInvitedScreen.
 */
package com.instacart.client.referral.invited

import com.instacart.client.api.ICApiServer
import com.instacart.client.referral.ICReferralRepository
import com.instacart.client.referral.impl.databinding.IcScreenAlreadyInvitedBinding
import com.instacart.client.starmarket.R
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory
import com.instacart.formula.android.ViewFactory
import com.instacart.formula.rxjava3.toObservable

class ICAlreadyInvitedFeatureFactory : FeatureFactory<ICAlreadyInvitedFeatureFactory.Dependencies, ICAlreadyInvitedKey> {

  /**
   * apiServer is the only thing this feature needs from outside.
   */
  interface Dependencies {
    fun apiServer(): ICApiServer
  }

  override fun initialize(dependencies: Dependencies, key: ICAlreadyInvitedKey): Feature<ICAlreadyInvitedRenderModel> {
    return Feature(
        ICAlreadyInvitedFormula(referralRepository = ICReferralRepository(dependencies.apiServer())).toObservable(),
        ViewFactory.fromLayout(R.layout.ic__screen_already_invited) {
          featureView(ICAlreadyInvitedScreen(IcScreenAlreadyInvitedBinding.bind(view)))
        }
    )
  }
}
