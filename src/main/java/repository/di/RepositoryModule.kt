package repository.di

import app.store.flow.marketing.MarketingApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import javax.inject.Singleton

@Module
@InstallIn(f.a.c.a::class)
class RepositoryModule {
    /**
     * With singleton scope, every injection point shares one MarketingApi instance.
     */
    @Singleton
    @Provides
    fun provideRepository(): MarketingApi = MarketingApi()
}
