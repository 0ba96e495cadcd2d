package app.inject;

import app.clue.market.MarketTabFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 *  Description  会在MarketTabFragment生成的接口
 */
@OriginatingElement(topLevelClass = MarketTabFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface MarketTabEntryPoint {
    /**
     * Hilt uses this method to inject dependencies into the given MarketTabFragment instance.
     */
    void injectCustomersFragment(MarketTabFragment marketTabFragment);
}
