/*
 * Injects the receiver's fields from the application-level component the first time onReceive
 * runs. A subclass's fields are set only once its onReceive has called this one.
 */
package com.drarero.nozokimi.ui.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import startup.AppStartupInjector;

/**
 * Injects NozokimiBroadcastReceiver from the application component on its first onReceive.
 */
public abstract class Hilt_NozokimiBroadcastReceiver extends BroadcastReceiver {
  /**
   * volatile, so the unlocked check sees a write made under the lock by another thread.
   */
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((AppStartupInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectNozokimiBroadcastReceiver(UnsafeCasts.<NozokimiBroadcastReceiver>unsafeCast(this));
          // The flag is set only after injection returns, so an injection that throws is tried
          // again on the next broadcast.
          injected = true;
        }
      }
    }
  }
}
