/*
 * Connects CustomersPayFragment to its Hilt fragment component. On attach it wraps the host
 * context once, builds the component manager lazily, and injects the fragment through
 * CustomersPayEntryPoint with injectPayStateListFragment. getContext and the layout inflater both
 * hand out the wrapped context, so code in the fragment resolves against the component. Wrapping
 * and injection state are kept after the first attach, so a repeat attach to the same activity
 * only rechecks the host.
 */
package app.customers.pay;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.enter.ImagePickerFragment;
import app.inject.CustomersPayEntryPoint;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for CustomersPayFragment that injects it through CustomersPayEntryPoint once it is attached, and gives it the
 * Hilt view model factory (what Hilt's Gradle plugin would generate for an @AndroidEntryPoint
 * fragment).
 */
public abstract class Hilt_CustomersPayFragment extends ImagePickerFragment implements GeneratedComponentManager<Object> {

/**
 * Built from the first host context and never replaced, which is why a later attach must come from
 * the same activity.
 */
private ContextWrapper componentContext;

/**
 * Set together with componentContext; it decides whether getContext may still return the wrapper
 * after detach.
 */
private boolean disableGetContextFix;

/**
 * Volatile, so a thread that sees it non-null also sees the finished manager from the locked
 * creation.
 */
private volatile FragmentComponentManager componentManager;

private final Object componentManagerLock = new Object();

private boolean injected = false;

Hilt_CustomersPayFragment() {
  super();
}

@Override
public void onAttach(Context context) {
  super.onAttach(context);
  initializeComponentContext();
  inject();
}

@Override
@SuppressWarnings("deprecation")
public void onAttach(Activity activity) {
  super.onAttach(activity);
  // A retained fragment re-attached to a new activity would keep a wrapper around the old one, so
  // that case fails here.
  Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
  initializeComponentContext();
  inject();
}

private void initializeComponentContext() {
  if (componentContext == null) {
    // super.getContext avoids recursion, because this class's getContext calls
    // initializeComponentContext.
    componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
  }
}

@Override
public Context getContext() {
  // When detached, null is returned instead of the old wrapper, unless the host context switched
  // this behaviour off through the flag.
  if (super.getContext() == null && !disableGetContextFix) {
    return null;
  }
  initializeComponentContext();
  return componentContext;
}

@Override
public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
  LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
  // Views inflated for this fragment get a context wrapped with the component, matching what
  // getContext returns.
  return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
}

/** Lazily creates the component manager, guarded by componentManagerLock. */
public final FragmentComponentManager componentManager() {
  if (componentManager == null) {
    synchronized (componentManagerLock) {
      if (componentManager == null) {
        componentManager = createComponentManager();
      }
    }
  }
  return componentManager;
}

protected FragmentComponentManager createComponentManager() {
  return new FragmentComponentManager(this);
}

@Override
public final Object generatedComponent() {
  return this.componentManager().generatedComponent();
}

/** The flag is set before injecting, so a second attach does nothing. */
protected void inject() {
  if (!injected) {
    injected = true;
    ((CustomersPayEntryPoint) this.generatedComponent()).injectPayStateListFragment(UnsafeCasts.<CustomersPayFragment>unsafeCast(this));
  }
}

@Override
public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
  // The superclass factory is passed in and wrapped, so default view model creation goes through
  // Hilt.
  return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
}
}
