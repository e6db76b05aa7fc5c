/*
 * Answers whether the running app is an instant app and caches that answer per application context
 * under a class-wide lock. On Android O and later it asks the package manager, and on older
 * versions it probes for a runtime class.
 */
package instantapp;

import android.content.Context;

import com.google.android.gms.common.util.PlatformVersion;

public class InstantAppsUtil {
    /**
     * Last computed answer, reused only while cachedContext is the same application context
     * object.
     */
    private static Boolean cachedIsInstantApp;
    private static Context cachedContext;


    public static synchronized boolean isInstantApp(Context context) {
        Context appContext = context.getApplicationContext();
        // The contexts are compared by identity, so a different application context forces a fresh
        // check that replaces both cached fields.
        if (cachedContext != null && cachedIsInstantApp != null && cachedContext == appContext) {
            return cachedIsInstantApp;
        }

        // Clearing the answer first means that if a check below throws, the null answer keeps the
        // cache from matching on the next call.
        cachedIsInstantApp = null;
        if (PlatformVersion.isAtLeastO()) {
            cachedIsInstantApp = appContext.getPackageManager().isInstantApp();
        } else {
            // Older platforms: the instant apps runtime class is only present inside an instant app
            try {
                // The probe uses the caller's own class loader rather than the application
                // context's.
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                cachedIsInstantApp = true;
            } catch (ClassNotFoundException e) {
                cachedIsInstantApp = false;
            }
        }

        cachedContext = appContext;
        return cachedIsInstantApp;
    }
}
