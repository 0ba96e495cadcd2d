/*
 * Hilt module that supplies a single app-wide MarketingApi, created on first request and reused
 * for every later injection.
 */
package repository.di

import app.store.flow.marketing.MarketingApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class RepositoryModule {
    @Singleton
    @Provides
    fun provideRepository(): MarketingApi = MarketingApi()
}
