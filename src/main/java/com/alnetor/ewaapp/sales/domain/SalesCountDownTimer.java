/*
 * Android CountDownTimer that forwards each tick's remaining milliseconds and the final finish
 * event to an optional SalesCountDownCallback. If no callback is set, ticks and finish are
 * dropped. setCallback can be called before or after start().
 */
package com.alnetor.ewaapp.sales.domain;

import android.os.CountDownTimer;

public class SalesCountDownTimer extends CountDownTimer {

    private SalesCountDownCallback mCallback;

    public SalesCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (mCallback != null) {
            mCallback.tick(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (mCallback != null) {
            mCallback.finish();
        }
    }

    public void setCallback(SalesCountDownCallback callback) {
        mCallback = callback;
    }
}
