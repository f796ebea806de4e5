/*
 * Groups a source-only annotation with the integer constant DASHBOARD, fixed at 2.
 */
package com.dalbenia.smartapprove.dashboard.component

object ApiRequestCodeDashboard {
    @Retention(AnnotationRetention.SOURCE)
    internal annotation class ApiRequestCodeDashboard_2

    const val DASHBOARD = 2
}
