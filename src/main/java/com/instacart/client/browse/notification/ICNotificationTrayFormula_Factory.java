/*
 * Builds one of two objects from the same pair of providers, chosen by the classId fixed at
 * construction. With classId 0 it builds a notification tray formula from a toast tray formula and
 * a local notification tray formula. Any other value builds a banner card section provider,
 * casting the two provided values to a card controller factory and a general row factory.
 */
package com.instacart.client.browse.notification;

import com.instacart.client.modules.cards.ICCardControllerFactory;
import com.instacart.client.modules.cards.ICMultipleBannerCardSectionProvider;
import com.instacart.client.modules.views.ICGeneralRowFactory;
import com.instacart.client.toast.ICToastTrayFormula;

import javax.inject.Provider;

public final class ICNotificationTrayFormula_Factory implements Provider {
  // Selects which type this shared factory builds.
  public final int classId;
  public final Provider<ICToastTrayFormula> toastTrayFormulaProvider;
  public final Provider<ICLocalNotificationTrayFormula> localNotificationFormulaProvider;
  public ICNotificationTrayFormula_Factory(Provider toastTrayFormulaProvider, Provider localNotificationFormulaProvider, int classId){
    this.classId = classId;
    this.toastTrayFormulaProvider = toastTrayFormulaProvider;
    this.localNotificationFormulaProvider = localNotificationFormulaProvider;
  }

  /**
   * Each call invokes both providers once and returns a new object typed as Object, so the caller
   * casts it to the type its classId selects.
   */
  public Object get() {
    switch (classId) {

    case 0: {
              return new ICNotificationTrayFormula(this.toastTrayFormulaProvider.get(),this.localNotificationFormulaProvider.get());
              }
    default: {
              // Here the field names no longer fit: the providers must supply the cast types, or a
              // ClassCastException is thrown when this branch runs.
              return new ICMultipleBannerCardSectionProvider((ICCardControllerFactory) (Object) this.toastTrayFormulaProvider.get(),(ICGeneralRowFactory) (Object) this.localNotificationFormulaProvider.get());
             }
    }
  }
}
