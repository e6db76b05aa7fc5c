/*
 * Answers questions about installed packages and about the process calling in through Binder:
 * permissions, package info, labels and icons, whether a uid owns a package, and whether the
 * caller is an instant app. Every query goes through the single stored context, and
 * PackageHelperProvider hands out one shared instance built from the application context. Lookup
 * methods let PackageManager.NameNotFoundException propagate to the caller.
 */
package instantapp;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Build;

import androidx.core.util.Pair;

import com.google.android.gms.common.util.PlatformVersion;

public class PackageHelper {
    protected final Context context;

    public PackageHelper(Context context) {
        this.context = context;
    }

    /**
     * Checks the IPC caller's permission, or this process's own permission when no Binder call is
     * in progress, and returns the package manager's grant or deny constant.
     */
    public int checkCallingPermission(final String permission) {
        return context.checkCallingOrSelfPermission(permission);
    }

    public PackageInfo getPackInfo(String pkgName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(pkgName, flags);
    }

    public int checkPackagePermission(final String permission, final String pkgName) {
        return context.getPackageManager().checkPermission(permission, pkgName);
    }

    public CharSequence getAppLabel(String pkgName) throws PackageManager.NameNotFoundException {
        return  context.getPackageManager().getApplicationLabel(
                context.getPackageManager().getApplicationInfo(pkgName, 0));
    }

    /**
     * ApplicationInfo is fetched once, and both the label and the icon are derived from that same
     * record.
     */
    public Pair<CharSequence, Drawable> getAppLabelAndIcon(String pkgName) throws PackageManager.NameNotFoundException {
        ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(pkgName, 0);
        return Pair.create(context.getPackageManager().getApplicationLabel(appInfo),
                context.getPackageManager().getApplicationIcon(appInfo));
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public final boolean isPackageOfUid(int uid, String pkgName) {
        // On KitKat and later, checkPackage throws SecurityException when the package does not
        // belong to the uid, and that exception becomes false.
        if (PlatformVersion.isAtLeastKitKat()) {
            try {
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                if (appOpsManager == null) {
                    throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
                }
                appOpsManager.checkPackage(uid, pkgName);
                return true;
            } catch (SecurityException e) {
                return false;
            }
        } else {
            // The older path scans the packages that share the uid for an exact name match, and a
            // null name or a null package list yields false.
            final String[] pkgs = context.getPackageManager().getPackagesForUid(uid);
            if (pkgName != null && pkgs != null) {
                for (String pkg : pkgs) {
                    if (pkgName.equals(pkg)) {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    public boolean isCallerInstantApp() {
        // Outside an incoming Binder call this is the current process's own uid, which then takes
        // the self branch.
        int uid = Binder.getCallingUid();
        if (uid == android.os.Process.myUid()) {
            return InstantAppsUtil.isInstantApp(context);
        }

        if (PlatformVersion.isAtLeastO()) {
            // Other callers are checked by name only on O and later. Before O, or when the uid
            // maps to no name, the answer is false.
            final String packageName = context.getPackageManager().getNameForUid(uid);
            if (packageName != null) {
                return context.getPackageManager().isInstantApp(packageName);
            }
        }

        return false;
    }

    public ApplicationInfo getAppInfo(String pkgName, int flag) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(pkgName,flag);
    }
}
