/*
 * Turns a module type into a scroll intent for the module of that type in the formula's last known
 * container.
 */
package com.instacart.client.itemdetail.container

import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.types.ICTypeDefinition
import com.instacart.client.containers.ICScrollToModuleIntent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class ModuleScrollIntentMapper(
    private val formula: ICItemDetailContainerFormula
) : Function<ICTypeDefinition<*>, Observable<*>> {

    /**
     * Reads the container at call time. When there is no container event, no container, or no
     * module of the type, it returns an empty observable that completes without emitting.
     */
    override fun apply(type: ICTypeDefinition<*>): Observable<*> {
        return formula.lastRenderModel.containerEvent
            ?.currentContainer
            // Every type sent here names module data, so the cast only fixes the type argument.
            ?.findModuleOfType(type as ICTypeDefinition<ICModule.Data>)
            ?.let { ICScrollToModuleIntent(it.id) }
            ?.let { Observable.just(it) }
            ?: Observable.empty<Any>()
    }
}
