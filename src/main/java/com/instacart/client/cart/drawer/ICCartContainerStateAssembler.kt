/*
 * Combines the loaded container, the optional footer, header and express banner render models, and
 * the drawer's open flag into one cart container state, wrapped in a load, content or error type.
 * Loading and throwable errors pass through unchanged. Only content builds a new state, and any
 * other case throws IllegalStateException.
 */
package com.instacart.client.cart.drawer

import arrow.core.Option

import com.instacart.client.containers.analytics.ICAnalyticsBundle
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.modules.cart.ICCartHeaderRenderModel
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

import io.reactivex.rxjava3.functions.Function5

internal fun ICCartContainerStateAssembler() = Function5<
    UCT<Pair<ICAnalyticsBundle, List<Any>>>,
    Option<ICCartCheckoutButtonRenderModel>,
    Option<ICCartHeaderRenderModel>,
    Option<ICCartExpressBannerRenderModel>,
    Boolean,
    UCT<ICCartContainerState>
    > {
        cartContainer,
        cartFooter,
        cartHeader,
        expressBanner,
        isVisible ->

        when (val type = cartContainer.asLceType()) {
            is Type.Loading.UnitType -> type
            is Type.Content -> {
                // The content pairs the analytics bundle with the module render models in display
                // order.
                val (containerAnalyticsWrapper, modules) = type.value
                // The capacity is modules.size + 1 to leave room for the leading spacer, so 4
                // modules give a list of 5 rows.
                val modulesWithTopSpacerLower = ArrayList<Any>(modules.size + 1)
                    .apply {
                        // The spacer is added first so that it sits above every module row, and
                        // its id is fixed, so every build uses the same spacer id.
                        add(
                            ICSpaceAdapterDelegate.RenderModel(
                                id = "top-fake-space"
                            )
                        )
                        addAll(modules)
                    }

                // Any absent Option becomes a null field on the state, and isVisible is stored as
                // drawerIsOpen.
                Type
                    .Content(
                        ICCartContainerState(
                            containerAnalyticsWrapper = containerAnalyticsWrapper,
                            checkoutAction = cartFooter.orNull(),
                            expressBanner = expressBanner.orNull(),
                            header = cartHeader.orNull(),
                            rows = modulesWithTopSpacerLower,
                            drawerIsOpen = isVisible
                        )
                    )
            }
            is Type.Error.ThrowableType -> type
            else -> throw IllegalStateException("this should not happen: $type")
        }
    }
