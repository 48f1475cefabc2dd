/*
 * Builds a developer settings screen whose list rows are rendered by type-specific adapter
 * delegates, with each row edit passed straight to a presenter method reference. The presenter
 * drives the screen through the DevSettingsView callbacks: replacing list items, showing toasts,
 * opening the cached notifications list and showing the rate dialog. A dialog-control stream,
 * subscribed per view, shows or hides a picker dialog and sends the picked index back. Injection
 * must come before super.onCreate. paymentControllerUi is bound to the activity in
 * onActivityCreated and released in onDestroy.
 */
package com.alnetor.ewaapp.devsettings.settings

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.devsettings.container.DevMenuActivity
import com.alnetor.ewaapp.devsettings.notifications.DevNotificationsListFragment
import com.alnetor.ewaapp.devsettings.settings.adapter.DevSettingsDiffCallback
import com.alnetor.ewaapp.devsettings.settings.adapter.delegates.DividerAdapterDelegate
import com.alnetor.ewaapp.devsettings.settings.adapter.delegates.KnockerSettingsAdapterDelegate
import com.alnetor.ewaapp.devsettings.settings.adapter.delegates.SwitchSettingsAdapterDelegate
import com.alnetor.ewaapp.devsettings.settings.adapter.delegates.TextSettingAdapterDelegate
import com.alnetor.ewaapp.presentation.base.BaseMoxyFragment
import com.alnetor.ewaapp.presentation.base.presenters.DialogControl
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.ListDifferAdapter
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.delegates.ProgressAdapterDelegate
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.IListItem
import com.alnetor.ewaapp.rate.PleaseRateDialog
import com.alnetor.ewaapp.rate.RateVariant
import com.alnetor.ewaapp.subscription.presentation.PaymentControllerUi
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import timber.log.Timber

class DevSettingsFragment : BaseMoxyFragment(R.layout.fragment_dev_settings), DevSettingsView {

    @Inject
    lateinit var paymentControllerUi: PaymentControllerUi

    @Inject
    lateinit var presenterProvider: Provider<DevSettingsPresenter>

    /**
     * moxyPresenter keeps one presenter across configuration changes, so presenterProvider is only
     * asked when no stored instance exists; it must already be injected by then.
     */
    private val presenter: DevSettingsPresenter by moxyPresenter {
        presenterProvider.get()
    }

    /**
     * Lazy so the delegates capture the presenter only on first use, after injection. The delegate
     * set picks a row renderer per item type, and the diff callback compares old and new lists.
     */
    private val adapter by lazy {
        ListDifferAdapter(
            DevSettingsDiffCallback(),
            setOf(
                SwitchSettingsAdapterDelegate(presenter::itemChecked),
                TextSettingAdapterDelegate(presenter::itemClicked),
                KnockerSettingsAdapterDelegate(
                    presenter::knockerPlanChanged,
                    presenter::knockerDurationChanged,
                    presenter::knockerDiscountChanged,
                    presenter::knockerCloseButtonVisibilityChanged,
                    presenter::knockerShowGiftChanged,
                    presenter::knockerShowAfterLessonChanged,
                    presenter::knockerShowAfterGameChanged,
                    presenter::knockerShowAfterBookChanged,
                    presenter::saveSaleAsKnocker,
                    presenter::saveSaleAsNotification
                ),
                DividerAdapterDelegate(),
                ProgressAdapterDelegate()
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as? DevMenuActivity)?.component?.inject(this)
        super.onCreate(savedInstanceState)
        // Dev settings are not available in this build
        throw RuntimeException("DevSettings for only debug build!")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Skipped when no activity is attached.
        activity?.run { paymentControllerUi.onCreate(this) }
    }

    override fun onDestroy() {
        super.onDestroy()
        paymentControllerUi.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter outlives the view, so a recreated view reattaches the same instance and its
        // current items.
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

        val materialsDialogControl = presenter.materialsDialogControl
        // Holds the dialog currently on screen, or null; cancel closes it and forgets it, so a
        // later Absent or the stream ending never dismisses a dialog twice.
        var dialog: Dialog? = null
        val cancel = {
            dialog?.dismiss()
            dialog = null
        }
        // Dialogs must be built on the main thread, hence observeOn. doFinally runs cancel on
        // completion, error or disposal, so no dialog outlives the subscription.
        materialsDialogControl.displayed
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(cancel)
            .subscribe(
                {
                    when (it) {
                        is DialogControl.Display.Displayed -> {
                            // The payload is untyped, so the cast assumes the presenter sends a
                            // String array. Picking the second entry sends 1 through sendResult.
                            // Any dismissal, including after a pick, also calls dismiss on the
                            // control.
                            @Suppress("UNCHECKED_CAST")
                            dialog = AlertDialog.Builder(requireContext())
                                .setTitle("Change dev material view mode")
                                .setItems(it.data as Array<String>) { _, which ->
                                    materialsDialogControl.sendResult(which)
                                }
                                .create()
                                .apply { setOnDismissListener { materialsDialogControl.dismiss() } }
                                .also(Dialog::show)
                        }
                        // Closes an open dialog when the presenter withdraws it.
                        DialogControl.Display.Absent -> cancel.invoke()
                    }
                },
                { Timber.e(it) }
            )
            .untilDestroyView()
    }

    override fun showItems(items: List<IListItem>) {
        // The whole list is replaced; the adapter compares it with the previous one.
        adapter.items = items
    }

    override fun showToast(text: String) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
    }

    override fun openCachedDialogs() {
        // Replaces the container's content and adds the change to the back stack, so Back returns
        // to this screen.
        parentFragmentManager.beginTransaction()
            .replace(zh.ewa.ewaapp.R.id.container, DevNotificationsListFragment.newInstance())
            .addToBackStack(null)
            .commit()
    }

    override fun showRateDialog() {
        PleaseRateDialog.newInstance(RateVariant.DEBUG)
            .show(parentFragmentManager, null)
    }

    companion object {
        /**
         * Takes no arguments, so any setup comes from injection in onCreate.
         */
        fun newInstance(): Fragment = DevSettingsFragment()
    }
}
