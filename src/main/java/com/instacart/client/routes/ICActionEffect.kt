/*
 * Turns a server-sent ICAction into one ICActionEffect for the caller to carry out: a navigation
 * route, a modal, a toast, a request, a bundle or settings update, live location tracking, or
 * NotHandled. parse first looks the action type up in noDataActions, whose types route the same
 * whatever their payload. Otherwise it splits the action into its type string and payload,
 * dispatches on the payload's runtime class, and for a few classes narrows further by the type
 * string. Some branches read the logged-in configuration (guest status, zip code) or container
 * routes built from the bundle's container paths, and every branch that yields null ends as
 * NotHandled.
 */
package com.instacart.client.routes

import androidx.collection.arrayMapOf
import androidx.collection.arraySetOf
import android.net.Uri
import com.instacart.client.actions.ICContainerRoutes
import com.instacart.client.api.containers.ICContainer
import com.instacart.client.address.management.ICAddressManagementKey
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICActions
import com.instacart.client.api.action.ICDeliveryPromoModalData
import com.instacart.client.api.action.ICLiveLocationTrackingData
import com.instacart.client.api.action.ICModalConfiguration
import com.instacart.client.api.action.ICNavigateToCheckoutModel
import com.instacart.client.api.action.ICNavigateToCollectionData
import com.instacart.client.api.action.ICNavigateToContainerData
import com.instacart.client.api.action.ICNavigateToExpressData
import com.instacart.client.api.action.ICNavigateToOrderModel
import com.instacart.client.api.action.ICNavigateToRatingActionData
import com.instacart.client.api.action.ICNavigateToRetailerInfo
import com.instacart.client.api.action.ICNavigateToUrlData
import com.instacart.client.api.action.ICOpenFullscreenAnimationData
import com.instacart.client.api.action.ICOpenPickupLocationChooserData
import com.instacart.client.api.action.ICOpenStoreChooserData
import com.instacart.client.api.action.ICRenderGraphicModalData
import com.instacart.client.api.action.ICRenderModal
import com.instacart.client.api.action.ICRenderModalData
import com.instacart.client.api.action.ICSendRequestData
import com.instacart.client.api.action.ICShowLoyaltyCardTray
import com.instacart.client.api.action.ICShowToastNotification
import com.instacart.client.api.action.ICStopLiveLocationTrackingData
import com.instacart.client.api.action.ICUpdateBundleData
import com.instacart.client.api.action.ICUpdateUserSettingsData
import com.instacart.client.api.action.NavigateToAccountModel
import com.instacart.client.api.action.triggered.data.ICNavigateToSkeletonContainerData
import com.instacart.client.api.cart.action.ICExpressPlacementModalActionData
import com.instacart.client.api.checkout.v3.actions.ICNavigateToOrderData
import com.instacart.client.api.deliveryhandoff.ICDeliveryHandoffNavigationData
import com.instacart.client.api.express.modules.universaltrials.ICExpressUniversalTrialsBottomSheetActionData
import com.instacart.client.api.express.modules.universaltrials.ICExpressUniversalTrialsBottomSheetTriggeredActionData
import com.instacart.client.api.modules.modals.ICShowAlcoholTermsData
import com.instacart.client.checkout.v2.ICStartCheckoutIntent
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.deliveryhandoff.ICDeliveryHandoffType
import com.instacart.client.main.ICAppRoute
import com.instacart.client.mainstore.ICMainStoreTab
import com.instacart.client.ordersuccess.ICOrderSuccessKey
import com.instacart.client.product.ICProductPageKey
import com.instacart.client.referral.ICReferralSourceType
import com.instacart.client.reorder.ICReorderContract
import com.instacart.client.retailer.ICRetailerInfoTab
import com.instacart.client.retailerinfo.ICRetailerInfoContract
import com.instacart.client.starmarket.R
import com.instacart.client.storechooser.pickup.ICStoreChooserPickupContract
import com.instacart.client.winddown.ICWindDownContract
import com.instacart.formula.android.FragmentKey

/**
 * Provides a set of effects that can occur as a result of running an action.
 */
sealed class ICActionEffect {

