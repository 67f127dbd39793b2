/*
 * Supplies a new ICExpressMemberAccountOffersFormula on each get call, with no inputs;
 * InstanceHolder.INSTANCE holds one shared factory created when that holder class initializes.
 */
package com.instacart.client.express.account.member;

import javax.inject.Provider;

public final class ICExpressMemberAccountOffersFormula_Factory implements Provider {
  @Override
  public Object get() {
    return new ICExpressMemberAccountOffersFormula();
  }

  public static final class InstanceHolder {
    public static final ICExpressMemberAccountOffersFormula_Factory INSTANCE = new ICExpressMemberAccountOffersFormula_Factory();
  }
}
