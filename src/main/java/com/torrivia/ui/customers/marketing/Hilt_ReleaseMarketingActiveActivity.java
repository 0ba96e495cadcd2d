/*
 * Base class that gives ReleaseMarketingActiveActivity its Hilt injection and view model factory.
 * The constructor registers a listener that calls injectActivity() once a context is available.
 * injectActivity() gets the activity component lazily through generatedComponent() and injects
 * only once.
 */
package com.torrivia.ui.customers.marketing;

import androidx.lifecycle.ViewModelProvider;

import com.torrivia.base.BaseAppCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for ReleaseMarketingActiveActivity (what Hilt's Gradle plugin would generate): injects it
 * once it has a context and lets Hilt's factory create its view model.
 */
public abstract class Hilt_ReleaseMarketingActiveActivity extends BaseAppCompatActivity implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;
    /**
     * Guards injection, so a second context-available callback or a direct call does not inject
     * again.
     */
    private boolean injected = false;

    public Hilt_ReleaseMarketingActiveActivity() {
        super();
        addOnContextAvailableListener(context -> injectActivity());
    }

    @Override
    public final Object generatedComponent() {
        // The lock stops two threads from each creating a manager; the volatile field makes the
        // stored manager visible to other threads.
        synchronized (this) {
            if (componentManager == null) componentManager = new ActivityComponentManager(this);
        }
        return componentManager.generatedComponent();
    }

    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((ReleaseMarketingActiveActivity_GeneratedInjector) generatedComponent())
                    .injectReleaseMarketingActiveActivity(UnsafeCasts.<ReleaseMarketingActiveActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory creates the view models in its key set and passes any others to the
        // default factory given here.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
