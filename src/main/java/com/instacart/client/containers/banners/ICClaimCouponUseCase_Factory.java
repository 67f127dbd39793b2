/*
 * Builds one of four objects from a single provider, picked by classId, and passes the provider's
 * value as the only constructor argument. For ids other than 0 the value is cast through Object,
 * so the provider must actually return the type that branch casts to.
 */
package com.instacart.client.containers.banners;

import com.instacart.client.api.ICApiServer;
import com.instacart.client.apollo.ICApolloApi;
import com.instacart.client.globalhometabs.ICActiveOrderStore;
import com.instacart.client.integrations.loggedin.ICEditableOrderCountUseCaseImpl;
import com.instacart.client.phonenumber.ICUpdateUsersPhoneNumberUseCase;
import com.instacart.client.recipes.collection.fixed.ICSpotlightRecipeDataFormula;
import com.instacart.client.recipes.repo.ICRecipeCollectionsRepo;

import javax.inject.Provider;

public final class ICClaimCouponUseCase_Factory implements Provider {
  // Selects which type get() builds from the provider.
  public final int classId;

  public final Provider<ICApiServer> apiServerProvider;

  public ICClaimCouponUseCase_Factory(Provider apiServerProvider, int classId) {
    this.classId = classId;
    this.apiServerProvider = apiServerProvider;
  }

  @Override
  public Object get() {
    // Ids 0, 1 and 2 each have their own branch; 3, any larger value and any negative value reach
    // the default and build ICSpotlightRecipeDataFormula.
    switch (classId) {
      case 0:
        return new ICClaimCouponUseCase(apiServerProvider.get());
      case 1:
        return new ICEditableOrderCountUseCaseImpl((ICActiveOrderStore) (Object) apiServerProvider.get());
      case 2:
        return new ICUpdateUsersPhoneNumberUseCase((ICApolloApi) (Object) apiServerProvider.get());
      default:
        return new ICSpotlightRecipeDataFormula((ICRecipeCollectionsRepo) (Object) apiServerProvider.get());
    }
  }
}
