/*
 * Lazily builds one shared PackageHelper on the first request and returns it to every later
 * caller, whatever context they pass.
 */
package instantapp;

import android.content.Context;

public class PackageHelperProvider {
    private static PackageHelperProvider instance = new PackageHelperProvider();
    private PackageHelper helper = null;

    public static PackageHelper get(Context context) {
        return instance.getOrCreate(context);
    }

    public final synchronized PackageHelper getOrCreate(Context context) {
        if (this.helper == null) {
            // The helper keeps the application context rather than the one passed in, and falls
            // back to the given context only when the application context is null.
            Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            this.helper = new PackageHelper(appContext);
        }

        return this.helper;
    }
}
