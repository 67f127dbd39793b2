/*
 * Builds the category surface's input by turning each navigation request from that screen into
 * calls on the main router. Every callback only routes or closes. The key supplies the category
 * and the exit handler, and several callbacks open the storefront first and then route to a
 * collection inside it.
 */
package com.instacart.client.main.integrations

import com.instacart.client.categorysurface.ICCategorySurfaceFormula
import com.instacart.client.categorysurface.ICCategorySurfaceInputFactory
import com.instacart.client.categorysurface.ICCategorySurfaceKey
import com.instacart.client.core.func.into
import com.instacart.client.expresscreditback.ICExpressCreditBackFormula
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.ICMainRouter
import com.instacart.client.main.integrations.home.ICHomeNavigationTag
import com.instacart.client.retailercollections.ICRetailerCollectionsFormula
import com.instacart.client.storefront.ICStorefrontParams
import com.instacart.client.storefront.ICStorefrontTransitionArgs

class ICCategorySurfaceInputFactoryImpl(
    private val router: ICMainRouter
) : ICCategorySurfaceInputFactory {
    /**
     * A fresh input is built for each key, and only onExit depends on the key, through into with
     * router.close.
     */
    override fun create(key: ICCategorySurfaceKey): ICCategorySurfaceFormula.Input {
        // The two collection callbacks and the collection-subject callback call openStorefront
        // before routeTo, so that route is issued only after the storefront is opened. The
        // retailer callback routes straight to a default storefront. The pickup callbacks differ
        // only in that one passes the retailer id with ICHomeNavigationTag.
        return ICCategorySurfaceFormula.Input(
            category = key.category,
            onExit = key.into { router.close(it) },
            navigateToStorefrontThenCollection = {
                router.openStorefront()
                router.routeTo(ICAppRoute.DynamicCollection(dynamicSlug = it.slug))
            },
            navigateToStorefrontThenCollectionSubject = {
                router.openStorefront()
                router.routeTo(ICAppRoute.CollectionSubject(subjectId = it.id))
            },
            navigateToRetailer = { storeFrontId ->
                router.routeTo(
                    ICAppRoute.Storefront(
                        params = ICStorefrontParams.Default(
                            ICStorefrontTransitionArgs(storeFrontId)
                        )
                    )
                )
            },
            navigateToPickupFlow = { retailerId ->
                router.showPickupSelection(retailerId, ICHomeNavigationTag::class.java)
            },
            navigateToPickupMap = {
                router.showPickupSelection()
            },
            navigateToRetailerCollection = {
                router.openStorefront()
                router.routeTo(
                    ICAppRoute.DynamicCollection(
                        dynamicSlug = it.slug,
                        title = null
                    )
                )
            },
            navigateToExpress = { type ->
                router.routeTo(
                    when(type) {
                        // Trial users get the placement modal, with the pickup tab banner named as
                        // the source in the URL.
                        ICExpressCreditBackFormula.ExpressType.Trial -> {
                            ICAppRoute.ExpressPlacementModal(
                                path = "next_gen/express/standard_placement?source_type=express_pickup_tab_banner"
                            )
                        }
                        // The when has no else branch, so adding an express type stops this from
                        // compiling until that type is mapped. Non-trial users get the Express
                        // route with its default arguments.
                        ICExpressCreditBackFormula.ExpressType.NonTrial -> {
                            ICAppRoute.Express()
                        }
                    }
                )
            }
        )
    }
}
