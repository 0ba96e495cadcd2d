/*
 * Asks the package manager for services in the com.torrivia package that answer JPush's action,
 * and expects exactly two of them.
 */
package com.torrivia.business;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import com.torrivia.host.HostRunner;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The JPush services the app declares answer JPush's action. */
@RunWith(HostRunner.class)
public class OldPushTest {
    @Test
    public void pushServicesAreDeclared() {
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(
                new Intent("cn.jiguang.user.service.action").setPackage("com.torrivia"), 0);
        // The count is exact, so declaring one more or one fewer service for this action fails the
        // test.
        assertEquals(2, found.size());
    }
}