    /**
     * Carries the string params of ICUpdateBundleData unchanged, and is produced only by the
     * ICUpdateBundleData branch of parse.
     */
    data class UpdateBundle(val params: Map<String, String>) : ICActionEffect()

    /**
     * Settings params take values of any type, unlike the string-only bundle params.
     */
    data class UpdateSettings(val params: Map<String, Any>) : ICActionEffect()

    data class ShowToast(val data: ICShowToastNotification) : ICActionEffect()

    /**
     * Produced only for the "render_low_stock_container" type with skeleton container data, and
     * holds that container's path rather than a route.
     */
    data class ShowLowStockModal(val path: String) : ICActionEffect()

    data class SendRequest(val data: ICSendRequestData) : ICActionEffect()

    /**
     * Has no payload, and is produced only when the type is "sync_cart" and the payload matched
     * none of the class branches in parse.
     */
    object SyncCart : ICActionEffect()

    /**
     * Keeps the original action so the caller can still see its type and data; parse returns it
     * when no case applies or a case can't build its route.
     */
    data class NotHandled(val action: ICAction) : ICActionEffect()

    /**
     * Most branches of parse wrap their result in this type, including every FragmentKey passed
     * through effect.
     */
    data class Route(val appRoute: ICAppRoute) : ICActionEffect()

    /**
     * Built only from ICRenderModalData or ICRenderGraphicModalData payloads, with the
     * multi-select flag set from the action type.
     */
    data class RenderModal(val data: ICModalConfiguration) : ICActionEffect()

    /**
     * Passes the tracking payload through untouched; starting and stopping are separate effects,
     * each chosen by its own payload class.
     */
    data class StartLiveLocationTracking(val data: ICLiveLocationTrackingData) :
        ICActionEffect()

    /**
     * Counterpart of StartLiveLocationTracking, likewise passing its payload through unchanged.
     */
    data class StopLiveLocationTracking(val data: ICStopLiveLocationTrackingData) :
        ICActionEffect()

