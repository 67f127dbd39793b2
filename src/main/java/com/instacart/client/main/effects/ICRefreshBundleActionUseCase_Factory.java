/*
 * Supplies one of three objects from a single wrapped provider, chosen by classId:
 * ICRefreshBundleActionUseCase for 0, ICCollectionHubOnLoadModalFormula for 1, and
 * ICSaveReplacementChoiceUseCase for any other value. The provider's value is the only constructor
 * argument. Outside case 0, it is cast to ICCollectionHubRepo or ICSaveReplacementV3Repository.
 */
package com.instacart.client.main.effects;

import com.instacart.client.collectionhub.ICCollectionHubRepo;
import com.instacart.client.collectionhub.onload.ICCollectionHubOnLoadModalFormula;
import com.instacart.client.replacements.choice.ICSaveReplacementChoiceUseCase;
import com.instacart.client.replacements.choice.ICSaveReplacementV3Repository;

import javax.inject.Provider;

public final class ICRefreshBundleActionUseCase_Factory implements Provider {
  // Selects which of the merged factories this instance acts as.
  public final int classId;

  public final Provider<ICDeeplinkBundleActionUseCase> deeplinkBundleActionUseCaseProvider;

  public ICRefreshBundleActionUseCase_Factory(
      Provider deeplinkBundleActionUseCaseProvider, int classId) {
    this.classId = classId;
    // All three branches store the same provider; classId is read only in get().
    switch (classId) {
      case 1:
        this.deeplinkBundleActionUseCaseProvider = deeplinkBundleActionUseCaseProvider;
        break;
      case 2:
        this.deeplinkBundleActionUseCaseProvider = deeplinkBundleActionUseCaseProvider;
        break;
      default:
        this.deeplinkBundleActionUseCaseProvider = deeplinkBundleActionUseCaseProvider;
        break;
    }
  }

  @Override
  public Object get() {
    // A new object is built on each call. For example, classId 2 and classId 7 both reach default
    // and need an ICSaveReplacementV3Repository from the provider; any other type makes the cast
    // throw ClassCastException.
    switch (classId) {
      case 0:
      return new ICRefreshBundleActionUseCase(deeplinkBundleActionUseCaseProvider.get());
      case 1:
      return new ICCollectionHubOnLoadModalFormula((ICCollectionHubRepo) (Object) deeplinkBundleActionUseCaseProvider.get());
      default:
      return new ICSaveReplacementChoiceUseCase((ICSaveReplacementV3Repository) (Object) deeplinkBundleActionUseCaseProvider.get());
    }
  }
}
