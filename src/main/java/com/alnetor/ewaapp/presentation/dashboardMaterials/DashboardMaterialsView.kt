/*
 * Contract the dashboard presenter drives: progress and trial-note toggles, navigation to word
 * selection, details, search or the block screen, and removal of a hidden item.
 */
package com.alnetor.ewaapp.presentation.dashboardMaterials

import com.alnetor.ewaapp.models.MaterialType
import com.alnetor.ewaapp.presentation.base.views.BaseMvpView
import com.alnetor.ewaapp.ui.models.BaseMaterialViewModel
import com.alnetor.ewaapp.ui.models.LearningMaterialViewModel

interface DashboardMaterialsView: BaseMvpView {

    fun showProgressBar()

    fun hideProgressBar()

    fun showTrialPeriodNote(daysLeft: Int)

    fun hideTrialPeriodNote()

    fun showWordSelectionScreen(material: LearningMaterialViewModel, type: String)

    fun showMaterialScreen(material: BaseMaterialViewModel)

    /**
     * A null type, the default, opens search without a type argument.
     */
    fun showSearchScreen(type: MaterialType? = null)

    fun showBlockSubscriptionDialog(isThereSales: Boolean)

    fun removeItem(type: String, materialId: String)
}
