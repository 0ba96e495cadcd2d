/*
 * Hilt base for MainActivity. The constructor registers a context listener, so dependencies are
 * injected once the activity's context becomes available. Injection goes through the activity
 * component, which is created lazily, at most once, under a lock. The default ViewModel factory is
 * wrapped so that Hilt can supply ViewModels.
 */
package com.torrivia.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.torrivia.base.BaseAppCompatActivity;

import app.inject.MainActivityEntryPoint;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MainActivity extends BaseAppCompatActivity implements GeneratedComponentManager<Object> {

/**
 * volatile lets the unlocked first null check in getComponentManager safely see a manager
 * published by another thread.
 */
public volatile ActivityComponentManager componentManager;

public final Object componentLock = new Object();

/**
 * Stays true after the first injection, so later context callbacks do not inject again.
 */
public boolean injected = false;

public Hilt_MainActivity() {
  super();
  // The listener must be registered in the constructor so that it is in place before the context
  // becomes available.
  registerContextListener();
}

public final void registerContextListener() {
  addOnContextAvailableListener(
    new OnContextAvailableListener() {
       @Override
       public void onContextAvailable(Context context) {
           injectActivity();
           }
    });
}

@Override
public final Object generatedComponent() {
  return getComponentManager().generatedComponent();
}

/** Lazily creates the component manager, guarded by componentLock. */

public final ActivityComponentManager getComponentManager() {
  if (componentManager == null) {
    synchronized (componentLock) {
          if (componentManager == null) {
      componentManager = createComponentManager();
              }
      }
    }
    return componentManager;
}

/** @return a new component manager for this activity. */

public ActivityComponentManager createComponentManager() {
  return new ActivityComponentManager(this);
}

public void injectActivity() {
  if (!injected) {
// The flag is set before the call, so a repeated callback cannot inject twice. The cast needs the
// component to implement MainActivityEntryPoint.
injected = true;
((MainActivityEntryPoint) generatedComponent()).injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
  }
}

@Override
public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory falls back to the superclass factory for ViewModels that Hilt does not
    // provide.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
}

}
