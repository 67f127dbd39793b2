package com.instacart.client.di;

import com.instacart.client.core.rx.ICAppSchedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Provider;

public final class ICBaseModule_AppSchedulersFactory implements Provider {
  @Override
  public Object get() {
    return appSchedulers();
  }

  /**
   * Java cannot use the Kotlin default arguments, so computation and io are passed explicitly with
   * the same values as the defaults.
   */
  public static ICAppSchedulers appSchedulers() {
    return new ICAppSchedulers(Schedulers.computation(), Schedulers.io(), AndroidSchedulers.mainThread());
  }

  public static final class InstanceHolder {
    public static final ICBaseModule_AppSchedulersFactory INSTANCE = new ICBaseModule_AppSchedulersFactory();
  }
}
