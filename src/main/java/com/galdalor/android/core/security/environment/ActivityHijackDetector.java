package com.galdalor.android.core.security.environment;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageItemInfo;
import android.os.Bundle;
import android.os.SystemClock;

import com.galdalor.android.core.errorhandling.ErrorCodes;
import com.galdalor.android.core.security.SecurityReporter;
import com.galdalor.android.utils.net.response.Response;

import java.lang.ref.WeakReference;

/**
 * This class assists in detecting distorted/hijacked activity flows.
 * <p>Normally one activity must stop before the other activity starts. If the same activity is stopped shortly after it was started,
 * it implies the activity flow may be hijacked by another application.</p>
 */
public class ActivityHijackDetector {

    private LifecycleCallbacks lifecycleCallbacks;
    private boolean strictCheckEnabled = true;
    private WeakReference<Application> applicationRef;
    private long lastActivityTime;
    private String activityName;

    /**
     * Called from onActivityStopped. A report is raised only when the stopped activity has the
     * same canonical name as the one last recorded by recordActivity and it stops within 500 ms of
     * that start, measured on SystemClock.elapsedRealtime.
     */
    static void checkForHijacking(ActivityHijackDetector detector, Activity activity) {
        // The stopped activity is the most recently started one and it stopped within a short timeframe
        if (detector.activityName != null && detector.activityName.equals(activity.getClass().getCanonicalName()) && SystemClock.elapsedRealtime() - detector.lastActivityTime <= 500) {
            // With strict checking off, any quick stop is reported without looking for an app that
            // could take over the task, and the response carries an empty name.
            if (!detector.strictCheckEnabled) {
                SecurityReporter.getInstance().report(new Response("", ErrorCodes.SECURITY_BREACH_ACTIVITY_HIJACKING));
                return;
            }
            // applicationRef is a weak reference and is null after stop, so this call assumes the
            // detector is still started and the Application is still reachable.
            PackageItemInfo hijackingApp = EnvironmentVerification.getInstance()
                    .checkForExternalAppsWithTaskAffinityAndReparenting(detector.applicationRef.get().getApplicationContext());
            // In strict mode nothing is reported unless an external app with a matching task
            // affinity and reparenting is found. That app's name is passed on in the report.
            if (hijackingApp != null) {
                SecurityReporter.getInstance().report(new Response(hijackingApp.name, ErrorCodes.SECURITY_BREACH_ACTIVITY_HIJACKING));
            }
        }
    }

    ActivityHijackDetector() {
    }

    /**
     * Checks if the {@link ActivityHijackDetector} was started.
     *
     * @return {@code true} if the {@link ActivityHijackDetector} is started, {@code false} otherwise.
     */
    public boolean isStarted() {
        // The callbacks object acts as the started flag. It is set in start and cleared in stop.
        return lifecycleCallbacks != null;
    }

    /**
     * Sets strict checking for the {@link ActivityHijackDetector}.
     *
     * @param strictCheckEnabled {@code true} to enable strict checking, {@code false} otherwise.
     */
    public void setStrictCheckEnabled(boolean strictCheckEnabled) {
        this.strictCheckEnabled = strictCheckEnabled;
    }

    /**
     * Starts the detector. This will start listening activity lifecycle callbacks.
     *
     * @param application The {@link Application} to track.
     */
    public void start(Application application) {
        // Calling start twice throws instead of registering a second set of callbacks.
        if (isStarted()) {
            throw new IllegalStateException("ActivityHijackDetector was already started");
        }
        // The Application is held weakly so the detector does not keep it alive.
        applicationRef = new WeakReference<>(application);
        lifecycleCallbacks = new LifecycleCallbacks();
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * Stops the detector and unregisters the activity lifecycle callbacks.
     *
     * @param application The {@link Application} to stop the functionality in.
     */
    public void stop(Application application) {
        if (!isStarted()) {
            throw new IllegalStateException("ActivityHijackDetector was never started or already stopped");
        }
        // Unregistering must use the same callbacks instance that start registered, so this runs
        // before the field is cleared.
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        lifecycleCallbacks = null;
        applicationRef = null;
        // activityName is kept across stop, while lastActivityTime is reset to 0. Because
        // elapsedRealtime is far past 500 ms after boot, an old name cannot trigger a match once
        // the detector has been stopped.
        lastActivityTime = 0;
    }

    /**
     * Only the last started activity is kept, so each start overwrites the name and time used by
     * checkForHijacking.
     */
    static void recordActivity(ActivityHijackDetector detector, Activity activity) {
        detector.lastActivityTime = SystemClock.elapsedRealtime();
        detector.activityName = activity.getClass().getCanonicalName();
    }

    class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        private LifecycleCallbacks() {
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            // no-op
        }

        @Override
        public void onActivityStarted(Activity activity) {
            recordActivity(ActivityHijackDetector.this, activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // no-op
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // no-op
        }

        @Override
        public void onActivityStopped(Activity activity) {
            checkForHijacking(ActivityHijackDetector.this, activity);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            // no-op
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // no-op
        }
    }
}
