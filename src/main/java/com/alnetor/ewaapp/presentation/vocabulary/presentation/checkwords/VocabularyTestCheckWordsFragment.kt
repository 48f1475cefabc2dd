/*
 * Shows one vocabulary test question as the passive view for VocabularyTestCheckWordsPresenter: a
 * word, a list of answer variants and a progress bar. Taps on a variant and on the toolbar's
 * navigation button go to the presenter, which answers back through the view methods below. The
 * presenter is built from the injected provider, so injection has to happen before the Moxy
 * delegate asks for it. The RecyclerView and progress bar are set up in onActivityCreated, before
 * any command reaches them.
 */
package com.alnetor.ewaapp.presentation.vocabulary.presentation.checkwords

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.presentation.vocabulary.di.VocabularyTestInjector
import com.alnetor.ewaapp.presentation.vocabulary.presentation.resulttest.VocabularyTestResultFragment
import com.alnetor.ewaapp.ui.ProgressBarAnimation
import com.alnetor.ewaapp.ui.decorators.MarginsDecorator
import com.alnetor.ewaapp.utils.extensions.dpToPx
import com.alnetor.ewaapp.utils.extensions.setVisible
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

class VocabularyTestCheckWordsFragment : MvpAppCompatFragment(), VocabularyTestCheckWordsView {

    @Inject
    lateinit var presenterProvider: Provider<VocabularyTestCheckWordsPresenter>
    /**
     * Moxy keeps this presenter across configuration changes, and presenterProvider.get() is only
     * called when no retained instance exists.
     */
    private val presenter: VocabularyTestCheckWordsPresenter by moxyPresenter { presenterProvider.get() }

    /**
     * Each tapped variant item passes its variant to presenter.applyAnswer, which ignores repeat
     * taps until the next word is loaded.
     */
    private val adapter = ListDelegationAdapter(
        testVariantsDelegate {
            presenter.applyAnswer(it.variant)
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the lateinit presenterProvider is set before the presenter
        // delegate, driven by the superclass lifecycle, needs it.
        VocabularyTestInjector.getInstance().component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_check_words_vocabulary_test, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (activity as? AppCompatActivity)?.apply {
            setSupportActionBar(findViewById(R.id.toolbar))
            supportActionBar?.setDisplayShowTitleEnabled(false)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)

            (findViewById<Toolbar>(R.id.toolbar)).setNavigationOnClickListener {
                presenter.onClose()
            }
        }

        // A large max lets updateWordProgress turn a fractional progress into fine integer steps:
        // 0.5 times max, computed as a Float, becomes 1073741824.
        requireView().findViewById<ProgressBar>(R.id.words_progressbar).max = Integer.MAX_VALUE
        requireView().findViewById<RecyclerView>(R.id.variants_recycler).apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(false)

            // Applies 16 dp margins, converted to pixels, around the variant items.
            addItemDecoration(
                MarginsDecorator(
                    dpToPx(16).toInt(),
                    dpToPx(16).toInt()
                )
            )

            adapter = this@VocabularyTestCheckWordsFragment.adapter
        }
    }


    override fun toggleProgress(show: Boolean) {
        requireView().findViewById<FrameLayout>(R.id.progress_bar).setVisible(show)
    }

    override fun updateWordProgress(progress: Float) {
        requireView().findViewById<ProgressBar>(R.id.words_progressbar).run {
            // The product is a Float, and toInt clamps it, so a progress of 1.0 yields max rather
            // than overflowing.
            val to = (max * progress).toInt()
            // Animates from the bar's current value to the target over 300 ms instead of jumping.
            startAnimation(ProgressBarAnimation(this, this.progress, to).apply {
                duration = 300
            })
        }
    }

    override fun updateTestWord(testWort: String) {
        requireView().findViewById<TextView>(R.id.text_word).text = testWort
    }

    override fun updateTestVariants(variants: List<TestVariantViewItem>, changeSetAnimation: Boolean) {
        // Items are replaced wholesale and fully redrawn on every update, including the one that
        // only marks the answered variant.
        adapter.items = variants
        adapter.notifyDataSetChanged()

        // Не анимируем список, пока вью восстанавливает своё состояние.
        if (changeSetAnimation && !presenter.isInRestoreState(this)) {
            requireView().findViewById<RecyclerView>(R.id.variants_recycler).scheduleLayoutAnimation()
        }
    }

    override fun close() {
        activity?.onBackPressed()
    }

    override fun goToResult() {
        // Replaces this fragment in its own container with the result screen. If the fragment is
        // detached, fragmentManager is null and nothing happens.
        fragmentManager
            ?.beginTransaction()
            ?.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            ?.replace(id, VocabularyTestResultFragment())
            ?.commit()
    }
}
