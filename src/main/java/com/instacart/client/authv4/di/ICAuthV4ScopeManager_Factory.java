/*
 * Builds one of six kinds of object from a single value drawn from one stored provider, with the
 * kind chosen by the integer classId given at construction. The constructor only records the id
 * and the provider. Each get() call then fetches the provider's value, casts it to the type that
 * the chosen case needs and passes it to a new instance of that case's class. The provider must
 * therefore supply a value of the type that the id's case casts to. If it does not, the failure
 * shows up at get() time, not at construction.
 */
package com.instacart.client.authv4.di;

import com.instacart.client.analytics.ICV3AnalyticsTracker;
import com.instacart.client.api.store.ICRequestStore;
import com.instacart.client.apollo.ICApolloApi;
import com.instacart.client.cart.ICCartService;
import com.instacart.client.containers.analytics.ICContainerAnalyticsServiceImpl;
import com.instacart.client.expressusecases.ICExpressCharityToastDisplayUseCaseImpl;
import com.instacart.client.expressusecases.data.ICExpressStore;
import com.instacart.client.integrations.cart.ICCartEventProducerImpl;
import com.instacart.client.phonenumber.ICGetUsersPhoneNumberFormula;
import com.instacart.client.recipes.collection.dynamic.ICRecipeThemesAndSetsDataFormula;
import com.instacart.client.recipes.repo.ICRecipeCollectionsRepo;

import javax.inject.Provider;

public final class ICAuthV4ScopeManager_Factory implements Provider {

  /**
   * Every case uses this one source, whatever its declared element type, so what it supplies must
   * fit the cast in the case that classId selects.
   */
  public final Provider<ICRequestStore> requestStoreProvider;

  // Selects which type this shared factory creates in get()
  public final int classId;

  /**
   * Each branch of the switch stores the provider the same way, so the id changes nothing here and
   * only steers get().
   */
  public ICAuthV4ScopeManager_Factory(Provider requestStoreProvider, int id) {
    this.classId = id;
    switch (classId) {
            case 0: {
              this.requestStoreProvider = requestStoreProvider;
              break;
            } 
            case 1: {
              this.requestStoreProvider = requestStoreProvider;
              break;
            } 
            case 2: {
              this.requestStoreProvider = requestStoreProvider;
              break;
            } 
            case 3: {
              this.requestStoreProvider = requestStoreProvider;
              break;
            } 
            case 4: {
              this.requestStoreProvider = requestStoreProvider;
              break;
            } 
            case 5: {
              this.requestStoreProvider = requestStoreProvider;
              break;
            } 
            default:  {
        this.requestStoreProvider = requestStoreProvider;
        break;
      } 
    };
  }

  /**
   * The provider is read once per call and a fresh object is returned, so nothing is cached
   * between calls. For example, classId 4 casts the supplied value to ICApolloApi and wraps it in
   * an ICGetUsersPhoneNumberFormula.
   */
  public Object get() {
    switch (classId) {
            case 0: {
              ICRequestStore iCRequestStore = (ICRequestStore) requestStoreProvider.get();
              return new ICAuthV4ScopeManager(iCRequestStore);
            } 
            case 1: {
              ICV3AnalyticsTracker iCV3AnalyticsTracker = (ICV3AnalyticsTracker) requestStoreProvider.get();
              return new ICContainerAnalyticsServiceImpl(iCV3AnalyticsTracker);
            } 
            case 2: {
              ICExpressStore iCExpressStore = (ICExpressStore) requestStoreProvider.get();
              return new ICExpressCharityToastDisplayUseCaseImpl(iCExpressStore);
            } 
            case 3: {
              ICCartService iCCartService = (ICCartService) (Object) requestStoreProvider.get();
              return new ICCartEventProducerImpl(iCCartService);
            } 
            case 4: {
              ICApolloApi iCApolloApi = (ICApolloApi) requestStoreProvider.get();
              return new ICGetUsersPhoneNumberFormula(iCApolloApi);
            } 
            // Any id outside 0 to 4, such as 5, 6 or a negative number, lands here and builds an
            // ICRecipeThemesAndSetsDataFormula from an ICRecipeCollectionsRepo.
            default:  {
        ICRecipeCollectionsRepo iCRecipeCollectionsRepo = (ICRecipeCollectionsRepo) requestStoreProvider.get();
        return new ICRecipeThemesAndSetsDataFormula(iCRecipeCollectionsRepo);
      } 
    }
  }
}
