/*
 * Shows the vocabulary test words as a list the user picks from, driven by a Moxy presenter
 * through the view methods below. Word taps, the done button and the up arrow go to the presenter.
 * It answers with word lists, progress, button state, errors or navigation. The toolbar fades as
 * the app bar collapses.
 */
package com.alnetor.ewaapp.presentation.vocabulary.presentation.choicewords

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.presentation.vocabulary.di.VocabularyTestInjector
import com.alnetor.ewaapp.presentation.vocabulary.presentation.checkwords.VocabularyTestCheckWordsFragment
import com.alnetor.ewaapp.ui.decorators.MarginsDecorator
import com.alnetor.ewaapp.utils.DialogUtils
import com.alnetor.ewaapp.utils.extensions.dpToPx
import com.alnetor.ewaapp.utils.extensions.setVisible
import com.google.android.material.appbar.AppBarLayout
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

import javax.inject.Inject
import javax.inject.Provider

import kotlin.math.abs

import kotlinx.android.synthetic.main.fragment_choice_words_vocabulary_test.view.*

import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

class VocabularyTestChoiceWordsFragment : MvpAppCompatFragment(), VocabularyTestChoiceWordsView {

    @Inject lateinit var presenterProvider: Provider<VocabularyTestChoiceWordsPresenter>
    private val presenter: VocabularyTestChoiceWordsPresenter by moxyPresenter { presenterProvider.get() }

    /**
     * Fades the toolbar as the app bar collapses: offset i runs from 0 to minus totalScrollRange,
     * so with a range of 200 an offset of -50 gives alpha 0.75 and full collapse gives 0.
     */
    private val offsetChangedListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
        view!!.toolbar_container.alpha = 1 - abs((i.toFloat()) / appBarLayout.totalScrollRange)
    }
    /**
     * One adapter lives as long as the fragment; row taps go straight to the presenter.
     */
    private val adapter: ListDelegationAdapter<List<TestWordViewItem>> =
        ListDelegationAdapter(testWordsDelegate { presenter.onWordClick(it) })

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, where Moxy may create the presenter through
        // presenterProvider.
        VocabularyTestInjector.getInstance().component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_choice_words_vocabulary_test, container, false)

    /**
     * Found in the activity's view hierarchy, the toolbar becomes the action bar; its up arrow
     * asks the presenter to close.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as? AppCompatActivity)?.let { activity ->
            activity.setSupportActionBar(activity.findViewById<Toolbar>(R.id.toolbar))
            activity.supportActionBar?.setDisplayShowTitleEnabled(true)
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            activity.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
                presenter.onClose()
            }
        }
        with(view!!.recycler) {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(false)
            addItemDecoration(
                MarginsDecorator(
                    dpToPx(16).toInt(),
                    dpToPx(16).toInt()
                )
            )
            adapter = this@VocabularyTestChoiceWordsFragment.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Marks the app bar selected exactly while the list can still scroll up, that is,
                // whenever it is not at its top.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    view!!.findViewById<AppBarLayout>(R.id.appbar)?.isSelected =
                        recyclerView.canScrollVertically(-1)
                }
            })
        }
        // Removed again in onDestroyView.
        view!!.findViewById<AppBarLayout>(R.id.appbar).addOnOffsetChangedListener(offsetChangedListener)
        view!!.button_done.setOnClickListener { presenter.onDoneClick() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        view!!.findViewById<AppBarLayout>(R.id.appbar).removeOnOffsetChangedListener(offsetChangedListener)
    }

    override fun toggleProgress(show: Boolean) {
        view!!.progress_bar.setVisible(show)
    }

    override fun toggleButtonDone(enable: Boolean) {
        view!!.button_done.isEnabled = enable
    }

    override fun updateTestWords(words: List<TestWordViewItem>) {
        // A first fill or a size change rebinds the whole list; for example, going from 0 to 5
        // items or from 5 to 4 items both take this path.
        if (adapter.itemCount == 0 || adapter.itemCount != words.size) {
            adapter.setItems(words)
            adapter.notifyDataSetChanged()
        } else {
            // Same non-empty size: notify only the rows whose item changed
            val changes = mutableListOf<() -> Unit>()
            // Indices are collected before the swap because the comparison needs the old items.
            for (i in 0 until words.size) {
                if (adapter.items[i] != words[i]) {
                    changes.add { adapter.notifyItemChanged(i) }
                }
            }
            // Items are replaced before notifying, so changed rows rebind from the new list; old
            // [a, b, c] and new [a, b2, c] notify only row 1.
            adapter.items = words
            changes.forEach {
                it.invoke()
            }
        }
    }

    override fun showError(errorMessage: String) {
        // However the error dialog is closed, dismissing it calls onRefresh on the presenter.
        DialogUtils.showErrorDialog(this, errorMessage, DialogInterface.OnDismissListener {
            presenter.onRefresh()
        })
    }

    override fun close() {
        activity?.onBackPressed()
    }

    override fun goToNextPage() {
        // Swaps this fragment for the check-words screen in the same container and adds it to the
        // back stack, so back returns here with the pop animations.
        fragmentManager?.beginTransaction()
            ?.setCustomAnimations(
                R.anim.screen_slide_in_right,
                R.anim.screen_fade_out,
                R.anim.screen_fade_in,
                R.anim.screen_slide_out_right)
            ?.replace(id, VocabularyTestCheckWordsFragment())
            ?.addToBackStack(null)
            ?.commit()
    }
}
