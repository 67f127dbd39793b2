/*
 * Builds the join group cart dialog's formula, its only injected field, from nested use cases.
 * Fetch and join use cases feed a join group cart use case. The formula then takes that use case
 * along with analytics, the logged-in configuration formula and the resource locator. Each inject
 * call reads every dependency again and builds the whole chain anew.
 */
package com.instacart.client.groupcart;

import android.content.Context;

import com.instacart.client.api.ICApiServer;
import com.instacart.client.api.analytics.ICAnalyticsInterface;
import com.instacart.client.api.cart.v3.ICFetchCartV3UseCase;
import com.instacart.client.cart.ICCartService;
import com.instacart.client.core.ICResourceLocator;
import com.instacart.client.core.user.ICUserBundleManager;
import com.instacart.client.groupcart.join.ICJoinGroupCartFormula;
import com.instacart.client.groupcart.network.ICJoinCartV3UseCase;
import com.instacart.client.groupcart.network.ICJoinGroupCartUseCase;
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula;

import java.util.Objects;

public final class DaggerICJoinGroupCartDI_DaggerComponent implements ICJoinGroupCartDialogFragment.Injector {
    public final ICJoinGroupCartDI.Dependencies dependencies;

    public DaggerICJoinGroupCartDI_DaggerComponent(ICJoinGroupCartDI.Dependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public void inject(ICJoinGroupCartDialogFragment instance) {
        ICAnalyticsInterface analyticsInterface = dependencies.analyticsInterface();
        Objects.requireNonNull(analyticsInterface, "Cannot return null from a non-@Nullable component method");
        // The local alias only carries the analytics interface through to the formula's first
        // constructor argument.
        ICAnalyticsInterface analyticsService = analyticsInterface;
        Context context = dependencies.context();
        // A null from this or any later dependency method throws NullPointerException. Since the
        // field is assigned only on the last line, any failure leaves instance.formula as it was.
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        ICCartService service = dependencies.cartService();
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable component method");
        ICApiServer server = dependencies.apiServer();
        Objects.requireNonNull(server, "Cannot return null from a non-@Nullable component method");
        ICFetchCartV3UseCase fetchCartUseCase = new ICFetchCartV3UseCase(server);
        ICUserBundleManager manager = dependencies.userBundleManager();
        Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable component method");
        // The API server is looked up a second time, so the fetch and join use cases each take
        // their own lookup result instead of sharing server.
        ICApiServer server1 = dependencies.apiServer();
        Objects.requireNonNull(server1, "Cannot return null from a non-@Nullable component method");
        ICJoinCartV3UseCase joinCartUseCase = new ICJoinCartV3UseCase(manager, server1);
        ICJoinGroupCartUseCase joinGroupCartUseCase = new ICJoinGroupCartUseCase(context, service, fetchCartUseCase, joinCartUseCase);
        ICLoggedInConfigurationFormula formula = dependencies.loggedInConfigurationFormula();
        Objects.requireNonNull(formula, "Cannot return null from a non-@Nullable component method");
        ICResourceLocator locator = dependencies.resourceLocator();
        Objects.requireNonNull(locator, "Cannot return null from a non-@Nullable component method");
        // The local name formula holds the logged-in configuration formula, which becomes an input
        // of the new join group cart formula stored in the fragment's field.
        instance.formula = new ICJoinGroupCartFormula(analyticsService, joinGroupCartUseCase, formula, locator);
    }
}
