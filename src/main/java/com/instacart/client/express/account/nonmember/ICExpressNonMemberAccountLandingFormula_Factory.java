/*
 * Supplies a new ICExpressNonMemberAccountLandingFormula on each get call, with no inputs;
 * InstanceHolder.INSTANCE holds one shared factory created when that holder class initializes.
 */
package com.instacart.client.express.account.nonmember;

import javax.inject.Provider;

public final class ICExpressNonMemberAccountLandingFormula_Factory implements Provider {
  @Override
  public Object get() {
    return new ICExpressNonMemberAccountLandingFormula();
  }

  public static final class InstanceHolder {
    public static final ICExpressNonMemberAccountLandingFormula_Factory INSTANCE = new ICExpressNonMemberAccountLandingFormula_Factory();
  }
}
