/*
 * Subclasses PermissionCallback with empty grant and deny handlers, so permission results trigger
 * nothing.
 */
package com.pelsalin.jywl.ui.home

import com.pelsalin.jywl.ui.runtimepermissions.PermissionCallback

class HomePermissionCallback : PermissionCallback() {
    override fun onGranted() {
    }

    override fun onDenied(permission: String) {
    }
}
