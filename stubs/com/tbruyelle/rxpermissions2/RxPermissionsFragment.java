/*
 * Stand-in for RxPermissions' headless fragment (com.tbruyelle.rxpermissions2, no registry serves it):
 * sends permission requests to the system and passes each answer to the subject waiting for it.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.subjects.AsyncSubject;

public class RxPermissionsFragment extends Fragment {
    // 尚未挂到界面时先排队，onCreate 后再发出
    private final List<String[]> waitingPermissions = new ArrayList<>();
    private final List<AsyncSubject<Boolean>> waitingSubjects = new ArrayList<>();
    private final SparseArray<AsyncSubject<Boolean>> pending = new SparseArray<>();
    private int nextCode = 1;

    void request(String[] permissions, AsyncSubject<Boolean> subject) {
        if (!isAdded()) {
            waitingPermissions.add(permissions);
            waitingSubjects.add(subject);
            return;
        }
        // Request codes count up from 1 and wrap to 0 after 255, whereas the library uses one
        // fixed code for every request.
        int code = nextCode++ & 0xff;
        pending.put(code, subject);
        requestPermissions(permissions, code);
    }

    /**
     * Unlike the library's onCreate, there is no setRetainInstance(true) here, so a recreated
     * activity gets a fresh fragment with nothing pending.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (int i = 0; i < waitingPermissions.size(); i++) {
            request(waitingPermissions.get(i), waitingSubjects.get(i));
        }
        waitingPermissions.clear();
        waitingSubjects.clear();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        AsyncSubject<Boolean> subject = pending.get(requestCode);
        if (subject == null) {
            return;
        }
        pending.remove(requestCode);
        // 被打断的申请 (grantResults 为空) 算作未授权
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        subject.onNext(granted);
        subject.onComplete();
    }
}
