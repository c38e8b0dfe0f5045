/*
 * Runs one runtime permission request through a fragment with no UI. request() attaches a new
 * fragment that holds the permissions to ask for, the full list to report on and the callback.
 * onCreate asks the system. The result sorts the full list into granted and denied lists for the
 * callback, and the fragment removes itself.
 */
package com.company.chaozhiyang.permissions;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 *    desc   : 无界面的 Fragment：向系统申请权限并接收结果，然后移除自己
 */
public final class PermissionFragment extends Fragment {

    /**
     * Results with any other request code are ignored.
     */
    private static final int REQUEST_CODE = 1024;

    private List<String> mDenied;
    private List<String> mAll;
    private OnPermission mCall;

    static void request(FragmentActivity activity, List<String> denied, List<String> all, OnPermission call) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.mDenied = denied;
        // The full list is copied, so later changes to the caller's list do not alter the report.
        fragment.mAll = new ArrayList<>(all);
        fragment.mCall = call;
        // commitAllowingStateLoss lets the fragment be added even after the activity has saved its
        // state. It is added with no container and no tag.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mCall == null) {
            // 被系统重建时回调已不在，直接移除
            remove();
            return;
        }
        // Only the permissions that are still denied are asked for.
        requestPermissions(mDenied.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE || mCall == null) {
            return;
        }
        // Clearing the callback first turns any repeated result into a no-op.
        OnPermission call = mCall;
        mCall = null;
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean quick = false;
        // Every permission in the full list is checked again, so permissions that were granted
        // before the dialog also end up in granted.
        for (String permission : mAll) {
            if (XXPermissions.getDenied(activity, Collections.singletonList(permission)).isEmpty()) {
                granted.add(permission);
            } else {
                denied.add(permission);
                // 拒绝后系统不再需要解释时，说明被永久拒绝
                if (!shouldShowRequestPermissionRationale(permission)) {
                    // One permanently denied permission is enough to set quick for the whole
                    // result.
                    quick = true;
                }
            }
        }
        // The fragment is removed before either callback runs.
        remove();
        if (!granted.isEmpty()) {
            // Both callbacks can fire for one result. Example: read and write are requested and
            // only read is granted. Then hasPermission([read], false) runs, followed by
            // noPermission([write], quick).
            call.hasPermission(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            call.noPermission(denied, quick);
        }
    }

    private void remove() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
