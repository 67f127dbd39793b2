/*
 * Wires the autosuggest feature's object graph from a Dependencies instance. The constructor
 * stores that instance, and initialize() builds a chain of Providers. Some providers read objects
 * straight from Dependencies; others construct repos, streams and use cases on demand. The last
 * one, iCAutosuggestFormulaProvider, takes fourteen of the others as inputs. None of the providers
 * here is wrapped for caching, and each lambda builds a new object on every get(). Beyond this
 * wiring, the component exposes the adapter factory taken from Dependencies and a way to build an
 * ICAutosuggestRepo directly.
 */
package com.instacart.client.autosuggest;

import android.content.Context;

import com.instacart.analytics.mrc.ICMRCAnalyticsTrackerImpl_Factory;
import com.instacart.client.apollo.ICApolloApi;
import com.instacart.client.autosuggest.analytics.ICAutosuggestAnalytics;
import com.instacart.client.cart.ICCartBadgeFormula;
import com.instacart.client.checkout.v3.tip.ICTipChoiceHelper_Factory;
import com.instacart.client.compose.images.ICNetworkImageFactory;
import com.instacart.client.core.ICResourceLocator;
import com.instacart.client.graphql.retailers.ICAvailableRetailerServicesRepo;
import com.instacart.client.graphql.retailers.ICRetailerInventorySessionRepo;
import com.instacart.client.graphql.retailers.ICRetailerInventorySessionRepo_Factory;
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula;
import com.instacart.client.page.analytics.ICPageAnalytics_Factory;
import com.instacart.client.user.ICUjetDataWorker_Factory;
import com.instacart.client.user.ICUpdateSettingsWorker_Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerICAutosuggestFeatureFactory_Component implements
    ICAutosuggestFeatureFactory.Component {
  /**
   * Used by the accessor methods below; the nested provider classes each hold their own reference
   * to this same instance.
   */
  public final ICAutosuggestFeatureFactory.Dependencies dependencies;

  /**
   * Every provider field is assigned once in initialize() during construction, so all of them are
   * non-null by the time the constructor returns.
   */
  public Provider<ICAutosuggestAnalytics> autosuggestAnalyticsProvider;

  public Provider<ICApolloApi> apolloApiProvider;

  public Provider<ICAutosuggestRepo> iCAutosuggestRepoProvider;

  public Provider<ICAutosuggestionsStream> iCAutosuggestionsStreamProvider;

  public Provider<ICAutosuggestInitialTermsUseCase> iCAutosuggestInitialTermsUseCaseProvider;

  public Provider<ICCrossRetailerAutosuggestRepo> iCCrossRetailerAutosuggestRepoProvider;

  public Provider<ICCrossRetailerAutosuggestInitialTermsUseCase> iCCrossRetailerAutosuggestInitialTermsUseCaseProvider;

  public Provider<ICCrossRetailerSearchAutosuggestionsStream> iCCrossRetailerSearchAutosuggestionsStreamProvider;

  public Provider<ICAvailableRetailerServicesRepo> iCAvailableRetailerServicesRepoProvider;

  public Provider<ICAutosuggestConversionStore> autosuggestConversionStoreProvider;

  public Provider<ICAutoSuggestLayoutFormula> iCAutoSuggestLayoutFormulaProvider;

  public Provider<ICLoggedInConfigurationFormula> loggedInConfigurationFormulaProvider;

  public Provider<ICCartBadgeFormula> cartBadgeFormulaProvider;

  public Provider<Context> contextProvider;

  public Provider<ICAutosuggestHelpers> iCAutosuggestHelpersProvider;

  public Provider<ICResourceLocator> resourceLocatorProvider;

  public Provider<ICRetailerInventorySessionRepo> iCRetailerInventorySessionRepoProvider;

  public Provider<ICNetworkImageFactory> imageFactoryProvider;

  public Provider<ICAutosuggestImageFactory> iCAutosuggestImageFactoryProvider;

  public Provider<ICAutosuggestFormula> iCAutosuggestFormulaProvider;

  public DaggerICAutosuggestFeatureFactory_Component(
      ICAutosuggestFeatureFactory.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
    // Runs after the field is set, but it builds every provider from the parameter, so the
    // providers do not read the field.
    initialize(dependenciesParam);
  }

  /**
   * Order matters for providers passed as constructor arguments, because a factory receives the
   * field's value at that moment. apolloApiProvider and iCAutosuggestRepoProvider must therefore
   * be set before the factories that take them, or those factories would capture null. The lambdas
   * read fields only when get() runs, so their place in the sequence matters less.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ICAutosuggestFeatureFactory.Dependencies dependenciesParam) {
    // Shared factory classes pick the binding they provide by their trailing int argument.
    this.autosuggestAnalyticsProvider = new com_instacart_client_autosuggest_ICAutosuggestFeatureFactory_Dependencies_autosuggestAnalytics(dependenciesParam);
    // Each get() calls dependencies.apolloApi() again and throws NullPointerException with the
    // wrapper's message if the result is null.
    this.apolloApiProvider = new com_instacart_client_autosuggest_ICAutosuggestFeatureFactory_Dependencies_apolloApi(dependenciesParam);
    // Builds a new ICAutosuggestRepo on each get(), around a freshly fetched ICApolloApi; the
    // initial-terms lambda below therefore gets its own repo every time.
    this.iCAutosuggestRepoProvider = () -> new ICAutosuggestRepo(apolloApiProvider.get());
    this.iCAutosuggestionsStreamProvider = new ICUjetDataWorker_Factory(iCAutosuggestRepoProvider, 1);
    this.iCAutosuggestInitialTermsUseCaseProvider = () -> new ICAutosuggestInitialTermsUseCase(iCAutosuggestRepoProvider.get());
    this.iCCrossRetailerAutosuggestRepoProvider = new ICUpdateSettingsWorker_Factory(apolloApiProvider, 2);
    // Receives both the single-retailer repo provider and the cross-retailer repo provider, so
    // both must already be assigned above.
    this.iCCrossRetailerAutosuggestInitialTermsUseCaseProvider = new ICMRCAnalyticsTrackerImpl_Factory(iCAutosuggestRepoProvider, iCCrossRetailerAutosuggestRepoProvider, 1);
    this.iCCrossRetailerSearchAutosuggestionsStreamProvider = () -> new ICCrossRetailerSearchAutosuggestionsStream(iCCrossRetailerAutosuggestRepoProvider.get());
    this.iCAvailableRetailerServicesRepoProvider = new ICTipChoiceHelper_Factory(apolloApiProvider, 1);
    // Several providers from here on come from the nested wrapper classes, which defer the
    // Dependencies call and its null check until get().
    this.autosuggestConversionStoreProvider = new com_instacart_client_autosuggest_ICAutosuggestFeatureFactory_Dependencies_autosuggestConversionStore(dependenciesParam);
    // Reads iCAutosuggestRepoProvider, which was assigned earlier, so this factory does not
    // capture null.
    this.iCAutoSuggestLayoutFormulaProvider = new ICAutoSuggestLayoutFormula_Factory(iCAutosuggestRepoProvider, 0);
    this.loggedInConfigurationFormulaProvider = new com_instacart_client_autosuggest_ICAutosuggestFeatureFactory_Dependencies_loggedInConfigurationFormula(dependenciesParam);
    this.cartBadgeFormulaProvider = new com_instacart_client_autosuggest_ICAutosuggestFeatureFactory_Dependencies_cartBadgeFormula(dependenciesParam);
    this.contextProvider = new com_instacart_client_autosuggest_ICAutosuggestFeatureFactory_Dependencies_context(dependenciesParam);
    // Derived from the Context provider, so contextProvider has to be assigned first.
    this.iCAutosuggestHelpersProvider = new ICPageAnalytics_Factory(contextProvider, 1);
    this.resourceLocatorProvider = new com_instacart_client_autosuggest_ICAutosuggestFeatureFactory_Dependencies_resourceLocator(dependenciesParam);
    // Shares apolloApiProvider with the repos above, which means each of these providers fetches
    // the Apollo API from Dependencies separately.
    this.iCRetailerInventorySessionRepoProvider = new ICRetailerInventorySessionRepo_Factory(apolloApiProvider, 0);
    this.imageFactoryProvider = new com_instacart_client_autosuggest_ICAutosuggestFeatureFactory_Dependencies_imageFactory(dependenciesParam);
    // Wraps the ICNetworkImageFactory from Dependencies in a new ICAutosuggestImageFactory on
    // every get().
    this.iCAutosuggestImageFactoryProvider = () -> new ICAutosuggestImageFactory(imageFactoryProvider.get());
    // Assembled last because it needs all fourteen providers above, and each of them must already
    // be assigned at this point.
    this.iCAutosuggestFormulaProvider = new ICAutosuggestFormula_Factory(autosuggestAnalyticsProvider, iCAutosuggestionsStreamProvider, iCAutosuggestInitialTermsUseCaseProvider, iCCrossRetailerAutosuggestInitialTermsUseCaseProvider, iCCrossRetailerSearchAutosuggestionsStreamProvider, iCAvailableRetailerServicesRepoProvider, autosuggestConversionStoreProvider, iCAutoSuggestLayoutFormulaProvider, loggedInConfigurationFormulaProvider, cartBadgeFormulaProvider, iCAutosuggestHelpersProvider, resourceLocatorProvider, iCRetailerInventorySessionRepoProvider, iCAutosuggestImageFactoryProvider, 0);
  }

  /**
   * Rejects null dependencies at once with NullPointerException, before any provider is built,
   * instead of failing later inside a provider's get().
   */
  public static DaggerICAutosuggestFeatureFactory_Component create(ICAutosuggestFeatureFactory.Dependencies dependencies) {
    return new DaggerICAutosuggestFeatureFactory_Component(Objects.requireNonNull(dependencies));
  }

  @Override
  public ICAutosuggestAdapterFactory autosuggestAdapterFactory() {
    // Forwarded on each call; a null from Dependencies becomes a NullPointerException with this
    // message instead of a null return.
    return Objects.requireNonNull(dependencies.autosuggestAdapterFactory(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Bypasses iCAutosuggestRepoProvider and builds a repo directly, with the same null check on the
   * Apollo API; two calls give two distinct repos.
   */
  public final ICAutosuggestRepo iCAutosuggestRepo() {
    return new ICAutosuggestRepo(Objects.requireNonNull(dependencies.apolloApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Adapts one Dependencies method to Provider, and the nested classes below follow the same
   * pattern for other methods. Keeping the Dependencies reference defers the call until get(), so
   * the value is fetched fresh on each call.
   */
  public static final class com_instacart_client_autosuggest_ICAutosuggestFeatureFactory_Dependencies_autosuggestAnalytics implements Provider<ICAutosuggestAnalytics> {
    public final ICAutosuggestFeatureFactory.Dependencies dependencies;

    public com_instacart_client_autosuggest_ICAutosuggestFeatureFactory_Dependencies_autosuggestAnalytics(ICAutosuggestFeatureFactory.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ICAutosuggestAnalytics get() {
      // A null result throws NullPointerException with this message, so this provider never hands
      // out null.
      return Objects.requireNonNull(dependencies.autosuggestAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_instacart_client_autosuggest_ICAutosuggestFeatureFactory_Dependencies_apolloApi implements Provider<ICApolloApi> {
    public final ICAutosuggestFeatureFactory.Dependencies dependencies;

    public com_instacart_client_autosuggest_ICAutosuggestFeatureFactory_Dependencies_apolloApi(ICAutosuggestFeatureFactory.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ICApolloApi get() {
      return Objects.requireNonNull(dependencies.apolloApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_instacart_client_autosuggest_ICAutosuggestFeatureFactory_Dependencies_autosuggestConversionStore implements Provider<ICAutosuggestConversionStore> {
    public final ICAutosuggestFeatureFactory.Dependencies dependencies;

    public com_instacart_client_autosuggest_ICAutosuggestFeatureFactory_Dependencies_autosuggestConversionStore(ICAutosuggestFeatureFactory.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ICAutosuggestConversionStore get() {
      return Objects.requireNonNull(dependencies.autosuggestConversionStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_instacart_client_autosuggest_ICAutosuggestFeatureFactory_Dependencies_loggedInConfigurationFormula implements Provider<ICLoggedInConfigurationFormula> {
    public final ICAutosuggestFeatureFactory.Dependencies dependencies;

    public com_instacart_client_autosuggest_ICAutosuggestFeatureFactory_Dependencies_loggedInConfigurationFormula(ICAutosuggestFeatureFactory.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ICLoggedInConfigurationFormula get() {
      return Objects.requireNonNull(dependencies.loggedInConfigurationFormula(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_instacart_client_autosuggest_ICAutosuggestFeatureFactory_Dependencies_cartBadgeFormula implements Provider<ICCartBadgeFormula> {
    public final ICAutosuggestFeatureFactory.Dependencies dependencies;

    public com_instacart_client_autosuggest_ICAutosuggestFeatureFactory_Dependencies_cartBadgeFormula(ICAutosuggestFeatureFactory.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ICCartBadgeFormula get() {
      return Objects.requireNonNull(dependencies.cartBadgeFormula(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_instacart_client_autosuggest_ICAutosuggestFeatureFactory_Dependencies_context implements Provider<Context> {
    public final ICAutosuggestFeatureFactory.Dependencies dependencies;

    public com_instacart_client_autosuggest_ICAutosuggestFeatureFactory_Dependencies_context(ICAutosuggestFeatureFactory.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Context get() {
      return Objects.requireNonNull(dependencies.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_instacart_client_autosuggest_ICAutosuggestFeatureFactory_Dependencies_resourceLocator implements Provider<ICResourceLocator> {
    public final ICAutosuggestFeatureFactory.Dependencies dependencies;

    public com_instacart_client_autosuggest_ICAutosuggestFeatureFactory_Dependencies_resourceLocator(ICAutosuggestFeatureFactory.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ICResourceLocator get() {
      return Objects.requireNonNull(dependencies.resourceLocator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_instacart_client_autosuggest_ICAutosuggestFeatureFactory_Dependencies_imageFactory implements Provider<ICNetworkImageFactory> {
    public final ICAutosuggestFeatureFactory.Dependencies dependencies;

    public com_instacart_client_autosuggest_ICAutosuggestFeatureFactory_Dependencies_imageFactory(ICAutosuggestFeatureFactory.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ICNetworkImageFactory get() {
      return Objects.requireNonNull(dependencies.imageFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
