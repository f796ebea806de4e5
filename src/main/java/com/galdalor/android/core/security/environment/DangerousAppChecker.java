/*
 * Flags a device as suspect by scanning every installed package that is neither a system app nor
 * an updated system app. A package matches when its label, after the seven-place letter rotation,
 * is a prefix of a stored encoded name. It also matches when none of its activity names is longer
 * than three characters and its requested permissions, stripped and rotated the same way, include
 * both stored encoded values. check returns true at the first matching package and false if none
 * matches.
 */
package com.galdalor.android.core.security.environment;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class DangerousAppChecker implements RootChecker {

    /**
     * Used only to reach the PackageManager in check, so it must be non-null by the time check
     * runs.
     */
    private Context context;

    /**
     * DangerousAppChecker constructor
     *
     * @param context Context
     */
    public DangerousAppChecker(Context context) {
        this.context = context;
    }

    // Shifts each character by seven places within the lowercase alphabet
    private String rotateLetters(String str) {
        StringBuilder strBuilder = new StringBuilder();
        char[] sArray = str.toCharArray();
        // Worked example: 'c' is 99, so (99 - 97 + 7) % 26 + 97 = 106, which is 'j'. 'w' gives (22
        // + 7) % 26 = 3, which wraps to 'd'. Java's % keeps the sign of the left operand, so
        // characters below 'a' are not wrapped back into the alphabet.
        int a = 'a';
        for (char anSArray : sArray)
            strBuilder
                    .append((char) (((((int) anSArray - a) + 7) % 26) + a));
        return strBuilder.toString();
    }

    @Override
    public boolean check() {
        PackageManager pm = context.getPackageManager();
        // Both flags are needed so that activities and requestedPermissions are filled in on each
        // PackageInfo.
        List<PackageInfo> packages = pm
                .getInstalledPackages(PackageManager.GET_ACTIVITIES | PackageManager.GET_PERMISSIONS);
        String actionFuzzName = "Thnpzr[Thuhnly";
        for (int i = 0; i < packages.size(); i++) {
            PackageInfo p = packages.get(i);
            // Packages with either system flag are never inspected.
            boolean isSystemPackage = (p.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                    || (p.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
            if (!isSystemPackage) {

                // Checking Application name
                String currentAppName = rotateLetters(p.applicationInfo
                        .loadLabel(pm).toString());
                // This is a prefix test: any label whose rotated form is the start of the encoded
                // name counts, not only an exact match.
                if (actionFuzzName.startsWith(currentAppName)) {
                    return true;
                }

                // Checking Activities: permissions are only inspected when no activity name is longer than three characters
                if (p.activities != null) {
                    boolean hasLongActivityName = false;
                    for (ActivityInfo activity : p.activities) {
                        if (activity.name != null
                                && activity.name.length() > 3) {
                            hasLongActivityName = true;
                            break;
                        }
                    }
                    if (!hasLongActivityName) {
                        List<String> permissionsList = new ArrayList<String>();
                        if (p.requestedPermissions != null) {
                            for (String permission : p.requestedPermissions) {

                                // The prefix and underscores are removed before rotating so that
                                // the result has the same shape as the encoded constants. A
                                // permission without the prefix is kept whole, apart from its
                                // underscores.
                                permission = permission.replace(
                                        "android.permission.", "")
                                        .replace("_", "");
                                String rPermission = rotateLetters(permission
                                        .toLowerCase());
                                permissionsList.add(rPermission);
                            }
                            boolean containsPermission1 = permissionsList
                                    .contains("ylxblzapuzahsswhjrhnlz");
                            boolean containsPermission2 = permissionsList
                                    .contains("bzlmpunlywypua");

                            // Both permissions must be present; either one alone does not count as
                            // a match.
                            if (containsPermission1
                                    && containsPermission2) {
                                return true;
                            }

                        }
                    }
                }
            }
        }
        return false;
    }
}
