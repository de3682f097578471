package com.hjq.permissions;

import java.util.List;

/** Stand-in for the XXPermissions library, which no registry here serves: the system's answer. */
public interface OnPermission {
    void hasPermission(List<String> granted, boolean all);

    void noPermission(List<String> denied, boolean quick);
}
