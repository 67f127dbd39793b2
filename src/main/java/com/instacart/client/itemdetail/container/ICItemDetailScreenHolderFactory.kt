package com.instacart.client.itemdetail.container

import android.view.ViewGroup
import com.instacart.client.actions.ICActionRouter
import com.instacart.client.core.legal.ICAlcoholTermsScreenPresenter

/**
 * What the item detail flow builds its screens from: the item screens' presenter factory, the
 * alcohol terms presenter, the action router the item presenters route to, and the view group
 * the screens are inflated into.
 */
class ICItemDetailScreenHolderFactory(
    val presenterFactory: ICItemDetailPresenterFactory,
    val alcoholTermsPresenter: ICAlcoholTermsScreenPresenter,
    val actionRouter: ICActionRouter,
    val container: ViewGroup
)
