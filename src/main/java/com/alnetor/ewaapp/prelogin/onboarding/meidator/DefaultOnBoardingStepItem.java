/*
 * Step item that keeps its state in the wrapped OnBoardingStepBean: setState writes straight to
 * the bean, and getBean returns that same bean.
 */
package com.alnetor.ewaapp.prelogin.onboarding.meidator;

import com.alnetor.ewaapp.prelogin.onboarding.presentation.bean.OnBoardingStepBean;

public final class DefaultOnBoardingStepItem extends OnBoardingStepItem<OnBoardingStepBean> {

    private final OnBoardingStepBean mBean;

    public DefaultOnBoardingStepItem(OnBoardingMediator mediator, OnBoardingStepBean bean) {
        super(mediator);
        mBean = bean;
    }

    @Override
    public void setState(int state) {
        mBean.setState(state);
    }

    @Override
    public OnBoardingStepBean getBean() {
        return mBean;
    }
}
