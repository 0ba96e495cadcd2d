/*
 * Declares the Dagger component hierarchy Hilt uses for the app. SingletonC is the root, with
 * ActivityRetainedC and ServiceC under it, ActivityC and ViewModelC under ActivityRetainedC,
 * FragmentC and ViewC under ActivityC, and ViewWithFragmentC under FragmentC. A parent learns of a
 * child only through a builder module that lists the child in subcomponents. The @Binds there lets
 * Hilt's managers ask for a generic builder type and receive the matching Builder. A child sees
 * every binding of its ancestors, so the component where a module is installed decides which
 * objects can reach its bindings, and a scoped binding lives as long as its component instance.
 */
package com.torrivia.application;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.torrivia.ui.MainActivity;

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
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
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
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import app.inject.MainActivityEntryPoint;
import app.inject.MarketTabEntryPoint;
import app.clue.market.MarketTabFragment;
import app.inject.CustomersPayEntryPoint;
import app.customers.pay.CustomersPayFragment;
import app.inject.CustomersPayRetainedModule;
import app.inject.CustomersPayViewModelModule;
import repository.di.RepositoryModule;
import app.core.inject.customers.detail.CustomersDetailEntryPoint;
import com.torrivia.ui.customers.detail.CustomersDetailViewModel_HiltModules;
import com.torrivia.ui.customers.marketing.ReleaseMarketingActiveActivity_GeneratedInjector;
import com.torrivia.ui.customers.marketing.ReleaseMarketingViewModel_HiltModules;

import java.util.Set;

import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Serves only as a namespace for the nested components and modules; the private constructor keeps
 * it from being instantiated.
 */
public final class App_HiltComponents {
    private App_HiltComponents() {
    }

    /**
     * Listing ActivityRetainedC in subcomponents makes it a child of whichever component installs
     * this module, which is SingletonC, and makes its Builder injectable there.
     */
    @Module(subcomponents = ActivityRetainedC.class)
    @DisableInstallInCheck
    public interface ActivityRetainedCBuilderModule {
        /**
         * Hilt asks for ActivityRetainedComponentBuilder, and this alias hands it
         * ActivityRetainedC.Builder, so the component it builds is ActivityRetainedC.
         */
        @Binds
        ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
    }

    /**
     * Installed in SingletonC, so ServiceC sits directly under the singleton component: service
     * code can reach singleton bindings but none from activities.
     */
    @Module(subcomponents = ServiceC.class)
    @DisableInstallInCheck
    public interface ServiceCBuilderModule {
        @Binds
        ServiceComponentBuilder bind(ServiceC.Builder builder);
    }

    /**
     * Installed in ActivityRetainedC rather than ActivityC, so ViewModelC sees retained-scope
     * bindings but not the Activity instance bound in ActivityC.
     */
    @Module(subcomponents = ViewModelC.class)
    @DisableInstallInCheck
    public interface ViewModelCBuilderModule {
        @Binds
        ViewModelComponentBuilder bind(ViewModelC.Builder builder);
    }

    /**
     * Installed in ActivityRetainedC, which makes each ActivityC a child of the retained
     * component, so activity objects can use retained-scope bindings.
     */
    @Module(subcomponents = ActivityC.class)
    @DisableInstallInCheck
    public interface ActivityCBuilderModule {
        @Binds
        ActivityComponentBuilder bind(ActivityC.Builder builder);
    }

    /**
     * Installed in ActivityC, so ViewC is a child of the activity component and its views can
     * reach the Activity binding.
     */
    @Module(subcomponents = ViewC.class)
    @DisableInstallInCheck
    public interface ViewCBuilderModule {
        @Binds
        ViewComponentBuilder bind(ViewC.Builder builder);
    }

    /**
     * Installed in ActivityC, so FragmentC, and through it ViewWithFragmentC, see activity-scoped
     * bindings.
     */
    @Module(subcomponents = FragmentC.class)
    @DisableInstallInCheck
    public interface FragmentCBuilderModule {
        @Binds
        FragmentComponentBuilder bind(FragmentC.Builder builder);
    }

