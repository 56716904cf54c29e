/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, no registry serves it): asks for runtime
 * permissions and emits, as an RxJava 2 Observable, true when all are granted. Granted ones answer at
 * once; otherwise a headless fragment asks the system and emits the answer when it arrives.
 * Only the members the app calls.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.subjects.AsyncSubject;

public class RxPermissions {
    static final String TAG = "RxPermissions";
    private final FragmentActivity activity;

    /** activity 须是 FragmentActivity（应用的界面都是 AppCompatActivity）。 */
    public RxPermissions(Activity activity) {
        this.activity = (FragmentActivity) activity;
    }

    /** 订阅时检查；全部已授权发 true，否则向系统申请，结果到来时发出（全部授权才为 true）。 */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(new Callable<ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> call() {
                // With no permissions this emits true, whereas RxPermissions itself throws
                // IllegalArgumentException for an empty list.
                boolean granted = true;
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                    }
                }
                if (granted) {
                    return Observable.just(true);
                }
                // AsyncSubject：系统当场作答（如已有申请未完）时，结果也留给随后订阅者
                AsyncSubject<Boolean> subject = AsyncSubject.create();
                fragment().request(permissions, subject);
                return subject;
            }
        });
    }

    private RxPermissionsFragment fragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        }
        return fragment;
    }
}
