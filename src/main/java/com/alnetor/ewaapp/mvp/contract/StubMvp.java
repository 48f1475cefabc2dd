package com.alnetor.ewaapp.mvp.contract;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * Contract for screens that need a presenter but no view methods.
 */
public interface StubMvp {

    interface StubView extends MvpView {
    }
}
