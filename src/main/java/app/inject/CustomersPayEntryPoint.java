package app.inject;

import app.customers.pay.CustomersPayFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 *  Description  会在CustomersPayFragment生成的接口
 */
@OriginatingElement(topLevelClass = CustomersPayFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface CustomersPayEntryPoint {
    /**
     * Hilt uses this method to inject dependencies into the given CustomersPayFragment instance.
     */
    void injectPayStateListFragment(CustomersPayFragment customersPayFragment);
}
