/*
 * Assembles the router activity's object graph from one ICRouterDI.Dependencies object. The
 * Builder checks that dependencies were supplied, then the constructor chains providers: three
 * adapters read the sanitizer, API server and server manager from dependencies,
 * ICNormalizeDeeplinkUseCase_Factory combines the API server and server manager,
 * ICLoggedInCacheWarmupHandler_Factory with id 1 combines the sanitizer with that factory to give
 * the router use case, and ICApiUrlService_Factory with id 3 builds the scope manager from the use
 * case. The use case and scope manager are held once per component, while inject() reads its other
 * three values from dependencies on every call.
 */
package com.instacart.client.deeplinkrouting.di;

import com.instacart.client.ICLoggedInCacheWarmupHandler_Factory;
import com.instacart.client.api.ICInstacartApiServer;
import com.instacart.client.core.ICMainIntentProvider;
import com.instacart.client.core.apiurl.ICApiUrlService_Factory;
import com.instacart.client.core.di.shared.ICSubcomponentBuilder;
import com.instacart.client.deeplink.ICBranchUriSanitizer;
import com.instacart.client.deeplink.ICDeeplinkDelegate;
import com.instacart.client.deeplink.ICNormalizeDeeplinkUseCase;
import com.instacart.client.deeplink.ICNormalizeDeeplinkUseCase_Factory;
import com.instacart.client.deeplinkrouting.ICRouterActivity;
import com.instacart.client.deeplinkrouting.ICRouterActivityScopeManager;
import com.instacart.client.deeplinkrouting.ICRouterActivityUseCase;
import com.instacart.client.ui.ICAnimationDelegate;
import com.instacart.library.network.ILServerManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Per-activity component for the router screen; every binding comes from ICRouterDI.Dependencies,
 * checked for null when it is read.
 */
public final class DaggerICRouterActivityComponent implements ICRouterActivityComponent {
    public Provider<ICBranchUriSanitizer> branchUriSanitizerProvider;
    /**
     * Kept so that inject() can read the values it does not route through a provider each time it
     * runs.
     */
    public final ICRouterDI.Dependencies dependencies;
    public Provider<ICNormalizeDeeplinkUseCase> iCNormalizeDeeplinkUseCaseProvider;
    public Provider<ICRouterActivityScopeManager> iCRouterActivityScopeManagerProvider;
    public Provider<ICRouterActivityUseCase> iCRouterActivityUseCaseProvider;
    public Provider<ICInstacartApiServer> instacartApiServerProvider;
    public Provider<ILServerManager> serverManagerProvider;

    /**
     * Each provider is created before any factory that is handed it, because the factories take
     * the provider reference passed in and a field not yet assigned would still be null.
     */
    public DaggerICRouterActivityComponent(ICRouterDI.Dependencies dependencies, Object ignored) {
        this.dependencies = dependencies;
        this.branchUriSanitizerProvider = new com_instacart_client_deeplinkrouting_di_ICRouterDI_Dependencies_branchUriSanitizer(dependencies);
        Provider<ICInstacartApiServer> provider = new com_instacart_client_deeplinkrouting_di_ICRouterDI_Dependencies_instacartApiServer(dependencies);
        this.instacartApiServerProvider = provider;
        Provider<ILServerManager> provider2 = new com_instacart_client_deeplinkrouting_di_ICRouterDI_Dependencies_serverManager(dependencies);
        this.serverManagerProvider = provider2;
        // Not wrapped in DoubleCheck, so the component itself caches nothing for the normalize use
        // case; only the two providers below are memoized.
        Provider iCNormalizeDeeplinkUseCase_Factory = new ICNormalizeDeeplinkUseCase_Factory(provider, provider2, 0);
        this.iCNormalizeDeeplinkUseCaseProvider = iCNormalizeDeeplinkUseCase_Factory;
        Provider iCLoggedInCacheWarmupHandler_Factory = new ICLoggedInCacheWarmupHandler_Factory(this.branchUriSanitizerProvider, iCNormalizeDeeplinkUseCase_Factory, 1);
        // Wrapping in DoubleCheck keeps one instance per component, so inject() and the scope
        // manager share the same use case. DoubleCheck.provider avoids wrapping twice.
        iCLoggedInCacheWarmupHandler_Factory = DoubleCheck.provider(iCLoggedInCacheWarmupHandler_Factory);
        this.iCRouterActivityUseCaseProvider = iCLoggedInCacheWarmupHandler_Factory;
        // Takes the memoized use-case provider rather than the raw factory, and is memoized
        // itself, so every scopeManager() call returns the instance built on the first.
        Provider iCApiUrlService_Factory = new ICApiUrlService_Factory(iCLoggedInCacheWarmupHandler_Factory, 3);
        this.iCRouterActivityScopeManagerProvider = DoubleCheck.provider(iCApiUrlService_Factory);
    }

