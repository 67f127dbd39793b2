/*
 * Builds the debug info feature for a key. It creates a Dagger component from the dependencies and
 * a formula backed by the account service. It turns that formula into an observable, fed with
 * input created from the key. It pairs the observable with a view factory made from the component.
 */
package com.instacart.client.debuginfo

import com.instacart.client.account.ICAccountService
import com.instacart.client.main.integrations.ICDebugInfoInputFactoryImpl
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory
import com.instacart.formula.rxjava3.toObservable
import java.util.Objects

class ICDebugInfoFeatureFactory : FeatureFactory<ICDebugInfoFeatureFactory.Dependencies, ICDebugInfoKey> {
    interface Dependencies {
    	fun accountService(): ICAccountService
        fun inputFactory(): ICDebugInfoInputFactory
    }
    override fun initialize(dependencies: Dependencies, key: ICDebugInfoKey): Feature<*> {
        val component = DaggerICDebugInfoFeatureFactory_Component.builder()
            .dependencies(dependencies)
            .build()

        // If accountService() returns null, requireNonNull throws a NullPointerException with this
        // message. The input factory must be an ICDebugInfoInputFactoryImpl, or the cast throws a
        // ClassCastException.
        val callback = ICDebugInfoFormula(
            accountService = Objects.requireNonNull(
                dependencies.accountService(),
                "Cannot return null from a non-@Nullable component method"
            )
        ).toObservable(
        input = (dependencies.inputFactory() as ICDebugInfoInputFactoryImpl).create(key),
        )

        val viewFactory = ICDebugInfoViewFactory(component)

        return Feature(callback, viewFactory)
    }

    /**
     * The component declares no members. It only takes the dependencies, and the view factory
     * receives it.
     */
    @dagger.Component(dependencies = [Dependencies::class])
    interface Component
}
