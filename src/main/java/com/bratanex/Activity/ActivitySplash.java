package com.bratanex.Activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.bratanex.R;

public class ActivitySplash extends AppCompatActivity  {

    /** Guarded by this: whether the wait is over, and whether the screen has been left. */
    private boolean waited, stopped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The wait happens on a background thread so the UI thread can draw the splash layout.
        // After 3000 ms the calculation screen opens, and this one finishes so back does not
        // return to it. If the screen was left during the wait, it opens on return instead.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(3000);
                    synchronized (ActivitySplash.this) {
                        waited = true;
                        if (stopped) {
                            return;
                        }
                    }
                    Intent intent = new Intent(ActivitySplash.this, CalculationActivity.class);
                    startActivity(intent);
                    finish();
                } catch (InterruptedException e) {
                    // If the thread is interrupted, the next screen is never opened.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        synchronized (this) {
            stopped = true;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        synchronized (this) {
            stopped = false;
            if (!waited) {
                return;
            }
        }
        startActivity(new Intent(this, CalculationActivity.class));
        finish();
    }

}
