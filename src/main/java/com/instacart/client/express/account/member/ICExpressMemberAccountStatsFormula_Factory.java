/*
 * Supplies a new ICExpressMemberAccountStatsFormula on each get call, with no inputs;
 * InstanceHolder.INSTANCE holds one shared factory created when that holder class initializes.
 */
package com.instacart.client.express.account.member;

import javax.inject.Provider;

public final class ICExpressMemberAccountStatsFormula_Factory implements Provider {
  @Override
  public Object get() {
    return new ICExpressMemberAccountStatsFormula();
  }

  public static final class InstanceHolder {
    public static final ICExpressMemberAccountStatsFormula_Factory INSTANCE = new ICExpressMemberAccountStatsFormula_Factory();
  }
}
