package com.torrivia.ui.customers.marketing;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/** The modules Hilt generates for the @HiltViewModel ReleaseMarketingViewModel (see hilt/aggregated). */
public final class ReleaseMarketingViewModel_HiltModules {
    private ReleaseMarketingViewModel_HiltModules() {
    }

    /** Puts the view model into the map that Hilt's factory creates view models from. */
    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
        @Binds
        @IntoMap
        @StringKey("com.torrivia.ui.customers.marketing.ReleaseMarketingViewModel")
        @HiltViewModelMap
        public abstract ViewModel binds(ReleaseMarketingViewModel vm);
    }

    /** Adds its class name to the key set, so Hilt's factory takes it on. */
    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        public static String provide() {
            return "com.torrivia.ui.customers.marketing.ReleaseMarketingViewModel";
        }
    }
}
