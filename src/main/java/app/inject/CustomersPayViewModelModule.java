package app.inject;

import androidx.lifecycle.ViewModel;

import com.torrivia.ui.customers.paylist.CustomersPayPageViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts CustomersPayPageViewModel into the view model map under its class name (the view model's
 * generated BindsModule); the key must match CustomersPayRetainedModule's.
 */
@Module
@OriginatingElement(topLevelClass = CustomersPayPageViewModel.class)
@InstallIn(ViewModelComponent.class)
public abstract class CustomersPayViewModelModule {
    private CustomersPayViewModelModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torrivia.ui.customers.paylist.CustomersPayPageViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CustomersPayPageViewModel vm);
}
