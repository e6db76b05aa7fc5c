/*
 * Checks how the instant-app answer is computed and kept. The first result for an application
 * context is reused even after the package gains the instant flag. A context that is its own
 * application context gets a fresh answer, which is true.
 */
package instantapp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstantAppsTest {

    @Test
    public void answerFollowsThePackageAndIsKeptPerApplicationContext() {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(InstantAppsUtil.isInstantApp(app));

        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.privateFlags |= ApplicationInfo.PRIVATE_FLAG_INSTANT;
        // Still false after the flag is set, because the answer from the first call on this
        // application context is kept.
        assertFalse(InstantAppsUtil.isInstantApp(app));

        Context otherApp = new ContextWrapper(app) {
            @Override
            public Context getApplicationContext() {
                return this;
            }
        };
        assertTrue(InstantAppsUtil.isInstantApp(otherApp));
        // The package helper reports true for the same app whose kept answer is still false.
        assertTrue(PackageHelperProvider.get(app).isCallerInstantApp());
    }
}
