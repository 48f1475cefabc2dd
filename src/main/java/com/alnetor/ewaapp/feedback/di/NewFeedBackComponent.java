/*
 * Dagger subcomponent in NewFeedBackScope, built from NewFeedBackModule, that fills the injected
 * fields of a NewFeedbackActivity.
 */
package com.alnetor.ewaapp.feedback.di;

import com.alnetor.ewaapp.feedback.presentation.NewFeedbackActivity;

import dagger.Subcomponent;

@NewFeedBackScope
@Subcomponent(modules = {NewFeedBackModule.class})
public interface NewFeedBackComponent {
    void inject(NewFeedbackActivity newFeedbackActivity);

}
