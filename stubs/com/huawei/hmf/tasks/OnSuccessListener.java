package com.huawei.hmf.tasks;

/**
 * Stand-in for Huawei HMF's OnSuccessListener: receives a {@link Task}'s result.
 */
public interface OnSuccessListener<TResult> {

    void onSuccess(TResult result);
}
