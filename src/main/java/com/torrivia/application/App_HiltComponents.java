package com.torrivia.application;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.torrivia.ui.MainActivity;
import com.torrivia.ui.customers.detail.CustomersDetailActivity;
import com.torrivia.ui.customers.marketing.ReleaseMarketingActiveActivity;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import hilt.support.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import app.inject.MainActivityEntryPoint;
import com.torrivia.ui.customers.MarketTabEntryPoint;
import app.clue.market.MarketTabFragment;
import com.torrivia.ui.customers.detail.CustomersDetailEntryPoint;
import com.torrivia.ui.customers.detail.CustomersDetailRetainedModule;
import com.torrivia.ui.customers.detail.CustomersDetailViewModelModule;
import com.torrivia.ui.customers.marketing.ReleaseCarsEntryPoint;
import com.torrivia.ui.customers.marketing.ReleaseCarsRetainedModule;
import com.torrivia.ui.customers.marketing.ReleaseCarsViewModelModule;
import com.torrivia.ui.customers.pay.CustomersPayEntryPoint;
import app.customers.pay.CustomersPayFragment;
import com.torrivia.ui.customers.pay.CustomersPayRetainedModule;
import com.torrivia.ui.customers.pay.CustomersPayViewModelModule;
import repository.di.RepositoryModule;

import java.util.Set;

import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Hierarchy: SingletonC owns ActivityRetainedC and ServiceC; ActivityRetainedC owns ActivityC and
 * ViewModelC; ActivityC owns FragmentC and ViewC; FragmentC owns ViewWithFragmentC.
 */
public final class App_HiltComponents {
    /**
     * Only a holder for nested types; it is never instantiated.
     */
    private App_HiltComponents() {
    }

    @Module(subcomponents = ActivityRetainedC.class)
    @DisableInstallInCheck
    public interface ActivityRetainedCBuilderModule {
        /**
         * Lets Hilt's managers ask for the generic builder type without naming ActivityRetainedC.
         */
        @Binds
        ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
    }

    @Module(subcomponents = ServiceC.class)
    @DisableInstallInCheck
    public interface ServiceCBuilderModule {
        @Binds
        ServiceComponentBuilder bind(ServiceC.Builder builder);
    }

    @Module(subcomponents = ViewModelC.class)
    @DisableInstallInCheck
    public interface ViewModelCBuilderModule {
        @Binds
        ViewModelComponentBuilder bind(ViewModelC.Builder builder);
    }

    @Module(subcomponents = ActivityC.class)
    @DisableInstallInCheck
    public interface ActivityCBuilderModule {
        @Binds
        ActivityComponentBuilder bind(ActivityC.Builder builder);
    }

    @Module(subcomponents = ViewC.class)
    @DisableInstallInCheck
    public interface ViewCBuilderModule {
        @Binds
        ViewComponentBuilder bind(ViewC.Builder builder);
    }

    @Module(subcomponents = FragmentC.class)
    @DisableInstallInCheck
    public interface FragmentCBuilderModule {
        @Binds
        FragmentComponentBuilder bind(FragmentC.Builder builder);
    }

    @Module(subcomponents = ViewWithFragmentC.class)
    @DisableInstallInCheck
    public interface ViewWithFragmentCBuilderModule {
        @Binds
        ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
    }

    @Component(
        modules = {
            ActivityRetainedCBuilderModule.class,
            ServiceCBuilderModule.class,
            f.a.b.e.f.b_2.class,
            f.a.b.d.a.class,
            RepositoryModule.class
        }
    )
    @Singleton
    public abstract static class SingletonC implements App_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
        // FragmentGetContextFix reads this multibound set; an empty set keeps the library default.
        @Override
        @FragmentGetContextFix.DisableFragmentGetContextFix
        public abstract Set<Boolean> getDisableFragmentGetContextFix();

        @Override
        public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

