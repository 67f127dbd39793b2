package com.instacart.client.di;

import com.instacart.client.core.rx.ICAppSchedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import javax.inject.Provider;

public final class ICBaseModule_AppSchedulersFactory implements Provider {
  @Override
  public Object get() {
    return appSchedulers();
  }

  /**
   * The two nulls and the 3 are passed to the ICAppSchedulers constructor unchanged. Only the main
   * thread scheduler is given explicitly.
   */
  public static ICAppSchedulers appSchedulers() {
    return new ICAppSchedulers(null, null, AndroidSchedulers.mainThread(), 3);
  }

  public static final class InstanceHolder {
    public static final ICBaseModule_AppSchedulersFactory INSTANCE = new ICBaseModule_AppSchedulersFactory();
  }
}
