package repository.di;

import app.store.flow.marketing.MarketingApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger's factory for RepositoryModule.provideRepository, written out as dagger-compiler would:
 * RepositoryModule is Kotlin, compiled before javac runs Dagger, and Dagger generates factories
 * only for modules in its own sources.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideRepositoryFactory implements Factory<MarketingApi> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public MarketingApi get() {
    return provideRepository(module);
  }

  public static RepositoryModule_ProvideRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideRepositoryFactory(module);
  }

  public static MarketingApi provideRepository(RepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRepository());
  }
}