    /**
     * Holds the fixed lookup tables, which are built once when the class loads, and the parse
     * entry point.
     */
    companion object {
        /**
         * Union of the keys of ICActions.DATA_ACTION_MAP and three type strings that parse
         * recognizes by type; the set plus operator makes a new set, so a key in both counts once.
         */
        @JvmField
        val supportedTypes: Set<String> =
            ICActions.DATA_ACTION_MAP.keys + arraySetOf(
                "show_partial_postal_code_modal",
                "show_reorder_modal",
                "sync_cart",
            )

        /**
         * Type strings that map to a fixed route; parse checks this map before looking at the
         * payload, so these types ignore any data they carry. Each route instance is built once
         * and returned by every call, and "navigate_to_explore" and "navigate_to_browse" both lead
         * to the BROWSE tab.
         */
        @JvmField
        val noDataActions: Map<String, ICAppRoute> =
            arrayMapOf(
                "open_cart" to ICAppRoute.Cart(),
                "navigate_to_referral" to ICAppRoute.Referral(ICReferralSourceType.STORE_ROOT.value),
                "navigate_to_home" to ICAppRoute.StorefrontTab(tab = ICMainStoreTab.Type.STOREFRONT),
                "navigate_to_explore" to ICAppRoute.StorefrontTab(tab = ICMainStoreTab.Type.BROWSE),
                "navigate_to_browse" to ICAppRoute.StorefrontTab(tab = ICMainStoreTab.Type.BROWSE),
                "navigate_to_coupons" to ICAppRoute.StorefrontTab(tab = ICMainStoreTab.Type.COUPONS),
                "change_zip_code" to ICAppRoute.Contract(ICAddressManagementKey("")),
                "navigate_to_your_items" to ICAppRoute.StorefrontTab(tab = ICMainStoreTab.Type.MY_ITEMS),
            )

        /**
         * Shorthand used by several branches to wrap a FragmentKey in a Contract route inside a
         * Route effect.
         */
        fun effect(key: FragmentKey): ICActionEffect {
            return ICActionEffect.Route(ICAppRoute.Contract(key))
        }

        /**
         * When routes is not passed, the default is built on each call from the current bundle's
         * container paths, so lookups match the configuration given in that call.
         */
        fun parse(
            config: ICLoggedInAppConfiguration,
            action: ICAction,
            routes: ICContainerRoutes = ICContainerRoutes(
                containerPaths = config.bundle.containerPaths,
                initialContainerPath = config.bundle.initialContainerPath,
            )
        ): ICActionEffect {
            // A hit in noDataActions returns at once; on a miss the run block computes an effect
            // or null, and the trailing elvis turns null into NotHandled.
            return noDataActions[action.type]?.let { route ->
                Route(route)
            } ?: run {
                // Destructures the action into its type string and its payload; the type is
                // compared with literals below, and the payload picks the branch.
                val (actionType, data) = action
                // Branches are tried top to bottom and the first class that matches wins; a null
                // payload matches no is-check and falls through to the final else.
                when (data) {
                    is ICShowAlcoholTermsData -> {
                        Route(ICAppRoute.AlcoholAgreement(data))
                    }

                    is ICNavigateToOrderModel -> {
                        // Only the legacy order id is passed on as the order id, together with the
                        // three display flags.
                        Route(
                            ICAppRoute.Order(
                                orderId = data.legacyOrderId,
                                isMulti = data.isMulti,
                                isPickup = data.isPickup,
                                hideCancelButton = data.hideCancelButton,
                            )
                        )
                    }
                    is ICNavigateToUrlData -> {
                        Route(ICAppRoute.WebUrl(url = data.url))
                    }
                    is ICNavigateToRatingActionData -> {
                        // The second argument is always the fixed string "toast", whatever screen
                        // raised the action.
                        Route(
                            ICAppRoute.RateOrder(
                                data.legacyOrderId,
                                "toast",
                                data.orderSatisfactionFlow,
                            )
                        )
                    }

                    is ICNavigateToCheckoutModel -> {
                        // A guest is sent to the Account route instead of checkout, with no menu
                        // section, true as the second argument and the bundle zip code; only a
                        // signed-in user reaches Checkout.
                        if (config.bundle.currentUser.isGuest) {
                            Route(ICAppRoute.Account(null, true, config.bundle.zipCode))
                        } else {
                            Route(ICAppRoute.Checkout(ICStartCheckoutIntent(data.container)))
                        }
                    }

                    is ICNavigateToCollectionData -> {
                        Route(ICAppRoute.Collection(data.slug))
                    }

                    is ICNavigateToContainerData -> {
                        // "show_reorder_modal" always yields the reorder contract for the
                        // container path, while any other type goes through findContainerRoute,
                        // which may return null.
                        val route = when (actionType) {
                            "show_reorder_modal" -> {
                                ICAppRoute.Contract(ICReorderContract(data.container.path))
                            }
                            else -> {
                                routes.findContainerRoute(data.container)
                            }
                        }
                        // A null route means the bundle does not list the container path, so the
                        // action is reported as NotHandled rather than dropped.
                        if (route != null) {
                            Route(route)
                        } else {
                            NotHandled(action)
                        }
                    }

                    is ICOpenFullscreenAnimationData -> {
                        Route(ICAppRoute.OnboardingAnimation(data))
                    }

                    is ICRenderModalData, is ICRenderGraphicModalData -> {
                        // The cast relies on both matched payload classes being ICRenderModal;
                        // multiSelect is true only when the type is "render_checkbox_modal", and
                        // false for every other type with these payloads.
                        RenderModal(
                            data = ICModalConfiguration(
                                data = data as ICRenderModal,
                                multiSelect = actionType == "render_checkbox_modal"
                            )
                        )
                    }
                    is NavigateToAccountModel -> {
                        // Builds a map from each MenuItem's item to the MenuItem on every call and
                        // looks up the payload's section; an unknown section gives a null menu
                        // item. Unlike the checkout branch, the guest flag here comes from the
                        // user and is not always true.
                        Route(
                            ICAppRoute.Account(
                                ICAppRoute.Account.MenuItem.values()
                                    .associateBy { it.item }[data.section],
                                config.bundle.currentUser.isGuest,
                                config.bundle.zipCode,
                            )
                        )
                    }

                    is ICShowLoyaltyCardTray -> {
                        Route(ICAppRoute.LoyaltyCardModal(data))
                    }

                    is ICNavigateToRetailerInfo -> {
                        // The container path is the retailer slug with a fixed suffix, so slug
                        // "abc" gives "abc/next_gen/retailer_information/about"; the tab, the
                        // label string and the layout are always the same.
                        effect(
                            ICRetailerInfoContract(
                                data.retailer.slug + "/next_gen/retailer_information/about",
                                data.queryParams,
                                ICRetailerInfoTab.DEFAULT,
                                "retailer info",
                                R.layout.ic__retailer_info_container
                            )
                        )
                    }
                    is ICNavigateToOrderData -> {
                        // The container is nullable in this data but required here; an action of
                        // this type without a container returns NotHandled.
                        data.container?.path?.let { path ->
                            Route(ICAppRoute.Contract(ICOrderSuccessKey(containerPath = path)))
                        } ?: NotHandled(action)
                    }
                    is ICNavigateToSkeletonContainerData -> {
                        // Skeleton container data is dispatched a second time on the type string,
                        // and each case reads the same container path; a type with no case here
                        // gives NotHandled.
                        when (actionType) {
                            "show_express_entry_modal" -> {
                                // Same route type as the ICExpressPlacementModalActionData branch
                                // below, here taking its path from the container.
                                Route(
                                    ICAppRoute.ExpressPlacementModal(
                                        data.container.path
                                    )
                                )
                            }
                            "show_alternate_retailer_modal" -> {
                                Route(
                                    ICAppRoute.AlternateRetailer(
                                        data.container.path
                                    )
                                )
                            }
                            "navigate_to_configurable_item_container" -> {
                                // The only skeleton case that also passes the payload's tracking
                                // params on.
                                Route(
                                    ICAppRoute.ConfigurableItemContainer(
                                        path = data.container.path,
                                        trackingParams = data.trackingParams
                                    )
                                )
                            }
                            "navigate_to_item_container" -> {
                                Route(
                                    ICAppRoute.ItemContainer(
                                        containerPath = data.container.path
                                    )
                                )
                            }
                            "navigate_to_location_permission" -> {
                                Route(
                                    ICAppRoute.PickupLocationPermissions(
                                        containerPath = data.container.path
                                    )
                                )
                            }
                            "show_finish_my_cart_modal" -> {
                                // Unlike the other skeleton cases, this one also passes the
                                // container title.
                                Route(
                                    ICAppRoute.FinishMyCartModal(
                                        path = data.container.path,
                                        title = data.container.title
                                    )
                                )
                            }
                            "render_low_stock_container" -> {
                                // Returns a plain effect with the path instead of a Route, so the
                                // caller shows the modal itself.
                                ShowLowStockModal(
                                    path = data.container.path
                                )
                            }
                            "navigate_to_vehicle_info" -> {
                                Route(
                                    ICAppRoute.PickupVehicleInfo(
                                        containerPath = data.container.path
                                    )
                                )
                            }
                            "navigate_to_pickup_status" -> {
                                Route(
                                    ICAppRoute.PickupStatus(
                                        containerPath = data.container.path
                                    )
                                )
                            }
                            "render_container" -> {
                                Route(
                                    ICAppRoute.ConfigurableItemComboContainer(
                                        path = data.container.path,
                                    )
                                )
                            }
                            "navigate_to_wind_down_container" -> {
                                // Goes through effect, so the result is a Contract route holding
                                // the wind-down key.
                                effect(ICWindDownContract(containerPath = data.container.path))
                            }
                            "show_reorder_modal" -> {
                                // Gives the same reorder route as "show_reorder_modal" in the
                                // ICNavigateToContainerData branch, but here with no check against
                                // the bundle's container paths.
                                Route(ICAppRoute.Contract(ICReorderContract(containerPath = data.container.path)))
                            }
                            "navigate_to_product_container" -> {
                                // Goes through effect, so the product page key becomes a Contract
                                // route.
                                effect(ICProductPageKey(containerPath = data.container.path))
                            }

                            "render_info_tray" -> {
                                Route(ICAppRoute.InfoTray(path = data.container.path))
                            }
                            else -> NotHandled(action)
                        }
                    }
                    is ICDeliveryPromoModalData -> {
                        // The promo modal route takes only the container path from the payload.
                        Route(ICAppRoute.DeliveryPromoModal(path = data.container.path))
                    }
                    is ICOpenStoreChooserData -> {
                        // The dismissible flag from the payload is passed on to the store chooser
                        // contract along with the container path.
                        effect(
                            ICStoreChooserPickupContract(
                                data.container.path,
                                data.dismissible
                            )
                        )
                    }
                    is ICDeliveryHandoffNavigationData -> {
                        // One payload class serves both handoff kinds, and the type string decides
                        // which one is used.
                        Route(
                            ICAppRoute.DeliveryHandoff(
                                orderDeliveryId = data.orderDeliveryId,
                                handoffType = if (actionType == "navigate_to_contactless_verification") {
                                    // Only the exact type "navigate_to_contactless_verification"
                                    // gives Contactless; any other type with this payload gives
                                    // CertifiedDelivery.
                                    ICDeliveryHandoffType.Contactless()
                                } else {
                                    ICDeliveryHandoffType.CertifiedDelivery()
                                }
                            )
                        )
                    }
                    is ICLiveLocationTrackingData -> {
                        StartLiveLocationTracking(data)
                    }
                    is ICStopLiveLocationTrackingData -> {
                        StopLiveLocationTracking(data)
                    }
                    is ICOpenPickupLocationChooserData -> {
                        // Uses the payload's pickup locations path rather than a container path.
                        Route(ICAppRoute.PickupLocationChooser(data.pickupLocationsPath))
                    }
                    is ICExpressUniversalTrialsBottomSheetActionData -> {
                        // Two payload classes lead to the same bottom sheet route; this one has
                        // the path directly on the payload.
                        Route(ICAppRoute.ExpressUniversalTrialBottomSheet(data.path))
                    }
                    is ICExpressUniversalTrialsBottomSheetTriggeredActionData -> {
                        // The triggered variant keeps its path inside a container, so it reads
                        // container.path instead.
                        Route(ICAppRoute.ExpressUniversalTrialBottomSheet(data.container.path))
                    }
                    is ICExpressPlacementModalActionData -> {
                        // Same route as the "show_express_entry_modal" skeleton case, here taking
                        // the path directly from the payload.
                        Route(ICAppRoute.ExpressPlacementModal(data.path))
                    }
                    is ICUpdateBundleData -> {
                        UpdateBundle(params = data.params)
                    }
                    is ICUpdateUserSettingsData -> {
                        UpdateSettings(params = data.params)
                    }
                    is ICShowToastNotification -> {
                        ShowToast(data)
                    }
                    is ICSendRequestData -> {
                        SendRequest(data)
                    }
                    is ICNavigateToExpressData -> {
                        // The payload's contents are not read; every ICNavigateToExpressData gives
                        // a default Express route.
                        Route(ICAppRoute.Express())
                    }
                    else -> {
                        // Reached when the payload is null or of a class no branch above names;
                        // only two type strings are handled here, and any other yields null, which
                        // the outer elvis turns into NotHandled.
                        when (actionType) {
                            "show_partial_postal_code_modal" -> {
                                // Reads the configuration's currentZipCode, not the bundle zipCode
                                // used by the account and guest checkout routes.
                                Route(
                                    ICAppRoute.PartialZipCodeAddAddress(
                                        zipCode = config.currentZipCode
                                    )
                                )
                            }
                            "sync_cart" -> {
                                SyncCart
                            }
                            else -> null
                        }
                    }
                }
            } ?: NotHandled(action)
        }
    }
}

/**
 * The browse container route of a container whose path the logged-in bundle lists, else null.
 */
private fun ICContainerRoutes.findContainerRoute(container: ICContainer): ICAppRoute? =
    if (isSupportedContainerPath(Uri.parse(container.path))) {
        // The browse route takes its title and path straight from the container.
        ICAppRoute.BrowseContainer(title = container.title, path = container.path)
    } else {
        // A null result here makes parse return NotHandled for the action.
        null
    }
