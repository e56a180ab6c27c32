package app.health.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import u3.m_2
import v3.a_2

/**
 * Permission check utility functions
 */

fun hasLocationPermission(context: Context): Boolean {
    // Only the fine permission is checked, so a coarse-only grant returns false.
    return a_2.a(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
}

fun isNotificationAllowed(context: Context): Boolean {
    return m_2(context).a()
}
