/*
 * Supplies a new ICExpressNonMemberAccountPlanSelectionFormula on each get call, with no inputs;
 * InstanceHolder.INSTANCE holds one shared factory created when that holder class initializes.
 */
package com.instacart.client.express.account.nonmember;

import javax.inject.Provider;

public final class ICExpressNonMemberAccountPlanSelectionFormula_Factory implements Provider {
  @Override
  public Object get() {
    return new ICExpressNonMemberAccountPlanSelectionFormula();
  }

  public static final class InstanceHolder {
    public static final ICExpressNonMemberAccountPlanSelectionFormula_Factory INSTANCE = new ICExpressNonMemberAccountPlanSelectionFormula_Factory();
  }
}
