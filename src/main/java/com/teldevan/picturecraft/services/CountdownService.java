package com.teldevan.picturecraft.services;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.CountDownTimer;
import android.os.IBinder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Bound service behind the home screen's daily offer. It counts the offer down, broadcasting
 * COUNTDOWN_UPDATE with the time left every second and COUNTDOWN_COMPLETE at the end. The end
 * time and the day the countdown began are kept in SharedPreferences, so the offer survives
 * restarts, and the first start on a new day begins a fresh countdown.
 */
public class CountdownService extends Service {

    private static final long INITIAL_DURATION = 60 * 60 * 1000L;

    private final IBinder binder = new LocalBinder();
    private SharedPreferences sharedPreferences;
    private CountDownTimer countDownTimer;

    public class LocalBinder extends Binder {
        public CountdownService getService() {
            return CountdownService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sharedPreferences = getSharedPreferences("countdown_pref", MODE_PRIVATE);
        if (isNextDay()) {
            restartCountdown();
        } else if (getTimeLeftInMillis() > 0) {
            runTimer(getTimeLeftInMillis());
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public long getInitialDuration() {
        return INITIAL_DURATION;
    }

    public long getTimeLeftInMillis() {
        return Math.max(0, sharedPreferences.getLong("endTime", 0) - System.currentTimeMillis());
    }

    /** True when today differs from the day the last countdown began (or none ever began). */
    public boolean isNextDay() {
        return !today().equals(sharedPreferences.getString("countdownDay", ""));
    }

    public void restartCountdown() {
        startTimer(getInitialDuration());
    }

    /** Starts a countdown of duration ms from now, replacing any running one, and stores it. */
    public void startTimer(long duration) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("endTime", System.currentTimeMillis() + duration);
        editor.putString("countdownDay", today());
        editor.apply();
        runTimer(duration);
    }

    private void runTimer(long millis) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Intent intent = new Intent("COUNTDOWN_UPDATE");
                intent.putExtra("timeLeftInMillis", millisUntilFinished);
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
            }

            @Override
            public void onFinish() {
                Intent intent = new Intent("COUNTDOWN_COMPLETE");
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
            }
        }.start();
    }

    private String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
