package com.alnetor.ewaapp.sales.di

import com.alnetor.ewaapp.subscription.di.paymentdi.PaymentControllerModule
import dagger.Module

/**
 * The sale screens get their own payment controller; their presenters are built through their
 * @Inject constructors.
 */
@Module(includes = [PaymentControllerModule::class])
class SaleModule
