/*
 * Fills the group carts list fragment in a fixed order: the analytics service first, then the
 * groups use case built from the cart, user and account services plus a fetch use case, then the
 * join and leave use cases. Every inject call reads each dependency again and creates new use case
 * objects, shared with no other call.
 */
package com.instacart.client.groupcart;

import com.instacart.client.account.ICAccountService;
import com.instacart.client.api.ICApiServer;
import com.instacart.client.api.ICInstacartApiServer;
import com.instacart.client.api.analytics.ICAnalyticsInterface;
import com.instacart.client.cart.ICCartService;
import com.instacart.client.core.user.ICUserBundleManager;
import com.instacart.client.groupcart.network.ICFetchGroupCartsUseCase;
import com.instacart.client.groupcart.network.ICJoinCartV3UseCase;
import com.instacart.client.groupcart.network.ICLeaveDeleteGroupCartUseCase;

import java.util.Objects;

public final class DaggerICGroupCartListDI_Component implements ICGroupCartsListFragment.Injector {
    public final ICGroupCartListDI.Dependencies dependencies;

    public DaggerICGroupCartListDI_Component(ICGroupCartListDI.Dependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override // com.instacart.client.groupcart.ICGroupCartsListFragment.Injector
    public void inject(ICGroupCartsListFragment instance) {
        ICAnalyticsInterface analyticsInterface = dependencies.analyticsInterface();
        // Like every requireNonNull below, a null dependency throws NullPointerException with this
        // message, and fields already assigned stay set. For example, a null cartService leaves
        // only analyticsService filled on the fragment.
        Objects.requireNonNull(analyticsInterface, "Cannot return null from a non-@Nullable component method");
        // The analytics interface is the fragment's analytics service, as in the other group cart
        // components.
        instance.analyticsService = analyticsInterface;
        ICCartService service = dependencies.cartService();
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable component method");
        ICUserBundleManager manager = dependencies.userBundleManager();
        Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable component method");
        ICAccountService service1 = dependencies.accountService();
        Objects.requireNonNull(service1, "Cannot return null from a non-@Nullable component method");
        ICApiServer server = dependencies.apiServer();
        Objects.requireNonNull(server, "Cannot return null from a non-@Nullable component method");
        // This fetch use case lives only inside groupCartsUseCase; the fragment gets no direct
        // reference to it.
        ICFetchGroupCartsUseCase fetchGroupCartsUseCase = new ICFetchGroupCartsUseCase(server);
        instance.groupCartsUseCase = new ICGroupCartsUseCase(service, manager, service1, fetchGroupCartsUseCase);
        // The user manager and API server are fetched again instead of reusing manager and server,
        // so the join use case gets its own lookup results.
        ICUserBundleManager manager1 = dependencies.userBundleManager();
        Objects.requireNonNull(manager1, "Cannot return null from a non-@Nullable component method");
        ICApiServer server1 = dependencies.apiServer();
        Objects.requireNonNull(server1, "Cannot return null from a non-@Nullable component method");
        instance.joinCartUseCase = new ICJoinCartV3UseCase(manager1, server1);
        ICUserBundleManager manager2 = dependencies.userBundleManager();
        Objects.requireNonNull(manager2, "Cannot return null from a non-@Nullable component method");
        // Leaving takes instacartApiServer, not the ICApiServer used for the fetch and join use
        // cases.
        ICInstacartApiServer server2 = dependencies.instacartApiServer();
        Objects.requireNonNull(server2, "Cannot return null from a non-@Nullable component method");
        instance.leaveGroupCartUseCase = new ICLeaveDeleteGroupCartUseCase(manager2, server2);
    }
}
