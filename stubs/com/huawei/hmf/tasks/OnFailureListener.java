package com.huawei.hmf.tasks;

/**
 * Stand-in for Huawei HMF's OnFailureListener: receives the exception a {@link Task} failed with.
 */
public interface OnFailureListener {

    void onFailure(Exception e);
}
