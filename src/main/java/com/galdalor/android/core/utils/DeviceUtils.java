package com.galdalor.android.core.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

/**
 * The static methods only compare Build.VERSION.SDK_INT. Only isNetworkAvailable needs the context
 * passed to the constructor.
 */
public final class DeviceUtils {

    private final static String LOGTAG = DeviceUtils.class.getSimpleName();

    private final Context context;

    /**
     * Constructor.
     *
     * @param context Application's context.
     */
    public DeviceUtils(final Context context) {
        this.context = context;
    }

    /**
     * Checks if the device's SDK version is below lollipop.
     *
     * @return true if it is lower, otherwise false.
     */
    @Deprecated
    public static boolean isVersionLowerThanLollipop() {
        // True only below API 21.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Checks if the device's SDK version is above Marshmallow.
     *
     * @return true if it is above or equals to Marshmallow, otherwise false.
     */
    @Deprecated
    public static boolean isVersionMarshmallowOrUp() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Checks if the device's SDK version is above Pie.
     *
     * @return true if it is above or equals to Pie, otherwise false.
     */
    public static boolean isVersionPiOrUp() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    /**
     * Checks if the device's SDK version is above Q.
     *
     * @return true if it is above or equals to Q, otherwise false.
     */
    public static boolean isVersionQOrUp() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * Checks if the device's SDK version is between N and O.
     *
     * @return true if it is between N and O_MR1 inclusive, otherwise false.
     */
    public static boolean isVersionNOrO() {
        // The range is inclusive, covering API 24 through 27 (N, N_MR1, O, O_MR1).
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1;
    }

    /**
     * Checks if the device has network connectivity.
     *
     * @return true if it has, otherwise false.
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active. A present network may still
        // be connecting, which isConnected rules out.
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }

    /**
     * Checks if the device's SDK version is above Lollipop_MR1.
     *
     * @return true if it is above Lollipop_MR1, otherwise false.
     */
    @Deprecated
    public static boolean isVersionHigherLollipopMR1() {
        // Strictly greater than LOLLIPOP_MR1 (22), so this is true from API 23 (M) up, the same as
        // isVersionMarshmallowOrUp.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
    }

}
