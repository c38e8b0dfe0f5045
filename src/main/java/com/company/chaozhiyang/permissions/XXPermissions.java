/*
 * Collects permission names from one or more string arrays into a builder bound to one Activity,
 * then checks each name with ContextCompat.checkSelfPermission when request is called. If nothing
 * is denied, the callback is answered at once. Otherwise the denied subset, the full list and the
 * callback are handed to PermissionFragment. The static isHasPermission runs the same denial check
 * without a builder, and gotoPermissionSettings opens the system app-details screen for this
 * package.
 */
package com.company.chaozhiyang.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 *    desc   : 运行时权限请求：已有的权限直接回调，没有的通过 PermissionFragment 向系统申请
 */
public final class XXPermissions {

    private final Activity mActivity;
    /**
     * Keeps insertion order and duplicates, and nothing clears it, so chained permission calls
     * accumulate.
     */
    private final List<String> mPermissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        mActivity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    /**
     * Flattens every group in argument order; e.g. permission({A, B}, {C}) leaves mPermissions as
     * [A, B, C].
     */
    public XXPermissions permission(String[]... permissions) {
        for (String[] group : permissions) {
            Collections.addAll(mPermissions, group);
        }
        return this;
    }

    public void request(OnPermission call) {
        // If nothing was added, the denied list is empty and the callback fires immediately with
        // an empty list.
        List<String> denied = getDenied(mActivity, mPermissions);
        if (denied.isEmpty()) {
            // A new list is passed, so the callback cannot change mPermissions; the true flag is
            // sent only on this all-granted path.
            call.hasPermission(new ArrayList<>(mPermissions), true);
            return;
        }
        // The cast requires the Activity given to with() to be a FragmentActivity; any other
        // Activity throws ClassCastException here.
        PermissionFragment.request((FragmentActivity) mActivity, denied, mPermissions, call);
    }

    /**
     * Returns true only when every listed permission is granted; with no arrays, or only empty
     * ones, the list is empty and the result is true.
     */
    public static boolean isHasPermission(Context context, String[]... permissions) {
        List<String> list = new ArrayList<>();
        for (String[] group : permissions) {
            Collections.addAll(list, group);
        }
        return getDenied(context, list).isEmpty();
    }

    /**
     * 跳转到应用的权限设置页
     */
    public static void gotoPermissionSettings(Context context, boolean newTask) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName()));
        // A non-Activity context cannot start an activity without FLAG_ACTIVITY_NEW_TASK, so the
        // flag is forced there even when newTask is false.
        if (newTask || !(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Returns the ungranted permissions in input order; a name repeated in the input appears again
     * for each repeat.
     */
    static List<String> getDenied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }
}
