/*
 * A Provider that builds one of two objects, chosen by classId, from the single stored provider.
 * Each get() call asks that provider for one value and wraps it in a new object. No result is
 * cached.
 */
package com.instacart.client.receipt;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.instacart.client.loggedin.background.ICBackgroundActionDeserializer;
import com.instacart.client.network.ICWebViewHeaderProvider;

import javax.inject.Provider;

public final class ICReceiptFormula_Factory implements Provider {
  // Selects which object get() builds: 0 for the receipt formula, anything else for the deserializer
  public final int classId;
  public final Provider<ICWebViewHeaderProvider> webViewHeaderProvider;

  public ICReceiptFormula_Factory(Provider webViewHeaderProvider, int classId) {
    this.classId = classId;
    this.webViewHeaderProvider = webViewHeaderProvider;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0:
        {
          // With classId 0, the header provider's value is handed unchanged to a new
          // ICReceiptFormula.
          ICWebViewHeaderProvider provider = webViewHeaderProvider.get();
          return new ICReceiptFormula(provider);
        }
      default:
        {
          // Any other classId reads the same provider but expects an ObjectMapper from it. Any
          // other value makes this cast throw ClassCastException.
          ObjectMapper mapper = (ObjectMapper) (Object) webViewHeaderProvider.get();
          return new ICBackgroundActionDeserializer(mapper);
        }
    }
  }
}
