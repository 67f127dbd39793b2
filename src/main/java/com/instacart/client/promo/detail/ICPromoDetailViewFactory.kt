package com.instacart.client.promo.detail

import com.google.android.gms.internal.firebase_auth_api.zzap
import com.instacart.client.promo.detail.databinding.IcPromoDetailScreenBinding
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FeatureView
import com.instacart.formula.android.LayoutViewFactory
import com.instacart.formula.android.ViewInstance

class ICPromoDetailViewFactory(
    private val component: ICPromoDetailFeatureFactory.Component
) : LayoutViewFactory<ICPromoDetailRenderModel>(
    R.layout.ic__promo_detail_screen
) {
    override fun ViewInstance.create(): FeatureView<ICPromoDetailRenderModel> {
        val binding = IcPromoDetailScreenBinding.bind(view)
        // The component's divider delegate factory is wrapped in zzap because the screen reads it
        // back out of zza.
        return featureView(ICPromoDetailScreen(binding, zzap(component.dividerDelegateFactory())))
    }
}
