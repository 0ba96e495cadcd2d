/*
 * Wraps the shared code countdown so callers can ask whether it has started or ended. Each
 * override records the state first and then lets the parent update the text view.
 */
package com.torrivia.util;

import android.content.Context;
import android.widget.TextView;

import app.util.CodeCountDownTimer;

/**
 * The SMS code button's countdown (CodeCountDownTimer) with its state: 0 not started, 2 counting,
 * 1 finished.
 */
public class SmsCountDownTimer extends CodeCountDownTimer {
    /**
     * Stays 0 until the first tick arrives.
     */
    private int state;

    public SmsCountDownTimer(Context context, long millisInFuture, long countDownInterval, TextView textView) {
        super(context, millisInFuture, countDownInterval, textView);
    }

    @Override
    public void onTick(long curTime) {
        state = 2;
        super.onTick(curTime);
    }

    @Override
    public void onFinish() {
        state = 1;
        super.onFinish();
    }

    public int getState() {
        return state;
    }
}
