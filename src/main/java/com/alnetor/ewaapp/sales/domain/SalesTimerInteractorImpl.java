/*
 * Drives the sales countdown. canStartCountDown fetches the remaining time from the repository and
 * caches it in mTime, and startCountDown then starts a one-second SalesCountDownTimer over that
 * cached value, so canStartCountDown must be called first. The timer's ticks and finish are
 * relayed to the DataCallback. Only one timer exists at a time, and finish clears it so a later
 * start can create another.
 */
package com.alnetor.ewaapp.sales.domain;

public class SalesTimerInteractorImpl implements SalesTimerInteractor, SalesCountDownCallback {

    private final SalesTimerRepository mTimerRepository;

    private SalesTimerInteractor.DataCallback mDataCallback;

    private SalesCountDownTimer mTimer;
    private long mTime;

    public SalesTimerInteractorImpl(SalesTimerRepository timerRepository) {
        mTimerRepository = timerRepository;
    }

    @Override
    public boolean canStartCountDown() {
        mTime = mTimerRepository.getCountDownTimeInMillis();

        return mTime > 0;
    }

    @Override
    public void startCountDown() {
        if (mTimer == null) {
            mTimer = new SalesCountDownTimer(mTime, 1000);
            mTimer.setCallback(this);
            mTimer.start();
        }
    }


    @Override
    public void tick(long millisUntilFinished) {
        if (mDataCallback != null) {
            mDataCallback.provideTimeInMillis(millisUntilFinished);
        }
    }

    @Override
    public void finish() {
        if (mDataCallback != null) {
            mDataCallback.finishCountDown();
        }
        mTimer = null;
    }

    @Override
    public void setDataCallback(DataCallback dataCallback) {
        mDataCallback = dataCallback;
    }
}
