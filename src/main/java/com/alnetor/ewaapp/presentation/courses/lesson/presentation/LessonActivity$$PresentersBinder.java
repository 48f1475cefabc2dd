/*
 * Moxy binder for LessonActivity that declares one presenter field, mPresenter. Moxy asks it for
 * the presenter through providePresenter and hands the bound presenter back through bind, which
 * writes it into the activity's field.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.presentation;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class LessonActivity$$PresentersBinder extends PresenterBinder<LessonActivity> {

    public List<PresenterField<? super LessonActivity>> getPresenterFields() {
        List<PresenterField<? super LessonActivity>> list = new ArrayList<>(1);

        list.add(new MPresenterBinder());
        return list;
    }

    public class MPresenterBinder extends PresenterField<LessonActivity> {
        public MPresenterBinder()
        {
            super("mPresenter", null, LessonActivityPresenter.class);
        }

        public void bind(LessonActivity activity, MvpPresenter presenter) {
            activity.mPresenter = ((LessonActivityPresenter) presenter);
        }

        public MvpPresenter<?> providePresenter(LessonActivity activity) {
            return activity.providePresenter();
        }
    }
}
