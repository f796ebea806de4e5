/*
 * Holds one lazily created process-wide instance and, behind it, lazily created objects for task
 * hijacking, app signature, activity hijacking, debugging, emulator and root checks. Each accessor
 * builds its object on the first call and returns that same object afterwards, so a Context passed
 * on later calls is not used. Most guarded objects receive their own MethodHookingListener, whose
 * single callback files a method-hooking breach with SecurityReporter. The listener holds no
 * state, so separate instances behave alike.
 */
package com.galdalor.android.core.security.environment;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.galdalor.android.core.errorhandling.ErrorCodes;
import com.galdalor.android.core.security.SecurityReporter;
import com.galdalor.android.core.security.environment.checkers.AppSignatureChecker;
import com.galdalor.android.core.security.environment.checkers.NativeGuardedSignatureChecker;
import com.galdalor.android.core.security.environment.checkers.TaskHijackingChecker;
import com.galdalor.android.core.security.environment.checkers.TaskHijackingGuard;
import com.galdalor.android.utils.net.response.Response;

/**
 * This class assists in verifying the environment where the app will run for different environment factors like apps or emulators.
 * <p>If any hard-core security breach was detected, an error will be reported regardless the result of the each of the methods.
 * Hard-core security breach occurs when the verification or detection detects that method hooking is in place.</p>
 */
public class EnvironmentVerification {

    private static EnvironmentVerification instance;

    private ActivityHijackDetector activityHijackDetector;
    private AppSignatureChecker appSignatureChecker;
    private DebuggerDetector debuggerDetector;
    private EmulatorDetector emulatorDetector;
    private RootVerification rootVerification;
    private TaskHijackingChecker taskHijackingChecker;

    EnvironmentVerification() {
    }

    /**
     * The singleton is a HookGuardedEnvironmentVerification built with a MethodHookingListener
     * rather than a plain EnvironmentVerification, so any overrides that subclass has apply to
     * every caller of getInstance.
     */
    public static EnvironmentVerification getInstance() {
        if (instance == null) {
            instance = new HookGuardedEnvironmentVerification(new MethodHookingListener());
        }
        return instance;
    }

    /**
     * The checker is created once, and it is only ever handed the application context, never the
     * Context passed in.
     */
    public ApplicationInfo checkForExternalAppsWithTaskAffinityAndReparenting(Context context) {
        if (taskHijackingChecker == null) {
            taskHijackingChecker = new TaskHijackingGuard(new MethodHookingListener());
        }
        return taskHijackingChecker.findTaskHijackingApp(context.getApplicationContext());
    }

    public boolean checkThatAppSignatureIsAllowed(Context context) {
        if (appSignatureChecker == null) {
            appSignatureChecker = new NativeGuardedSignatureChecker(new MethodHookingListener());
        }
        return appSignatureChecker.isSignatureAllowed(context.getApplicationContext());
    }

    public ActivityHijackDetector getActivityHijackDetector() {
        if (activityHijackDetector == null) {
            activityHijackDetector = new ActivityHijackDetector();
        }
        return activityHijackDetector;
    }

    public DebuggerDetector getDebuggerDetector() {
        if (debuggerDetector == null) {
            debuggerDetector = new DebuggerDetector();
        }
        return debuggerDetector;
    }

    /**
     * The first call fixes the Context: the detector keeps the application context from that call,
     * and later calls return the same detector whatever Context they pass.
     */
    public EmulatorDetector getEmulatorDetector(Context context) {
        if (emulatorDetector == null) {
            emulatorDetector = new MonitoredEmulatorDetector(new MethodHookingListener(), context.getApplicationContext());
        }
        return emulatorDetector;
    }

    /**
     * As with the emulator detector, only the first call's Context is used; because the same
     * object is returned, checks added to it persist across calls.
     */
    public RootVerification getRootVerification(Context context) {
        if (rootVerification == null) {
            rootVerification = new HookGuardedRootVerification(new MethodHookingListener(), context.getApplicationContext());
        }
        return rootVerification;
    }

    /**
     * Reports detected method hooking as a security breach.
     */
    static class MethodHookingListener implements TaskHijackingGuard.NativeHookListener,
            NativeGuardedSignatureChecker.NativeMethodListener,
            MonitoredEmulatorDetector.HookListener,
            HookGuardedEnvironmentVerification.EnvironmentHookHandler,
            HookGuardedRootVerification.RootHookHandler {

        private MethodHookingListener() {
        }

        @Override
        public void onNativeMethodDetected() {
            // Each call files a new report, and the source tag is always the string
            // EnvironmentVerification, whichever guarded object detected the hooking.
            SecurityReporter.getInstance().report(new Response("EnvironmentVerification", ErrorCodes.SECURITY_BREACH_METHOD_HOOKING_DETECTED));
        }
    }
}