        public abstract ServiceComponentBuilder serviceComponentBuilder();
    }

    @Subcomponent(
        modules = {
            ActivityCBuilderModule.class,
            ViewModelCBuilderModule.class,
            CustomersDetailRetainedModule.class,
            CustomersPayRetainedModule.class,
            f.a.b.e.e.g_2.class,
            ReleaseCarsRetainedModule.class
        }
    )
    @ActivityRetainedScoped
    public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
        @Override
        public abstract ActivityComponentBuilder activityComponentBuilder();

        // Gives code a hook to run callbacks when the retained component is cleared.
        @Override
        public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();

        @Subcomponent.Builder
        public interface Builder extends ActivityRetainedComponentBuilder {
            @Override
            ActivityRetainedComponent build();
        }
    }

    /**
     * One instance per activity object, rebuilt after a configuration change.
     */
    @Subcomponent(
        modules = {
            FragmentCBuilderModule.class,
            ViewCBuilderModule.class,
            f.a.b.e.f.d_2.class,
            f.a.b.e.d.d_2.class,
            b.q.a.a.class
        }
    )
    @ActivityScoped
    public abstract static class ActivityC implements MainActivityEntryPoint, CustomersDetailEntryPoint, ReleaseCarsEntryPoint, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
        public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

        @Override
        public abstract FragmentComponentBuilder fragmentComponentBuilder();

        public abstract ViewComponentBuilder viewComponentBuilder();

        @Override
        public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

        // The factory checks a ViewModel's class name against this set to decide whether Hilt
        // creates it. Names not in the set fall back to the default factory.
        @HiltViewModelMap.KeySet
        public abstract Set<String> getViewModelKeys();

        @Override
        public abstract void injectMainActivity(MainActivity mainActivity);

        @Override
        public abstract void injectCustomersDetailActivity(CustomersDetailActivity customersDetailActivity);

        @Override
        public abstract void injectReleaseMarketingActiveActivity(ReleaseMarketingActiveActivity releaseMarketingActiveActivity);

        @Subcomponent.Builder
        public interface Builder extends ActivityComponentBuilder {
            /**
             * The Activity is bound here, making it injectable in ActivityC and all its
             * descendants. It must be supplied before build().
             */
            @Override
            ActivityComponentBuilder activity(@BindsInstance Activity activity);

            @Override
            ActivityComponent build();
        }
    }

    /**
     * Its parent is ActivityC only, so bindings from FragmentC are not visible here.
     */
    @Subcomponent
    @ViewScoped
    public abstract static class ViewC implements ViewComponent, GeneratedComponent {
        @Subcomponent.Builder
        public interface Builder extends ViewComponentBuilder {
            ViewComponent build();

            ViewComponentBuilder view(@BindsInstance View view);
        }
    }

    @Subcomponent(
        modules = {
            ViewWithFragmentCBuilderModule.class,
            b.q.a.b_2.class
        }
    )
    @FragmentScoped
    public abstract static class FragmentC implements MarketTabEntryPoint, CustomersPayEntryPoint, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
        public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

        @Override
        public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

        // These method names come from the implemented entry point interfaces. Renaming one here
        // without renaming it there breaks the override.
        @Override
        public abstract void injectCustomersFragment(MarketTabFragment marketTabFragment);

        @Override
        public abstract void injectPayStateListFragment(CustomersPayFragment customersPayFragment);

        @Subcomponent.Builder
        public interface Builder extends FragmentComponentBuilder {
            @Override
            FragmentComponent build();

            /**
             * Binds the Fragment instance for injection in this component and ViewWithFragmentC.
             */
            @Override
            FragmentComponentBuilder fragment(@BindsInstance Fragment fragment);
        }
    }

    @Subcomponent
    @ViewScoped
    public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
        @Subcomponent.Builder
        public interface Builder extends ViewWithFragmentComponentBuilder {
            ViewWithFragmentComponent build();

            ViewWithFragmentComponentBuilder view(@BindsInstance View view);
        }
    }

    @Subcomponent
    @ServiceScoped
    public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
        @Subcomponent.Builder
        public interface Builder extends ServiceComponentBuilder {
            ServiceComponent build();

            ServiceComponentBuilder service(@BindsInstance Service service);
        }
    }

    @Subcomponent(
        modules = {
            CustomersDetailViewModelModule.class,
            CustomersPayViewModelModule.class,
            f.a.b.e.d.e_2.class,
            ReleaseCarsViewModelModule.class
        }
    )
    @ViewModelScoped
    public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
        // HiltViewModelFactory looks up the requested ViewModel's class name in this map and
        // creates it from the Provider. Its keys should match getViewModelKeys in ActivityC.
        @Override
        @HiltViewModelMap
        public abstract java.util.Map<java.lang.String, Provider<ViewModel>> getHiltViewModelMap();

        @Subcomponent.Builder
        public interface Builder extends ViewModelComponentBuilder {
            @Override
            ViewModelComponent build();

            /**
             * Each ViewModel gets its own SavedStateHandle, which its constructor can inject.
             */
            @Override
            ViewModelComponentBuilder savedStateHandle(@BindsInstance SavedStateHandle savedStateHandle);
        }
    }
}
