/*
 * A Toolbar with one menu item that opens a bottom sheet for picking the language to learn. Every
 * constructor injects dependencies, inflates the menu and wires the click handler, so the three
 * must stay identical. While attached, and only if the remote config flag is on, it follows the
 * language stream and updates the item's icon and visibility; detaching drops that subscription.
 * The item is therefore shown with its XML defaults until the first emission arrives.
 */
package com.alnetor.ewaapp.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar

import com.alnetor.ewa_core.domain.model.LanguageModel
import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade
import com.alnetor.ewaapp.utils.extensions.getLanguageIcon
import com.google.android.material.bottomsheet.BottomSheetDialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.lang.ref.WeakReference

import javax.inject.Inject

import timber.log.Timber

class LangToolbar : Toolbar {

    @Inject
    lateinit var languageInteractor: LanguageInteractorFacade

    @Inject
    lateinit var remoteConfigUseCase: RemoteConfigUseCase

    private val subscriptions = CompositeDisposable()

    constructor(context: Context) : super(context) {
        // If the app instance or component is null, injection is skipped and the lateinit fields
        // stay unset, so onAttachedToWindow would throw when it reads remoteConfigUseCase.
        EwaApp.instance?.appComponent?.inject(this)

        inflateMenu(R.menu.switch_language_learn_menu)
        // Must be assigned here, before any click or stream emission, because both read this
        // lateinit field.
        switchMenuItem = menu.findItem(R.id.switch_language_learn_item)
        setOnMenuItemClickListener {
            when (it.itemId) {
                // Matches the clicked item's id against the stored item's id; any other id returns
                // false so other handlers may process it.
                switchMenuItem.itemId -> {
                    thisWeak.get()?.openSwitchLanguageToLearnDialog()
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Same setup as the one-argument constructor; a change to one must be made in all three.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        EwaApp.instance?.appComponent?.inject(this)

        inflateMenu(R.menu.switch_language_learn_menu)
        switchMenuItem = menu.findItem(R.id.switch_language_learn_item)
        setOnMenuItemClickListener {
            when (it.itemId) {
                switchMenuItem.itemId -> {
                    thisWeak.get()?.openSwitchLanguageToLearnDialog()
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Same setup as the other constructors.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        EwaApp.instance?.appComponent?.inject(this)

        inflateMenu(R.menu.switch_language_learn_menu)
        switchMenuItem = menu.findItem(R.id.switch_language_learn_item)
        setOnMenuItemClickListener {
            when (it.itemId) {
                switchMenuItem.itemId -> {
                    thisWeak.get()?.openSwitchLanguageToLearnDialog()
                    true
                }
                else -> false
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The flag is read once per attach; when it is off, no subscription is made and the item
        // keeps its menu defaults.
        if (remoteConfigUseCase.config().showSwitchLanguagesOnCourses) {
            subscriptions.add(
                languageInteractor.getComplexLanguages()
                    .distinctUntilChanged()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { complexLanguageModel ->
                            thisWeak
                                .get()
                                ?.updateMenuLanguageIconByLanguages(
                                    complexLanguageModel.currentLanguageToLearn,
                                    complexLanguageModel.supportLanguagesToLearn,
                                )
                        },
                        { throwable -> Timber.e(throwable) },
                    )
            )
        }
    }

    override fun onDetachedFromWindow() {
        // clear disposes the current subscriptions but leaves the composite usable, so a later
        // reattach can add a new one; dispose would make it reject further adds.
        subscriptions.clear()
        super.onDetachedFromWindow()
    }

    //UPDATE MENU ITEM
    private fun updateMenuLanguageIconByLanguages(
        languageToLearn: LanguageModel,
        supportLanguagesToLearn: List<LanguageModel>
    ) {
        switchMenuItem.setIcon(languageToLearn.getLanguageIcon())
        // For example, one supported language gives size 1, so the item is hidden and disabled;
        // two or more show and enable it.
        val newVisible = supportLanguagesToLearn.size > 1
        switchMenuItem.isVisible = newVisible
        switchMenuItem.isEnabled = newVisible
    }

    /**
     * Declared after the constructors, yet its initializer runs after each super call and before
     * each constructor body, so the click handler always sees it set.
     */
    private val thisWeak: WeakReference<LangToolbar> = WeakReference(this)
    private lateinit var switchMenuItem: MenuItem

    internal fun openSwitchLanguageToLearnDialog() {
        // Each tap builds a fresh sheet; the list view's completion callback closes it.
        val sheetDialog = BottomSheetDialog(context)
        val view = LanguageToLearnListView(sheetDialog.context)
        view.setOnCompleteCallback { sheetDialog.dismiss() }
        sheetDialog.setContentView(view)
        sheetDialog.show()
    }
}
