/*
 * Stand-in for RxPermissions 3 (com.github.tbruyelle:rxpermissions, not served): emits true when the
 * app holds every asked permission (ContextCompat.checkSelfPermission), false otherwise. It shows
 * no system dialog; tests grant permissions through Robolectric's ShadowApplication.
 */
package com.tbruyelle.rxpermissions3;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;

public class RxPermissions {
    private final Context context;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.context = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.context = null;
        this.fragment = fragment;
    }

    public boolean isGranted(String permission) {
        Context c = context != null ? context : fragment.requireContext();
        return ContextCompat.checkSelfPermission(c, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Each upstream item becomes whether all the permissions are held. */
    public <T> ObservableTransformer<T, Boolean> ensure(String... permissions) {
        return upstream -> upstream.map(item -> {
            for (String permission : permissions) {
                if (!isGranted(permission)) {
                    return false;
                }
            }
            return true;
        });
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.just(new Object()).compose(ensure(permissions));
    }
}
