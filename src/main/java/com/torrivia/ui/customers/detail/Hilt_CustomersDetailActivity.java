/*
 * Hilt base for CustomersDetailActivity, following the same pattern as Hilt_MainActivity. A
 * listener registered in the constructor triggers a one-time injection when the context appears.
 * The activity component manager is built lazily under componentLock, and the ViewModel factory is
 * wrapped so Hilt-provided ViewModels can be created.
 */
package com.torrivia.ui.customers.detail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.torrivia.base.BaseAppCompatActivity;

import app.core.inject.customers.detail.CustomersDetailEntryPoint;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CustomersDetailActivity extends BaseAppCompatActivity implements GeneratedComponentManager<Object> {

/**
 * Written only inside the synchronized block; volatile makes the unlocked null check see a fully
 * built manager.
 */
public volatile ActivityComponentManager componentManager;

public final Object componentLock = new Object();

/**
 * Marks that injection has happened, so injectActivity does its work at most once for each
 * instance.
 */
public boolean injected = false;

public Hilt_CustomersDetailActivity() {
  super();
  // Registering during construction ensures the callback exists before the activity's context is
  // attached.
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
// Setting the flag first blocks a second injection. The component must implement
// CustomersDetailEntryPoint, or the cast fails.
injected = true;
((CustomersDetailEntryPoint) generatedComponent()).injectCustomersDetailActivity(UnsafeCasts.<CustomersDetailActivity>unsafeCast(this));
  }
}

@Override
public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory, which is still used for ViewModels that Hilt does not supply.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
}

}
