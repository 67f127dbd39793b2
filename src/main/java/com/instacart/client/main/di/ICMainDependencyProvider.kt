/*
 * Builds the main screen's dependency lookup. At construction it fills one
 * ICDependencyProviderBuilder with bindings from interface classes to the main component itself,
 * to members of that component, to results of into over generated factories, or to small lambdas.
 * It then wraps the built provider in an ICAggregateDependencyProvider. findComponent hands each
 * name to whichever provider dependencyProvider holds at that moment, which starts as that
 * aggregate. The user bundle manager and the group cart dialog dependencies are fetched from the
 * component during construction, so the component must already serve them when this class is
 * created.
 */
package com.instacart.client.main.di

import com.instacart.client.cart.ICCartActionView
import com.instacart.client.checkout.v2.deliveryoption.ICDeliveryOptionComponent
import com.instacart.client.checkout.v3.review.ICCheckoutItemPresenter
import com.instacart.client.components.ICAggregateDependencyProvider
import com.instacart.client.components.ICDependencyProvider
import com.instacart.client.components.ICDependencyProviderBuilder
import com.instacart.client.containers.ui.ICGeneralAdapterDelegateFactory
import com.instacart.client.core.ICActivityDelegate
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.func.into
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.di.DaggerICAppComponent
import com.instacart.client.express.containers.di.ICExpressContainerDI
import com.instacart.client.express.promocodedialog.ICExpressPromoCodeDialogDI
import com.instacart.client.groupcart.DaggerICGroupCartDetailDI_Component
import com.instacart.client.groupcart.ICGroupCartDetailsFragment
import com.instacart.client.groupcart.DaggerICGroupCartListDI_Component
import com.instacart.client.groupcart.ICGroupCartsListFragment
import com.instacart.client.groupcart.DaggerICJoinGroupCartDI_DaggerComponent
import com.instacart.client.groupcart.ICJoinGroupCartDialogFragment
import com.instacart.client.groupcart.DaggerICStartGroupCartComponent
import com.instacart.client.groupcart.ICStartGroupCartInviteFragment
import com.instacart.client.groupcart.ICStartGroupCartPresentationFragment
import com.instacart.client.itemdetail.ICAddItemToOrderFlowFragment
import com.instacart.client.itemdetail.container.ICItemDetailFlow
import com.instacart.client.itemdetail.dialog.ICOrderItemDetailsDialogFragment
import com.instacart.client.itemdetail.fullscreen.`ICItemDetailScreen$Injector`
import com.instacart.client.product.ICProductScreenAdapterDelegates
import com.instacart.client.receipt.orderchanges.chat.ICChatView
import com.instacart.client.receipt.orderchanges.di.ICChatDI
import com.instacart.client.receipt.orderdelivery.deliveryitems.ICOrderedItemsFragment
import com.instacart.client.retailer.availability.ICRetailerAvailabilityUseCase
import com.instacart.client.toasts.ICNotificationTrayViewFactory
import com.instacart.client.toasts.ICNotificationTrayViewFactoryImpl
import com.instacart.maps.ICMapDelegate
import com.instacart.client.compose.delegates.ICComposeSectionTitleAdapterDelegateFactory

/**
 * The same controller is bound directly and also given to the delivery option builder, so both
 * lookups see one instance.
 */
class ICMainDependencyProvider(
    component: ICMainComponent,
    controller: ICAccessibilityController
) : ICDependencyProvider {
    /**
     * The aggregate gets a list built with buildList that holds only the one provider built below.
     */
    val componentDependencyProvider: ICDependencyProvider = ICAggregateDependencyProvider(buildList {
        this.add(ICDependencyProviderBuilder().apply {
            // Where component itself is passed, ICMainComponent must implement the registered
            // type; where component::member is passed, a function reference goes in rather than a
            // value fetched now.
            register(ICAccessibilityController::class, controller)
            register(ICMainComponent::class, component)
            register(ICAddItemToOrderFlowFragment.Component::class, component)
            register(ICItemDetailFlow.Component::class, component::itemDetailContainerComponent)
            register(ICExpressContainerDI.Dependencies::class, component)
            register(ICExpressPromoCodeDialogDI.Dependencies::class, component)
            register(ICCartActionView.Injector::class, component)
            register(ICRetailerAvailabilityUseCase::class, component::retailerAvailabilityUseCase)
            register(ICActivityDelegate::class, component::activityDelegate)
            register(ICMapDelegate::class, component::mapDelegate)
            register(ICComposeSectionTitleAdapterDelegateFactory::class, component::composeSectionTitleDelegateFactory)
            register(ICCheckoutItemPresenter::class, component::createCheckoutItemPresenter)
            register(ICGeneralAdapterDelegateFactory::class, component::generalAdapterDelegateFactory)
            // group cart
            register(ICJoinGroupCartDialogFragment.Injector::class, into(component, ::DaggerICJoinGroupCartDI_DaggerComponent))
            register(ICGroupCartsListFragment.Injector::class, into(component, ::DaggerICGroupCartListDI_Component))
            register(ICGroupCartDetailsFragment.Injector::class, into(component, ::DaggerICGroupCartDetailDI_Component))
            register(ICStartGroupCartPresentationFragment.Injector::class, into(component, ::DaggerICStartGroupCartComponent))
            register(ICStartGroupCartInviteFragment.Injector::class, into(component, ::DaggerICStartGroupCartComponent))
            register(ICProductScreenAdapterDelegates::class, component::productScreenAdapterDelegates)
            register(ICChatView.Injector::class, into(component, ICChatDI::createChatViewInjector))
            // Unlike its neighbours, this uses the one-argument register.
            // groupCartDialogRouter().dialogDependencies() is evaluated right away, while the
            // provider is being built.
            register(component.groupCartDialogRouter().dialogDependencies())
            register(ICOrderedItemsFragment.Injector::class, component)
            register(ICOrderItemDetailsDialogFragment.Injector::class, component)

            register(ICDeliveryOptionComponent::class) {
                // The cast to the generated builder class is what allows accessibilityController
                // to be set before build(). If deliveryOptionComponent() returns any other builder
                // type, the cast throws ClassCastException when this lambda runs.
                val builder = component.deliveryOptionComponent() as DaggerICMainComponent.ICDeliveryOptionComponentBuilder
                builder.accessibilityController = controller
                builder.build()
            }
            // userBundleManager() is called here at construction, and its result is what gets
            // registered.
            register(ICUserBundleManager::class, component.userBundleManager())
            register(`ICItemDetailScreen$Injector`::class, component)
            // The lambda builds ICNotificationTrayViewFactoryImpl with no arguments. Whether it
            // runs once or on every lookup is decided by the builder.
            register(ICNotificationTrayViewFactory::class) {
                ICNotificationTrayViewFactoryImpl()
            }
        }.build())
    })

    /**
     * This is a var so another provider can be assigned. componentDependencyProvider keeps the
     * original aggregate, so a replacement can still be given it to fall back on.
     */
    var dependencyProvider: ICDependencyProvider = componentDependencyProvider

    /**
     * T is chosen by the caller and passed through unchanged. This class adds no check that the
     * registered value matches T and returns whatever the current delegate returns, null included.
     */
    override fun <T> findComponent(name: String): T? {
        return dependencyProvider.findComponent<T>(name)
    }
}
