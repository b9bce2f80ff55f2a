/*
 * Runs the no-server handling for an Edit.ApplyfilterToImageAsyncTask: it hides the task's edit
 * screen's userImage1, logs an edit_status_code_other_than_500 event suffixed with SUB_URL_NAME
 * when analytics is available, then calls noServerFound. Because it changes a view it must run on
 * the UI thread.
 */
package com.teldevan.picturecraft.activities;

import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

class NoServerRunnable implements Runnable  {


    final Edit.ApplyfilterToImageAsyncTask task;

    NoServerRunnable(Edit.ApplyfilterToImageAsyncTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.edit.userImage1.setVisibility(View.GONE);

        //analytics
        if (this.task.edit.mFirebaseAnaytics!=null){
            this.task.edit.editAnlyticsBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "edit_status_code_other_than_500");
            this.task.edit.mFirebaseAnaytics.logEvent("edit_status_code_other_than_500" + this.task.edit.SUB_URL_NAME, this.task.edit.editAnlyticsBundle);
        }


        this.task.edit.noServerFound();
    }
}
