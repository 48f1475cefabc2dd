/*
 * Lets Moxy create and attach SaleActivity's presenter. getPresenterFields lists one field, tagged
 * "presenter", of type SaleActivityPresenter. Moxy builds the presenter through the activity's
 * providePresenter and passes it to bind, which stores it in the activity's presenter field by
 * direct access, so that field must not be private.
 */
package com.alnetor.ewaapp.sales.presentation;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class SaleActivity$$PresentersBinder extends PresenterBinder<SaleActivity> {

    public List<PresenterField<? super SaleActivity>> getPresenterFields() {
        List<PresenterField<? super SaleActivity>> presenters = new ArrayList<>(1);

        presenters.add(new PresenterFieldBinder());
        return presenters;
    }

    public class PresenterFieldBinder extends PresenterField<SaleActivity> {
        public PresenterFieldBinder() {
            super("presenter", null, SaleActivityPresenter.class);
        }

        @Override
        public void bind(SaleActivity target, MvpPresenter presenter) {
            target.presenter = (SaleActivityPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SaleActivity delegated) {
            return delegated.providePresenter();
        }
    }
}
