/*
 * Connects the configurable-item-combo screen to the main dependency component. On each create
 * call it builds a new combo formula from component-provided collaborators. It then returns that
 * formula's output stream, driven by an input built from the key's path and the main router.
 * Exiting goes through router.close, with the onExit callback built from the key by into.
 */
package com.instacart.client.main.integrations

import com.instacart.client.core.func.into
import com.instacart.client.main.di.ICMainComponent
import com.instacart.client.orderahead.combo.ICConfigurableItemComboContract
import com.instacart.client.orderahead.combo.ICConfigurableItemComboFormula
import com.instacart.client.orderahead.sectionprovider.ICConfigurableItemComboRowFactory
import com.instacart.client.rate.R
import com.instacart.formula.android.Integration

import io.reactivex.rxjava3.core.Observable

class ICConfigurableItemComboContainerIntegration : Integration<ICMainComponent, ICConfigurableItemComboContract, Any>() {
    override fun create(component: ICMainComponent, key: ICConfigurableItemComboContract): Observable<out Any> {
        val router = component.mainRouter()
        // The row factory is new for each create call, while its carousel, row and decorator
        // pieces come from the component.
        val formula = ICConfigurableItemComboFormula(
            containerFormula = component.loggedInContainerFormula(),
            userBundleManager = component.userBundleManager(),
            rowFactory = ICConfigurableItemComboRowFactory(
                carouselFactory = component.configurableItemComboCarouselFactory(),
                generalRowFactory = component.generalRowFactory(),
                condensedSectionDecorator = component.condensedSectionDecorator()
            )
        )
        // Pairs the formula with its input and returns the resulting observable as this
        // integration's output.
        return R.layout.toObservable(
            formula,
            ICConfigurableItemComboFormula.Input(
                containerPath = key.path,
                actionRouter = router.actionRouter,
                onExit = key.into(router::close)
            )
        )
    }
}
