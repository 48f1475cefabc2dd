/*
 * Lets Moxy create and attach SaleFragment's presenter. The single listed field is tagged
 * "presenter" and typed SalePresenter. The fragment's providePresenter builds the instance, and
 * bind casts it and writes it straight into the fragment's presenter field, which therefore has to
 * be reachable from this package.
 */
package com.alnetor.ewaapp.sales.presentation;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class SaleFragment$$PresentersBinder extends PresenterBinder<SaleFragment> {

    public List<PresenterField<? super SaleFragment>> getPresenterFields() {
        List<PresenterField<? super SaleFragment>> presenters = new ArrayList<>(1);

        presenters.add(new PresenterFieldBinder());
        return presenters;
    }

    public class PresenterFieldBinder extends PresenterField<SaleFragment> {
        public PresenterFieldBinder() {
            super("presenter", null, SalePresenter.class);
        }

        @Override
        public void bind(SaleFragment target, MvpPresenter presenter) {
            target.presenter = (SalePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SaleFragment delegated) {
            return delegated.providePresenter();
        }
    }
}
