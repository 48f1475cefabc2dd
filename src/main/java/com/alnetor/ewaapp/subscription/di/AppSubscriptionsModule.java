/*
 * Dagger module that binds the subscription and sales objects as singletons. Network calls go
 * through an adapter over ApiService, the repository is built on that adapter, and the payment
 * controller comes from PaymentControllerBuilder. The sales presenter is assembled from the timer
 * interactor, the payment controller and the other bound services. The PaymentControllerUi binding
 * is the same controller object cast, so both bindings share one instance. With @Singleton, each
 * object is created once per component that carries the scope.
 */
package com.alnetor.ewaapp.subscription.di;

import android.app.Application;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.database.DbProviderFactory;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.models.AllSubscriptionPlansResponse;
import com.alnetor.ewaapp.models.SubscriptionsDataResponse;
import com.alnetor.ewaapp.network.ApiService;
import com.alnetor.ewaapp.sales.data.SalesTimerRepositoryImpl;
import com.alnetor.ewaapp.sales.domain.SalesTimerInteractor;
import com.alnetor.ewaapp.sales.domain.SalesTimerInteractorImpl;
import com.alnetor.ewaapp.sales.domain.SalesTimerRepository;
import com.alnetor.ewaapp.sales.domain.SalesUserInteractor;
import com.alnetor.ewaapp.sales.presentation.SalesPresenter;
import com.alnetor.ewaapp.subscription.data.controller.PaymentControllerBuilder;
import com.alnetor.ewaapp.subscription.data.model.ActivateHuaweiPayRequestModel;
import com.alnetor.ewaapp.subscription.data.model.ActivateSubscriptionRequestModel;
import com.alnetor.ewaapp.subscription.data.model.ResponseDataWrapper;
import com.alnetor.ewaapp.subscription.data.net.SubscriptionPlansService;
import com.alnetor.ewaapp.subscription.data.repository.SubscriptionRepositoryImpl;
import com.alnetor.ewaapp.subscription.domain.PaymentController;
import com.alnetor.ewaapp.subscription.domain.SubscriptionRepository;
import com.alnetor.ewaapp.subscription.presentation.PaymentControllerUi;
import com.alnetor.ewaapp.subscription.presentation.SubscriptionActivityPresenter;
import com.alnetor.ewaapp.utils.remoteconf.RemoteConfig;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Completable;
import io.reactivex.Single;

import javax.inject.Singleton;

@Module
public class AppSubscriptionsModule {

    @Provides
    @Singleton
    SubscriptionPlansService provideSubscriptionPlansService(ApiService apiService) {
        // Anonymous adapter that forwards each call one-to-one to ApiService, passing arguments
        // and returning results unchanged.
        return new SubscriptionPlansService() {
            @Override
            public Single<ResponseDataWrapper<SubscriptionsDataResponse>> getSubscriptionsData() {
                return apiService.getSubscriptionsData();
            }

            @Override
            public Single<ResponseDataWrapper<AllSubscriptionPlansResponse>> getAllStripeSubscriptionPlans(
                    String fields) {
                return apiService.getAllStripeSubscriptionPlans(fields);
            }

            @Override
            public Single<ResponseDataWrapper<AllSubscriptionPlansResponse>> getDetailPlansByNames(
                    String plansNames) {
                return apiService.getDetailPlansByNames(plansNames);
            }

            @Override
            public Completable activateSubscription(ActivateSubscriptionRequestModel requestBody) {
                return apiService.activateSubscription(requestBody);
            }

            @Override
            public Completable activateHuaweiPay(ActivateHuaweiPayRequestModel requestBody) {
                return apiService.activateHuaweiPay(requestBody);
            }
        };
    }

    @Provides
    @Singleton
    SubscriptionRepository provideNewSubscriptionRepository(
            SubscriptionPlansService subscriptionPlansService,
            FieldsHelper fieldsHelper,
            RemoteConfig remoteConfig) {
        // The repository combines the plans service with FieldsHelper and RemoteConfig.
        return new SubscriptionRepositoryImpl(subscriptionPlansService, fieldsHelper, remoteConfig);
    }

    @Provides
    @Singleton
    SubscriptionActivityPresenter provideNewSubscriptionActivityPresenter() {
        // Built with no dependencies.
        return new SubscriptionActivityPresenter();
    }

    @Provides
    @Singleton
    SalesUserInteractor providesSalesUserInteractor(ApiService apiService) {
        return new SalesUserInteractor(apiService);
    }

    /**
     * As a singleton, one presenter serves every sales screen instance, so its queued view actions
     * and flags persist between screens until clear runs.
     */
    @Provides
    @Singleton
    SalesPresenter provideSalesPresenter(SalesTimerInteractor salesTimerInteractor,
                                         PreferencesManager preferencesManager,
                                         PaymentController paymentController,
                                         ErrorHandler errorHandler,
                                         EventsLogger eventsLogger,
                                         SalesUserInteractor mSalesUserInteractor) {
        return new SalesPresenter(salesTimerInteractor, preferencesManager, paymentController,
                errorHandler, eventsLogger, mSalesUserInteractor);
    }

    @Provides
    @Singleton
    PaymentController providePaymentController(Application application,
                                               PreferencesManager preferencesManager,
                                               SubscriptionRepository subscriptionRepository,
                                               EventsLogger eventsLogger,
                                               DbProviderFactory dbProviderFactory,
                                               RemoteConfig remoteConfig) {
        // Which controller implementation is built is decided inside
        // PaymentControllerBuilder.build from these inputs.
        return new PaymentControllerBuilder(
                application,
                preferencesManager,
                subscriptionRepository,
                eventsLogger,
                dbProviderFactory,
                remoteConfig
        ).build();
    }

    @Provides
    @Singleton
    PaymentControllerUi providePaymentUiController(PaymentController controller) {
        // Assumes the built controller also implements PaymentControllerUi; if it does not, the
        // cast throws ClassCastException when this binding is first resolved.
        return (PaymentControllerUi) controller;
    }

    @Provides
    @Singleton
    SalesTimerInteractor provideSalesTimerInteractor(SalesTimerRepository salesTimerRepository) {
        // The timer interactor is layered on the repository bound below.
        return new SalesTimerInteractorImpl(salesTimerRepository);
    }

    @Provides
    @Singleton
    SalesTimerRepository provideSalesTimerRepository() {
        // Created with no dependencies.
        return new SalesTimerRepositoryImpl();
    }
}
