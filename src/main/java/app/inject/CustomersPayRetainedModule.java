package app.inject;

import com.torrivia.ui.customers.paylist.CustomersPayPageViewModel;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoSet;

/**
 * Adds CustomersPayPageViewModel's class name to the key set, so Hilt's factory creates it (the
 * view model's generated KeyModule).
 */
@Module
@OriginatingElement(topLevelClass = CustomersPayPageViewModel.class)
@InstallIn(ActivityRetainedComponent.class)
public final class CustomersPayRetainedModule {
    private CustomersPayRetainedModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
        return "com.torrivia.ui.customers.paylist.CustomersPayPageViewModel";
    }
}
