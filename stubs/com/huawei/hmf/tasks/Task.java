package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Huawei HMF's Task: a result or an exception that arrives once. Listeners are always
 * called on the main looper through a Handler post, whether they were added before or after the
 * task completed.
 */
public class Task<TResult> {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnSuccessListener<TResult>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        successListeners.add(listener);
        dispatch();
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        failureListeners.add(listener);
        dispatch();
        return this;
    }

    /** Completes the task successfully (called by the producer of the result). */
    public void setResult(TResult result) {
        this.result = result;
        complete = true;
        dispatch();
    }

    /** Completes the task with a failure (called by the producer of the result). */
    public void setException(Exception exception) {
        this.exception = exception;
        complete = true;
        dispatch();
    }

    private void dispatch() {
        if (!complete) {
            return;
        }
        if (exception == null) {
            for (final OnSuccessListener<TResult> listener : successListeners) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(result);
                    }
                });
            }
        } else {
            for (final OnFailureListener listener : failureListeners) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFailure(exception);
                    }
                });
            }
        }
        successListeners.clear();
        failureListeners.clear();
    }
}
