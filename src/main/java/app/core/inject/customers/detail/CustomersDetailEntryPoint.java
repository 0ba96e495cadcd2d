package app.core.inject.customers.detail;

import com.torrivia.ui.customers.detail.CustomersDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** The entry point Hilt generates for CustomersDetailActivity, used by its Hilt_ base. */
@OriginatingElement(topLevelClass = CustomersDetailActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface CustomersDetailEntryPoint {
    void injectCustomersDetailActivity(CustomersDetailActivity activity);
}
