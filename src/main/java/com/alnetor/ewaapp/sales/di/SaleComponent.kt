/*
 * One instance holds the PaymentScope bindings of SaleModule, so SaleActivity and SaleFragment
 * injected from the same instance share them.
 */
package com.alnetor.ewaapp.sales.di

import com.alnetor.ewaapp.sales.presentation.SaleActivity
import com.alnetor.ewaapp.sales.presentation.SaleFragment
import com.alnetor.ewaapp.subscription.di.paymentdi.PaymentScope
import dagger.Subcomponent

@PaymentScope
@Subcomponent(modules = [SaleModule::class])
interface SaleComponent {

    fun inject(activity: SaleActivity)

    fun inject(fragment: SaleFragment)
}
