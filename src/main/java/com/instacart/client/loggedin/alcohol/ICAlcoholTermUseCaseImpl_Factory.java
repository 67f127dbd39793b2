/*
 * Builds one of two objects from one dependency provider, picked by the classId fixed at
 * construction. get() resolves the provider and constructs a new instance on every call, casting
 * the resolved value to the type the chosen constructor expects.
 */
package com.instacart.client.loggedin.alcohol;

import com.instacart.client.account.ICAccountServiceImpl;
import com.instacart.client.apollo.ICApolloApi;
import com.instacart.client.global.featureflags.ICV4GlobalFeatureFlagsFormulaImpl;

import javax.inject.Provider;

public final class ICAlcoholTermUseCaseImpl_Factory implements Provider {
  // Selects which of the shared factories this instance acts as.
  public final int classId;
  public final Provider accountServiceProvider;

  public ICAlcoholTermUseCaseImpl_Factory(Provider accountServiceProvider, int classId) {
    this.classId = classId;
    this.accountServiceProvider = accountServiceProvider;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0:
        return new ICAlcoholTermUseCaseImpl((ICAccountServiceImpl) accountServiceProvider.get());
      // Every classId except 0 takes this branch.
      default:
        return new ICV4GlobalFeatureFlagsFormulaImpl((ICApolloApi) accountServiceProvider.get());
    }
  }
}
