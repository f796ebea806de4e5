/*
 * Collects root checks in insertion order through chained with methods and evaluates them all in
 * isRooted. Each with method appends one or more RootChecker objects to rootCheckers and returns
 * this; most wrap a call on the shared RootCheckHelper built from the constructor's Context. A
 * caller must add at least one check before calling isRooted, and clear empties the list so the
 * same object can be reused.
 */
package com.galdalor.android.core.security.environment;

import android.content.Context;
import android.os.Build;

import com.galdalor.android.core.errorhandling.NoRootCheckersAppliedException;
import com.galdalor.root.RootCheckHelper;

import java.util.LinkedList;
import java.util.List;

/**
 * This class assists in detecting if the application is run on a rooted device.
 * It does so by either checks if binaries are in the path, checks for root management or cloaking apps existence,
 * checks for root su binaries or packages, dangerous properties,
 * system RW, test-keys and potentially dangerous applications.
 * This class uses the {@link RootChecker} interface and each implementation of the {@link RootChecker} interface acts as check with the result of
 * {@code true} when the device is rooted and {@code false} when the device is not rooted.
 *
 * @see RootChecker
 */
public class RootVerification {

    private Context context;
    /**
     * LinkedList keeps insertion order and allows duplicates, so adding the same check twice runs
     * it twice.
     */
    private List<RootChecker> rootCheckers;
    private RootCheckHelper rootUtil;

    RootVerification(Context context) {
        rootUtil = new RootCheckHelper(context);
        rootCheckers = new LinkedList<>();
        this.context = context;
    }

    /**
     * After clear, isRooted throws until another check is added.
     */
    public RootVerification clear() {
        rootCheckers.clear();
        return this;
    }

    public boolean isRooted() {
        if (rootCheckers == null || rootCheckers.isEmpty()) {
            // An empty list is an error rather than a false result, so the device is not reported
            // as unrooted without any check having run.
            throw new NoRootCheckersAppliedException("No checks were included in the root verification");
        }
        boolean rooted = false;
        for (RootChecker checker : rootCheckers) {
            // Uses |= rather than || so every checker runs even after one reports root; with
            // checks returning false, true, false, all three run and the result is true.
            rooted |= checker.check();
        }
        return rooted;
    }

    public RootVerification withBinaries(final String[] binaries) {
        // One checker per binary name; an empty array adds nothing, and each checker captures its
        // own name.
        for (final String binary : binaries) {
            rootCheckers.add(new RootChecker() {
                @Override
                public boolean check() {
                    return rootUtil.checkBinary(binary);
                }
            });
        }
        return this;
    }

    public RootVerification withBusyBoxBinary() {
        rootCheckers.add(new RootChecker() {
            @Override
            public boolean check() {
                return rootUtil.checkBinary("busybox");
            }
        });
        return this;
    }

    /**
     * Adds the caller's checker as given; it runs in sequence with the others in isRooted.
     */
    public RootVerification withCustomCheck(RootChecker checker) {
        rootCheckers.add(checker);
        return this;
    }

    public RootVerification withDangerousProps() {
        rootCheckers.add(new RootChecker() {
            @Override
            public boolean check() {
                return rootUtil.checkDangerousProps();
            }
        });
        return this;
    }

    public RootVerification withDefaultCheck() {
        rootCheckers.add(new RootChecker() {
            @Override
            public boolean check() {
                RootCheckHelper rootUtil = RootVerification.this.rootUtil;
                // All seven results are computed before they are combined, so every helper check
                // runs each time even if an earlier one is true.
                boolean rootManApps = rootUtil.checkRootManagementApps(null);
                boolean harmfulApps = rootUtil.checkPotentiallyDangerousApps((String[]) null);
                boolean binary = rootUtil.checkBinary("su");
                boolean dangerousProperties = rootUtil.checkDangerousProps();
                boolean rwPaths = rootUtil.checkRwSystem();
                boolean keys = false;
                // Build.TAGS is null-checked before matching test-keys; a null tag string counts
                // as not rooted for this part.
                String tags = android.os.Build.TAGS;
                if (tags != null && tags.contains("test-keys")) {
                    keys = true;
                }
                boolean suExist = rootUtil.checkSuExist();
                return rootManApps
                        || harmfulApps
                        || binary
                        || dangerousProperties
                        || rwPaths
                        || keys
                        || suExist;
            }
        });
        return this;
    }

    @Deprecated
    public RootVerification withFrameworks() {
        // Uses the Context stored at construction instead of the RootCheckHelper.
        rootCheckers.add(new DangerousAppChecker(context));
        return this;
    }

    /**
     * The varargs array is captured by reference, not copied, so if the caller passes an explicit
     * array and changes it later, the check sees the new contents.
     */
    public RootVerification withPotentiallyDangerousApps(final String... packageNames) {
        rootCheckers.add(new RootChecker() {
            @Override
            public boolean check() {
                return rootUtil.checkPotentiallyDangerousApps(packageNames);
            }
        });
        return this;
    }

    /**
     * The same capture rule as in withPotentiallyDangerousApps applies here.
     */
    public RootVerification withRootCloakingApps(final String... packageNames) {
        rootCheckers.add(new RootChecker() {
            @Override
            public boolean check() {
                return rootUtil.checkRootCloakingApps(packageNames);
            }
        });
        return this;
    }

    public RootVerification withRootManagementApps(final String... packageNames) {
        rootCheckers.add(new RootChecker() {
            @Override
            public boolean check() {
                return rootUtil.checkRootManagementApps(packageNames);
            }
        });
        return this;
    }

    public RootVerification withRwSystem() {
        rootCheckers.add(new RootChecker() {
            @Override
            public boolean check() {
                return rootUtil.checkRwSystem();
            }
        });
        return this;
    }

    public RootVerification withSuBinary() {
        rootCheckers.add(new RootChecker() {
            @Override
            public boolean check() {
                return rootUtil.checkBinary("su");
            }
        });
        return this;
    }

    public RootVerification withSuExist() {
        rootCheckers.add(new RootChecker() {
            @Override
            public boolean check() {
                return rootUtil.checkSuExist();
            }
        });
        return this;
    }

    public RootVerification withTestKeys() {
        rootCheckers.add(new RootChecker() {
            @Override
            public boolean check() {
                RootCheckHelper rootUtil = RootVerification.this.rootUtil;
                // The same test as the test-keys part of withDefaultCheck, without the other
                // helper checks.
                String tags = Build.TAGS;
                return tags != null && tags.contains("test-keys");
            }
        });
        return this;
    }
}
