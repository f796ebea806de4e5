/*
 * Looks through every installed application except this one for activities that could be moved
 * into this app's task. An app is flagged when this app's package name equals its
 * application-level or activity-level task affinity and reparenting is allowed by either the
 * application or the activity flag. The first flagged app is returned with its name field replaced
 * by its display label; if none is flagged the result is null. check returns that same
 * ApplicationInfo or null.
 */
package com.galdalor.android.core.security.environment.checkers;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.galdalor.android.core.security.environment.EnvironmentChecker;
import com.galdalor.android.core.utils.BBLogger;

import java.util.List;

public class TaskHijackingChecker implements EnvironmentChecker {

    private static final String TAG = "d";

    @Override
    public Object check(Context context) {
        return findTaskHijackingApp(context);
    }

    /**
     * check for task hijacking
     *
     * @param context application context
     * @return the first suspicious app, with its label set as name, or null
     */
    public ApplicationInfo findTaskHijackingApp(Context context) {
        PackageManager pm = context.getPackageManager();
        List<ApplicationInfo> installedApplications = pm.getInstalledApplications(0);
        for (ApplicationInfo app : installedApplications) {
            if (context.getPackageName().equals(app.packageName)) {
                //we don't check our own app's activities
                continue;
            }

            boolean suspicious = false;
            ActivityInfo[] activities = null;
            try {
                // A package that cannot be found at lookup throws NameNotFoundException, which is
                // logged; its activities stay null and it cannot be flagged.
                activities = context.getPackageManager().getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities;
            } catch (PackageManager.NameNotFoundException e) {
                BBLogger.error(TAG, e);
            }
            if (activities != null && activities.length != 0) {
                for (ActivityInfo activityInfo : activities) {
                    // The application flag does not depend on the activity, so one set application
                    // flag plus a matching affinity flags the app at its first activity.
                    boolean allowsTaskReparenting = (app.flags & ApplicationInfo.FLAG_ALLOW_TASK_REPARENTING) != 0;
                    boolean taskReparenting = (activityInfo.flags & ActivityInfo.FLAG_ALLOW_TASK_REPARENTING) != 0;
                    // Example: an app whose manifest sets taskAffinity to this package name and
                    // allows task reparenting is flagged, even if none of its activities set
                    // either attribute.
                    boolean hasAffinity = context.getApplicationContext().getPackageName().equals(app.taskAffinity)
                            || context.getApplicationContext().getPackageName().equals(activityInfo.taskAffinity);
                    if (hasAffinity && (allowsTaskReparenting || taskReparenting)) {
                        suspicious = true;
                        break;
                    }
                }
            }
            if (suspicious) {
                // This overwrites name on the ApplicationInfo from the package manager, so callers
                // read the label there rather than a class name.
                app.name = app.loadLabel(pm).toString();
                return app;
            }
        }
        return null;
    }
}
