/*
 * Wires the group cart details fragment from a dependencies interface. inject combines the join
 * and fetch use cases into the details use case, then assigns it, a leave use case and the dialog
 * router to the fragment. Nothing is cached, so each call looks every dependency up again and
 * builds new use cases.
 */
package com.instacart.client.groupcart;

import android.content.Context;

import com.instacart.client.account.ICAccountService;
import com.instacart.client.api.ICApiServer;
import com.instacart.client.api.ICInstacartApiServer;
import com.instacart.client.core.user.ICUserBundleManager;
import com.instacart.client.groupcart.network.ICFetchGroupCartsUseCase;
import com.instacart.client.groupcart.network.ICJoinCartV3UseCase;
import com.instacart.client.groupcart.network.ICLeaveDeleteGroupCartUseCase;

import java.util.Objects;

public final class DaggerICGroupCartDetailDI_Component implements ICGroupCartDetailsFragment.Injector {
    /**
     * Every inject lookup goes through this object; the component holds no other state.
     */
    public final ICGroupCartDetailDI.Dependencies dependencies;

    public DaggerICGroupCartDetailDI_Component(ICGroupCartDetailDI.Dependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override // com.instacart.client.groupcart.ICGroupCartDetailsFragment.Injector
    public void inject(ICGroupCartDetailsFragment instance) {
        Context context = dependencies.context();
        // A null from any dependency method throws NullPointerException at its check. Fields
        // assigned earlier keep their values, so a null router leaves fetchCartUseCase and
        // leaveCartUseCase set on the fragment.
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        ICUserBundleManager manager = dependencies.userBundleManager();
        Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable component method");
        ICApiServer server = dependencies.apiServer();
        Objects.requireNonNull(server, "Cannot return null from a non-@Nullable component method");
        ICJoinCartV3UseCase joinCartUseCase = new ICJoinCartV3UseCase(manager, server);
        ICAccountService service = dependencies.accountService();
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable component method");
        // apiServer is asked for again rather than reusing server, so the join and fetch use cases
        // each take their own lookup result.
        ICApiServer server1 = dependencies.apiServer();
        Objects.requireNonNull(server1, "Cannot return null from a non-@Nullable component method");
        ICFetchGroupCartsUseCase fetchGroupCartsUseCase = new ICFetchGroupCartsUseCase(server1);
        instance.fetchCartUseCase = new ICGroupCartDetailsUseCase(context, joinCartUseCase, service, fetchGroupCartsUseCase);
        ICUserBundleManager manager1 = dependencies.userBundleManager();
        Objects.requireNonNull(manager1, "Cannot return null from a non-@Nullable component method");
        // Leaving a cart uses instacartApiServer, a different type from the ICApiServer given to
        // the join and fetch use cases.
        ICInstacartApiServer server2 = dependencies.instacartApiServer();
        Objects.requireNonNull(server2, "Cannot return null from a non-@Nullable component method");
        instance.leaveCartUseCase = new ICLeaveDeleteGroupCartUseCase(manager1, server2);
        ICGroupCartDialogRouter router = dependencies.groupCartDialogRouter();
        Objects.requireNonNull(router, "Cannot return null from a non-@Nullable component method");
        instance.dialogRouter = router;
    }
}