    /**
     * Installed in FragmentC, which is what separates ViewWithFragmentC from ViewC: only
     * ViewWithFragmentC sits under a fragment and can see the Fragment binding.
     */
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
            ApplicationContextModule.class,
            HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
            RepositoryModule.class
        }
    )
    @Singleton
    public abstract static class SingletonC implements App_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
        // Exposes the multibound Set<Boolean> under the DisableFragmentGetContextFix qualifier.
        // FragmentGetContextFix reads it through the entry point this class implements.
        @Override
        @FragmentGetContextFix.DisableFragmentGetContextFix
        public abstract Set<Boolean> getDisableFragmentGetContextFix();

        // Called through the retained-builder entry point to start an ActivityRetainedC. Each call
        // returns a Builder for a new component instance.
        @Override
        public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

        // Entry point for building a ServiceC. Unlike the two methods above it has no @Override,
        // so none of the implemented interfaces declares it.
        public abstract ServiceComponentBuilder serviceComponentBuilder();
    }

    /**
     * Sits between the singleton and activity components; Hilt keeps one instance per activity
     * across configuration changes. The ViewModel key modules and CustomersPayRetainedModule are
     * installed at this level, so both ActivityC and ViewModelC inherit their bindings.
     */
    @Subcomponent(
        modules = {
            ActivityCBuilderModule.class,
            ViewModelCBuilderModule.class,
            CustomersPayRetainedModule.class,
            CustomersDetailViewModel_HiltModules.KeyModule.class,
            ReleaseMarketingViewModel_HiltModules.KeyModule.class,
            HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class
        }
    )
    @ActivityRetainedScoped
    public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
        // Hilt's activity component manager calls this to build the ActivityC for an activity
        // under this retained component.
        @Override
        public abstract ActivityComponentBuilder activityComponentBuilder();

        // Provided by HiltWrapper_ActivityRetainedComponentManager_LifecycleModule, installed
        // above. Callers use it to react when the retained scope is cleared.
        @Override
        public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();

        // Needs no bound instance, so build() can be called directly on a fresh builder.
        @Subcomponent.Builder
        public interface Builder extends ActivityRetainedComponentBuilder {
            @Override
            ActivityRetainedComponent build();
        }
    }

    /**
     * Holds the activity-scoped bindings for one activity and is the parent of the fragment and
     * view components. The two wrapper modules bind the Activity-level objects and the default
     * ViewModel factories Hilt uses for that activity.
     */
    @Subcomponent(
        modules = {
            FragmentCBuilderModule.class,
            ViewCBuilderModule.class,
            HiltWrapper_ActivityModule.class,
            HiltWrapper_DefaultViewModelFactories_ActivityModule.class
        }
    )
    @ActivityScoped
    public abstract static class ActivityC implements MainActivityEntryPoint, CustomersDetailEntryPoint, ReleaseMarketingActiveActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
        // Lets activity code reach the ViewModelC builder even though ViewModelC hangs off
        // ActivityRetainedC, because a subcomponent can request any binding of its ancestors.
        public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

        @Override
        public abstract FragmentComponentBuilder fragmentComponentBuilder();

        public abstract ViewComponentBuilder viewComponentBuilder();

        @Override
        public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

        // Gathers the ViewModel keys contributed by the KeyModule classes installed in
        // ActivityRetainedC. Hilt's factory checks a requested ViewModel against this set to
        // decide whether to build it through ViewModelC.
        @HiltViewModelMap.KeySet
        public abstract Set<String> getViewModelKeys();

        // The @Override shows that one of the implemented interfaces declares this method. Calling
        // it injects the annotated members of the given MainActivity from this component and its
        // ancestors.
        @Override
        public abstract void injectMainActivity(MainActivity mainActivity);

        // Dagger's builder checks that the bound Activity was supplied, so activity(...) must be
        // called before build(). The Activity then becomes a binding for this component and its
        // children.
        @Subcomponent.Builder
        public interface Builder extends ActivityComponentBuilder {
            @Override
            ActivityComponentBuilder activity(@BindsInstance Activity activity);

            @Override
            ActivityComponent build();
        }
    }

    @Subcomponent
    @ViewScoped
    public abstract static class ViewC implements ViewComponent, GeneratedComponent {
        @Subcomponent.Builder
        public interface Builder extends ViewComponentBuilder {
            ViewComponent build();

            /**
             * Binds the View for this component, and it must be set before build().
             */
            ViewComponentBuilder view(@BindsInstance View view);
        }
    }

    /**
     * Built once per fragment under ActivityC. It inherits the activity bindings and adds the
     * Fragment instance passed to its Builder.
     */
    @Subcomponent(
        modules = {
            ViewWithFragmentCBuilderModule.class
        }
    )
    @FragmentScoped
    public abstract static class FragmentC implements MarketTabEntryPoint, CustomersPayEntryPoint, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
        public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

        @Override
        public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

        // Member-injects the MarketTabFragment passed in. Its name and signature must match the
        // entry point that declares it, as @Override requires.
        @Override
        public abstract void injectCustomersFragment(MarketTabFragment marketTabFragment);

        // Member-injects the given CustomersPayFragment with bindings from this component and its
        // ancestors.
        @Override
        public abstract void injectPayStateListFragment(CustomersPayFragment customersPayFragment);

        @Subcomponent.Builder
        public interface Builder extends FragmentComponentBuilder {
            @Override
            FragmentComponent build();

            @Override
            FragmentComponentBuilder fragment(@BindsInstance Fragment fragment);
        }
    }

    /**
     * Carries the same scope annotation as ViewC but is built from FragmentC, so views created
     * with a fragment can see both the Fragment and the Activity bindings.
     */
    @Subcomponent
    @ViewScoped
    public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
        @Subcomponent.Builder
        public interface Builder extends ViewWithFragmentComponentBuilder {
            ViewWithFragmentComponent build();

            ViewWithFragmentComponentBuilder view(@BindsInstance View view);
        }
    }

    /**
     * As a child of SingletonC only, service code cannot see retained, activity or fragment
     * bindings. The Service must be bound before build().
     */
    @Subcomponent
    @ServiceScoped
    public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
        @Subcomponent.Builder
        public interface Builder extends ServiceComponentBuilder {
            ServiceComponent build();

            ServiceComponentBuilder service(@BindsInstance Service service);
        }
    }

    /**
     * Built once per ViewModel with its SavedStateHandle. Its modules supply the ViewModel
     * bindings and the factory module that reads them. Because it lives under ActivityRetainedC,
     * the ViewModels it creates can depend on retained-scope objects.
     */
    @Subcomponent(
        modules = {
            CustomersPayViewModelModule.class,
            CustomersDetailViewModel_HiltModules.BindsModule.class,
            ReleaseMarketingViewModel_HiltModules.BindsModule.class,
            HiltWrapper_HiltViewModelFactory_ViewModelModule.class
        }
    )
    @ViewModelScoped
    public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
        // Maps ViewModel keys to providers. Once the key-set check passes, HiltViewModelFactory
        // takes the provider for the requested key from this map.
        @Override
        @HiltViewModelMap
        public abstract java.util.Map<java.lang.String, Provider<ViewModel>> getHiltViewModelMap();

        @Subcomponent.Builder
        public interface Builder extends ViewModelComponentBuilder {
            @Override
            ViewModelComponent build();

            /**
             * Supplies the SavedStateHandle of the ViewModel being created, which makes it
             * injectable into that ViewModel. It must be set before build().
             */
            @Override
            ViewModelComponentBuilder savedStateHandle(@BindsInstance SavedStateHandle savedStateHandle);
        }
    }
}
