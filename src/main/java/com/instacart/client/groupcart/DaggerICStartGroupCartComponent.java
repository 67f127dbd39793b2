/*
 * One component injects both fragments of the start group cart flow from the same dependencies
 * interface, through two inject overloads picked by the fragment's static type. The presentation
 * fragment gets analytics, two start use cases and a router, all drawn from dependencies. The
 * invite fragment gets analytics and an update use case. Each call reads the dependencies again
 * and builds new objects, so the two fragments share no use case instances.
 */
package com.instacart.client.groupcart;

import android.content.Context;

import com.instacart.client.api.ICApiServer;
import com.instacart.client.api.analytics.ICAnalyticsInterface;
import com.instacart.client.browse.containers.ICLoggedInContainerUseCase;
import com.instacart.client.core.user.ICUserBundleManager;
import com.instacart.client.deeplink.ICDeeplinkRouter;
import com.instacart.client.groupcart.network.ICStartGroupCartV3UseCase;
import com.instacart.client.groupcart.network.ICUpdateGroupCartV3UseCase;

import java.util.Objects;

public final class DaggerICStartGroupCartComponent implements ICStartGroupCartPresentationFragment.Injector, ICStartGroupCartInviteFragment.Injector {
    /**
     * Both overloads read only from this object; the component keeps no cached instances between
     * calls.
     */
    public final ICStartGroupCartDI.Dependencies dependencies;

    public DaggerICStartGroupCartComponent(ICStartGroupCartDI.Dependencies dependencies) {
        this.dependencies = dependencies;
    }

    /**
     * Invite fragment needs update, not start, use cases, plus its own invite router.
     */
    @Override // com.instacart.client.groupcart.ICStartGroupCartInviteFragment.Injector
    public void inject(ICStartGroupCartInviteFragment instance) {
        ICAnalyticsInterface analyticsInterface = dependencies.analyticsInterface();
        // Analytics is assigned before the other lookups. If a later dependency is null,
        // requireNonNull throws NullPointerException and the fragment keeps analytics set while
        // its other fields stay unset.
        Objects.requireNonNull(analyticsInterface, "Cannot return null from a non-@Nullable component method");
        instance.analyticsService = analyticsInterface;
        ICUserBundleManager manager = dependencies.userBundleManager();
        Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable component method");
        ICApiServer server = dependencies.apiServer();
        Objects.requireNonNull(server, "Cannot return null from a non-@Nullable component method");
        instance.updateGroupCartUseCase = new ICUpdateGroupCartV3UseCase(manager, server);
        // The invite router is built here rather than taken from dependencies, so every inject
        // call makes a new one.
        instance.router = new ICStartGroupCartInviteRouter();
    }

    @Override // com.instacart.client.groupcart.ICStartGroupCartPresentationFragment.Injector
    public void inject(ICStartGroupCartPresentationFragment instance) {
        ICAnalyticsInterface analyticsInterface = dependencies.analyticsInterface();
        Objects.requireNonNull(analyticsInterface, "Cannot return null from a non-@Nullable component method");
        instance.analyticsService = analyticsInterface;
        Context context = dependencies.context();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        ICUserBundleManager manager = dependencies.userBundleManager();
        Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable component method");
        ICApiServer server = dependencies.apiServer();
        Objects.requireNonNull(server, "Cannot return null from a non-@Nullable component method");
        // The fragment ends up with two separate start use cases: this V3 one built over the API
        // server, and one built over the logged-in container use case below.
        instance.startGroupCartV3UseCase = new ICStartGroupCartV3UseCase(context, manager, server);
        ICLoggedInContainerUseCase loggedInContainerUseCase = dependencies.loggedInContainerUseCase();
        Objects.requireNonNull(loggedInContainerUseCase, "Cannot return null from a non-@Nullable component method");
        instance.startGroupCartUseCase = new ICStartGroupCartUseCase(loggedInContainerUseCase);
        // Unlike the invite fragment's router, this one comes from dependencies and must not be
        // null.
        ICStartGroupCartRouter router = dependencies.startGroupCartRouter();
        Objects.requireNonNull(router, "Cannot return null from a non-@Nullable component method");
        instance.router = router;
    }
}
