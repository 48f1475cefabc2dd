/*
 * A bottom-sheet dialog where the user picks an avatar and types a name, run by a Moxy presenter
 * that sends state back through the SelectAvatarView methods. Name edits, avatar taps and the
 * continue button all go to the presenter. The presenter answers by toggling the button, showing
 * the name, selecting an avatar, opening the duels game, closing the dialog or showing an error.
 * The isStartDuels flag travels from newInstance through the fragment arguments into onSaveData.
 * The editor listeners are attached in onActivityCreated and removed in onDestroyView.
 */
package com.alnetor.ewaapp.settings.presentation.avatar

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button

import androidx.appcompat.widget.Toolbar
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView

import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.domain.entity.Avatar
import com.alnetor.ewaapp.games.duelsgame.presentation.DuelsGameActivity
import com.alnetor.ewaapp.presentation.mainScreen.MainActivity
import com.alnetor.ewaapp.utils.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText

import javax.inject.Inject
import javax.inject.Provider

import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter

class SelectAvatarFragment : MvpBottomSheetDialogFragment(), SelectAvatarView {

    @Inject
    lateinit var presenterProvider: Provider<SelectAvatarPresenter>

    private var nameWatcher: TextWatcher? = null

    private val presenter: SelectAvatarPresenter by moxyPresenter {
        presenterProvider.get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects before super.onCreate so that the lateinit presenterProvider is set before the
        // Moxy delegate can ask it for a presenter.
        EwaApp.instance?.appComponent?.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        with(dialog.behavior) {
            // Opens fully expanded, and with skipCollapsed a downward drag hides the sheet instead
            // of stopping at the collapsed state.
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_select_avatar, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<Toolbar>(R.id.toolbar)
            .setNavigationOnClickListener { closeDialog() }
        // Falls back to false when the fragment has no arguments, for example when it was built
        // without newInstance.
        val isStartDuels = arguments?.getBoolean(IS_START_DUELS_KEY) ?: false
        requireView().findViewById<Button>(R.id.btn_continue)
            .setOnClickListener {
                hideKeyboard()
                presenter.onSaveData(isStartDuels)
            }

        requireView().findViewById<TextInputEditText>(R.id.text_input_name)
            .setOnEditorActionListener { view, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    view.clearFocus()
                    hideKeyboard()
                    return@setOnEditorActionListener true
                }

                false
            }

        // Keeps the watcher returned by doAfterTextChanged so that onDestroyView can remove that
        // same instance.
        nameWatcher = requireView().findViewById<TextInputEditText>(R.id.text_input_name)
            .doAfterTextChanged {
                presenter.onEditName(it?.toString() ?: "")
            }
    }

    override fun onDestroyView() {
        requireView().findViewById<TextInputEditText>(R.id.text_input_name).setOnEditorActionListener(null)
        nameWatcher?.let {
            requireView().findViewById<TextInputEditText>(R.id.text_input_name).removeTextChangedListener(it)
        }

        nameWatcher = null
        // Runs before super.onDestroyView, while requireView still returns the view that
        // hideKeyboard needs.
        hideKeyboard()

        super.onDestroyView()
    }

    override fun toggleButton(enable: Boolean) {
        requireView().findViewById<Button>(R.id.btn_continue).isEnabled = enable
        requireView().findViewById<Button>(R.id.btn_continue).alpha = if (enable) 1.0f else 0.5f
    }

    override fun showUserName(userName: String) {
        // Sets the text only when it differs, because setText fires the watcher, which would call
        // presenter.onEditName again.
        if (requireView().findViewById<TextInputEditText>(R.id.text_input_name).text.toString()
                != userName
        ) {
            requireView().findViewById<TextInputEditText>(R.id.text_input_name).setText(userName)
        }
    }

    /**
     * Each call installs a new adapter whose selection starts as AvatarUndefined, so selectAvatar
     * has to come after showAvatars.
     */
    override fun showAvatars(avatars: List<Avatar>) {
        requireView().findViewById<RecyclerView>(R.id.avatars_list).adapter = SelectAvatarAdapter(
            avatars,
            onAvatarClickListener = { presenter.onAvatarClicked(it) }
        )
    }

    /**
     * Does nothing when the list has no SelectAvatarAdapter yet, for example before showAvatars
     * has run.
     */
    override fun selectAvatar(avatar: Avatar) {
        (requireView().findViewById<RecyclerView>(R.id.avatars_list).adapter as? SelectAvatarAdapter)?.selectAvatar(
            avatar
        )
    }

    override fun openDuelGame() {
        hideKeyboard()
        startActivity(Intent(context, DuelsGameActivity::class.java))
    }

    override fun closeDialog() {
        hideKeyboard()
        dismiss()
    }

    /**
     * The message is shown only when the host activity is a MainActivity; otherwise it is dropped.
     */
    override fun showError(errorMessage: String) {
        (activity as? MainActivity)?.showError(errorMessage)
    }

    private fun hideKeyboard() {
        KeyboardUtils.hide(requireView().findViewById<TextInputEditText>(R.id.text_input_name))
    }

    companion object {
        private const val IS_START_DUELS_KEY = "IS_START_DUELS_KEY"
        /**
         * With the default false, the continue button passes false to onSaveData.
         */
        fun newInstance(isStartDuels: Boolean = false) = SelectAvatarFragment().apply {
            arguments = Bundle().apply {
                putBoolean(IS_START_DUELS_KEY, isStartDuels)
            }
        }
    }
}
