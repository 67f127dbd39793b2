/*
 * Adapts a cart coupon header module to the module formula contract: it evaluates statelessly by
 * running one coupon header child formula with the module's id and data, and returns that child's
 * render model as a one-item list.
 */
package com.instacart.client.cart.drawer

import com.instacart.client.api.ICApiServer
import com.instacart.client.api.cart.ICCartCouponHeader
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.modules.sections.ICModuleFormula
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import kotlin.Unit
import kotlin.collections.listOf

internal class ICCartCouponHeaderModuleFormula(
    server: ICApiServer,
    private val refreshCartContainer: () -> Unit
) : ICModuleFormula.Stateless<ICCartCouponHeader>() {

    /**
     * One child instance lives as long as this formula, so its per-module relays last across
     * evaluations.
     */
    private val formula = ICCartCouponHeaderChildFormula(server, refreshCartContainer)

    override fun Snapshot<ICComputedModule<ICCartCouponHeader>, Unit>.evaluate(): Evaluation<List<Any>> {
        val header = input.data
        return Evaluation(
            listOf(
                context.child(
                    formula,
                    ICCartCouponHeaderChildFormula.Input(
                        moduleId = input.id,
                        header = header
                    )
                )
            )
        )
    }
}
