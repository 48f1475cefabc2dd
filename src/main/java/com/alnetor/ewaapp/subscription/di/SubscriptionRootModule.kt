/*
 * Dagger module that provides subscription, sale, knocker and payload objects as singletons. The
 * repository gets an anonymous SubscriptionPlansService whose four methods pass their arguments
 * straight to ApiService and return its Single or Completable unchanged. KnockerSaleInteractor is
 * built from the SaleInteractor and KnockerInteractor provided here plus a UserInteractor from the
 * graph. One PayloadProviderImpl backs both the PayloadCollector and the PayloadProvider bindings,
 * so both types resolve to the same object.
 */
package com.alnetor.ewaapp.subscription.di

import android.content.Context
import com.alnetor.ewa_core.network.data.models.ResponseDataWrapper
import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase
import com.alnetor.ewa_core.utils.deviceInfo.DeviceInfoProvider
import com.alnetor.ewaapp.api.fields.FieldsHelper
import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.models.AllSubscriptionPlansResponse
import com.alnetor.ewaapp.sales.data.KnockerRepositoryImpl
import com.alnetor.ewaapp.sales.data.SaleRepositoryImpl
import com.alnetor.ewaapp.sales.domain.KnockerInteractor
import com.alnetor.ewaapp.sales.domain.KnockerSaleInteractor
import com.alnetor.ewaapp.sales.domain.SaleInteractor
import com.alnetor.ewaapp.subscription.data.model.ActivateHuaweiPayRequestModel
import com.alnetor.ewaapp.subscription.data.model.ActivateSubscriptionRequestModel
import com.alnetor.ewaapp.subscription.data.net.SubscriptionPlansService
import com.alnetor.ewaapp.subscription.data.payloadprovider.PayloadProviderImpl
import com.alnetor.ewaapp.subscription.data.repository.SubscriptionRepositoryImpl
import com.alnetor.ewaapp.subscription.domain.PayloadCollector
import com.alnetor.ewaapp.subscription.domain.PayloadProvider
import com.alnetor.ewaapp.subscription.domain.SubscriptionRepository
import com.alnetor.ewaapp.utils.appinfo.AppInfoProvider
import dagger.Module
import dagger.Provides
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Singleton

@Module
class SubscriptionRootModule {

    @Provides
    @Singleton
    fun provideSubscriptionRepository(
            apiService: ApiService,
            fieldsHelper: FieldsHelper
    ): SubscriptionRepository {
        return SubscriptionRepositoryImpl(
                object : SubscriptionPlansService {
                    override fun getAllStripeSubscriptionPlans(currency: String): Single<ResponseDataWrapper<AllSubscriptionPlansResponse>> {
                        return apiService.getAllStripeSubscriptionPlans(currency)
                    }

                    override fun getDetailPlansByNames(joinNames: String): Single<ResponseDataWrapper<AllSubscriptionPlansResponse>> {
                        return apiService.getDetailPlansByNames(joinNames)
                    }

                    // The parameter named productId holds the whole
                    // ActivateSubscriptionRequestModel, and ApiService receives it as is.
                    override fun activateSubscription(productId: ActivateSubscriptionRequestModel): Completable {
                        return apiService.activateSubscription(productId)
                    }

                    override fun activateHuaweiPay(activateModel: ActivateHuaweiPayRequestModel): Completable {
                        return apiService.activateHuaweiPay(activateModel)
                    }
                },
                fieldsHelper
        )
    }


    /**
     * The SaleRepositoryImpl is created here and not bound on its own, so it can only be reached
     * through this SaleInteractor.
     */
    @Provides
    @Singleton
    fun provideSaleInteractor(
            apiService: ApiService,
            preferencesManager: PreferencesManager
    ): SaleInteractor {
        return SaleInteractor(SaleRepositoryImpl(apiService), preferencesManager)
    }

    /**
     * KnockerRepositoryImpl takes no constructor arguments. Because of the singleton scope it is
     * created once, together with this interactor.
     */
    @Provides
    @Singleton
    fun provideKnockerManager(
            appInfoProvider: AppInfoProvider,
            remoteConfigUseCase: RemoteConfigUseCase,
            preferencesManager: PreferencesManager
    ): KnockerInteractor {
        return KnockerInteractor(KnockerRepositoryImpl(), remoteConfigUseCase, preferencesManager, appInfoProvider)
    }

    /**
     * Dagger resolves the SaleInteractor and KnockerInteractor singletons from this module first,
     * so this interactor shares those same instances.
     */
    @Provides
    @Singleton
    fun provideKnockerSaleInteractor(
            saleInteractor: SaleInteractor,
            knockerInteractor: KnockerInteractor,
            userInteractor: UserInteractor
    ): KnockerSaleInteractor {
        return KnockerSaleInteractor(saleInteractor, knockerInteractor, userInteractor)
    }

    /**
     * PayloadProviderImpl is returned as a PayloadCollector, so it must implement that interface.
     * It needs a Context binding in the graph.
     */
    @Provides
    @Singleton
    fun providePayloadCollector(
        context: Context,
        preferencesManager: PreferencesManager,
        deviceInfoProvider: DeviceInfoProvider
    ): PayloadCollector {
        return PayloadProviderImpl(context, preferencesManager, deviceInfoProvider)
    }

    @Provides
    @Singleton
    fun providePayloadProvider(payloadCollector: PayloadCollector): PayloadProvider {
        return payloadCollector
    }

}