    /**
     * Fills four fields in order and throws NullPointerException as soon as a dependency method
     * returns null; fields set before the failing step stay set, so the activity can be left
     * partly injected. The use case comes from the memoized provider, so repeated inject() calls
     * on one component share it.
     */
    @Override
    public void inject(ICRouterActivity iCRouterActivity) {
        ICAnimationDelegate animationDelegate = this.dependencies.animationDelegate();
        Objects.requireNonNull(animationDelegate, "Cannot return null from a non-@Nullable component method");
        iCRouterActivity.animationDelegate = animationDelegate;
        iCRouterActivity.routerActivityUseCase = this.iCRouterActivityUseCaseProvider.get();
        ICMainIntentProvider mainIntentProvider = this.dependencies.mainIntentProvider();
        Objects.requireNonNull(mainIntentProvider, "Cannot return null from a non-@Nullable component method");
        iCRouterActivity.mainIntentProvider = mainIntentProvider;
        ICDeeplinkDelegate.Factory deeplinkDelegateFactory = this.dependencies.deeplinkDelegateFactory();
        Objects.requireNonNull(deeplinkDelegateFactory, "Cannot return null from a non-@Nullable component method");
        iCRouterActivity.deeplinkDelegateFactory = deeplinkDelegateFactory;
    }

    /**
     * Calling this before inject() also builds the use case through the same memoized chain, and
     * inject() later reuses that instance.
     */
    @Override
    public ICRouterActivityScopeManager scopeManager() {
        return this.iCRouterActivityScopeManagerProvider.get();
    }

    /**
     * Adapter that calls dependencies.branchUriSanitizer() on every get(); it holds no value, so
     * caching depends on what wraps it.
     */
    public static final class com_instacart_client_deeplinkrouting_di_ICRouterDI_Dependencies_branchUriSanitizer implements Provider {
        public final ICRouterDI.Dependencies dependencies;

        public com_instacart_client_deeplinkrouting_di_ICRouterDI_Dependencies_branchUriSanitizer(ICRouterDI.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override // javax.inject.Provider
        public Object get() {
            ICBranchUriSanitizer branchUriSanitizer = this.dependencies.branchUriSanitizer();
            Objects.requireNonNull(branchUriSanitizer, "Cannot return null from a non-@Nullable component method");
            return branchUriSanitizer;
        }
    }

    /**
     * Each call starts an empty builder; dependencies must be set before build().
     */
    public static Builder builder() {
      return new Builder(null);
    }

    public static final class Builder implements ICSubcomponentBuilder {
        public ICRouterDI.Dependencies dependencies;

        public Builder(Object ignored) {
        }

        /**
         * Rejects null at once with NullPointerException instead of waiting for build(), and
         * returns this for chaining.
         */
        public Builder dependencies(ICRouterDI.Dependencies dependencies) {
          this.dependencies = Preconditions.checkNotNull(dependencies);
          return this;
        }

        /**
         * Throws IllegalStateException if dependencies() was never called. Each build creates a
         * fresh component, so memoized instances are not shared between components; the result is
         * typed Object, so callers cast it.
         */
        @Override // com.instacart.client.core.di.shared.ICSubcomponentBuilder
        public Object build() {
            Preconditions.checkBuilderRequirement(this.dependencies, ICRouterDI.Dependencies.class);
            return new DaggerICRouterActivityComponent(this.dependencies, null);
        }
    }

    /**
     * Same pattern as the sanitizer adapter, reading instacartApiServer() anew on each get().
     */
    public static final class com_instacart_client_deeplinkrouting_di_ICRouterDI_Dependencies_instacartApiServer implements Provider {
        public final ICRouterDI.Dependencies dependencies;

        public com_instacart_client_deeplinkrouting_di_ICRouterDI_Dependencies_instacartApiServer(ICRouterDI.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override // javax.inject.Provider
        public Object get() {
            ICInstacartApiServer instacartApiServer = this.dependencies.instacartApiServer();
            Objects.requireNonNull(instacartApiServer, "Cannot return null from a non-@Nullable component method");
            return instacartApiServer;
        }
    }

    /**
     * Same pattern again for serverManager().
     */
    public static final class com_instacart_client_deeplinkrouting_di_ICRouterDI_Dependencies_serverManager implements Provider {
        public final ICRouterDI.Dependencies dependencies;

        public com_instacart_client_deeplinkrouting_di_ICRouterDI_Dependencies_serverManager(ICRouterDI.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override // javax.inject.Provider
        public Object get() {
            ILServerManager serverManager = this.dependencies.serverManager();
            Objects.requireNonNull(serverManager, "Cannot return null from a non-@Nullable component method");
            return serverManager;
        }
    }
}
