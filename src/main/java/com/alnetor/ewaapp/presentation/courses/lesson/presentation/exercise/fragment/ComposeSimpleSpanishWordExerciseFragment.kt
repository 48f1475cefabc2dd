/*
 * Runs a compose-a-word exercise. The correct pieces and the extra blocks become shuffled letter
 * tiles in a centered flexbox list, and the answer being built is drawn with its blanks in blue.
 * onViewCreated binds the views, then calls makeVariants, which goes through processVariants to
 * build mComposeModel and mVariants. It then renders the text with updateShowingText, and only
 * after that creates the adapter on mVariants. Each tile button is sized so that all tiles fit
 * inside the list's current bounds.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.presentation.courses.ItemClickListener
import com.alnetor.ewaapp.presentation.courses.lesson.data.converter.BlocksParser
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ComposeAnswerComplexModel
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ComposeByTypeVariantModel
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ComposeSpanishWordExercise
import com.alnetor.ewaapp.presentation.courses.lesson.di.LessonInjector
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.adapter.ComposeByTypeVariantAdapter
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.adapter.ComposeVariantViewHolder
import com.alnetor.ewaapp.utils.extensions.AndroidExtensions
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import java.util.Collections

/**
 * Needed because onViewCreated declares a local context that shadows the fragment's own context
 * property.
 */
@Suppress("NAME_SHADOWING")
open class ComposeSimpleSpanishWordExerciseFragment : ComposeByTypeFragment<ComposeSpanishWordExercise>() {

    override fun getLayout() = R.layout.compose_spanish_word_simple_exercise_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        LessonInjector.getInstance().lessonComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The hint views must be bound here before mHintTextView is written below.
        super.onHintViewsCreated(view)
        mComposeResultTextView = view.findViewById(R.id.compose_result_text_view)
        mItemsRecyclerView = view.findViewById(R.id.compose_items_recycler_view)

        mHintTextView.text = mExercise.hint

        // Must run before the adapter is built, which takes mVariants, and before
        // updateShowingText, which reads mComposeModel.
        makeVariants()
        updateShowingText()

        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.CENTER
        layoutManager.maxLine
        mItemsRecyclerView.layoutManager = layoutManager

        val context = requireContext()
        mAdapter = ComposeByLetterVariantAdapter(context, mVariants, this)
        mItemsRecyclerView.adapter = mAdapter
    }

    override fun makeVariants() {
        val correctAnswer = getCorrectAnswer()
        // Example: correct ["h","o","l","a"] and text "{word} amigo" give "{h}{o}{l}{a} amigo"; a
        // null text leaves just "{h}{o}{l}{a}".
        val answerToShow = mExercise.text?.replace(WORD_PLACEHOLDER, correctAnswer) ?: correctAnswer
        processVariants(answerToShow)
    }

    override fun updateShowingText(){
        val text = mComposeModel.showingText
        val spannableString = SpannableString(text)

        // Each blank marker gets a one-character blue span [i, i+1), so only the blanks are
        // colored and the rest of the text keeps its default color.
        for (i in text.indices) {
            if (text[i].toString() == SPACE) {
                spannableString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.blue)),
                    i,
                    i+1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        mComposeResultTextView.text = spannableString
    }

    @Suppress("UselessCallOnCollection")
    protected fun getCorrectAnswer(): String {
        // Each correct piece is wrapped in braces and the results are concatenated, e.g.
        // ["ho","la"] gives "{ho}{la}".
        return mExercise.correct.map { "{$it}" }.joinToString("")
    }

    /**
     * The correct tokens get ids 0..n-1 and the extra blocks continue from n. For example, 4
     * correct and 2 extra give ids 0..5, and each tile keeps its id after the shuffle. A fresh
     * list is assigned to mVariants, so an adapter has to be built after this call to see it.
     */
    protected fun processVariants(answerToShow: String) {
        val blocksParser = SingleLineBlockParser()
        mComposeModel = ComposeAnswerComplexModel(blocksParser, answerToShow, SPACE)
        mVariants = ArrayList()
        var i = 0
        mComposeModel.correctAnswersList.forEach { variantToken: String ->
            mVariants.add(ComposeByTypeVariantModel(variantToken, i++))
        }
        blocksParser.parseStringToBlocksList(mExercise.extraBlocks).toList().forEach {
            mVariants.add(ComposeByTypeVariantModel(it, i++))
        }
        Collections.shuffle(mVariants)
    }

    // Collapses the four-underscore block gap into a single underscore
    private class SingleLineBlockParser : BlocksParser() {
        /**
         * All three overrides apply the same gap-to-marker replacement to the base results; the
         * nullable string results stay null through ?.
         */
        override fun parseStringToBlocksList(source: String?) =
            super.parseStringToBlocksList(source).map { it.replace("____", SPACE) }.toMutableList()

        override fun parseCorrectForUiWordCase(source: String?, correct: String) =
            super.parseCorrectForUiWordCase(source, correct)?.replace("____", SPACE)

        override fun parseCorrectForUi(source: String?) = super.parseCorrectForUi(source)?.replace("____", SPACE)
    }

    private class ComposeByLetterVariantAdapter(private val context: Context,
                                                private val variants: MutableList<ComposeByTypeVariantModel>,
                                                private val listener: ItemClickListener<ComposeByTypeVariantModel>)
        : ComposeByTypeVariantAdapter(variants, listener) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComposeVariantViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.compose_letter_item_layout, parent, false)
            val answerButton = view.findViewById<Button>(R.id.variant_button)
            // Uses the parent's size when the holder is created and the full tile count, so every
            // holder gets the same size for a given layout.
            val itemDimens = calculateItemDimens(context, ItemDimens(parent.width, parent.height), variants.size)
            answerButton.layoutParams.width = itemDimens.width
            answerButton.layoutParams.height = itemDimens.height

            return ComposeVariantViewHolder(view, listener)
        }

        companion object {
            /**
             * Values are in dp: spacing around a tile, maximum button width and height, and the
             * shrink per attempt.
             */
            private const val MAX_ITEM_SPACE = 8
            private const val MAX_ITEM_WIDTH = 40
            private const val MAX_ITEM_HEIGHT = 56
            private const val STEP = 2
        }

        private data class ItemDimens(var width: Int, var height: Int)

        /**
         * Starts from a cell of maximum button plus spacing (48x64 dp) and shrinks it by 2 dp for
         * up to six tries. At the first fit it returns the button size reduced by i steps, and if
         * nothing fits it returns the full size. Example at density 1 with a 300x130 recycler and
         * 14 tiles: i=0 gives 6*2=12, and i=1 and i=2 also give 12. i=3 (42x58) gives 7*2=14,
         * which fits, so the button is 34x50.
         */
        private fun calculateItemDimens(context: Context, recyclerDimens: ItemDimens, itemsCount: Int): ItemDimens {
            val step = AndroidExtensions.dpToPx(context, STEP).toInt()
            val maxSizeItemDimens = ItemDimens(AndroidExtensions.dpToPx(context, MAX_ITEM_WIDTH + MAX_ITEM_SPACE).toInt(),
                AndroidExtensions.dpToPx(context, MAX_ITEM_HEIGHT + MAX_ITEM_SPACE).toInt())

            for (i in 0..5) {
                if (canFitScreen(recyclerDimens, maxSizeItemDimens, itemsCount)) {
                    val reduce = step * i
                    return ItemDimens(AndroidExtensions.dpToPx(context, MAX_ITEM_WIDTH).toInt() - reduce, AndroidExtensions.dpToPx(context, MAX_ITEM_HEIGHT).toInt() - reduce)
                }
                maxSizeItemDimens.width -= step
                maxSizeItemDimens.height -= step
            }

            return ItemDimens(AndroidExtensions.dpToPx(context, MAX_ITEM_WIDTH).toInt(),
                AndroidExtensions.dpToPx(context, MAX_ITEM_HEIGHT).toInt())
        }

        private fun canFitScreen(recyclerDimens: ItemDimens, itemDimens: ItemDimens, itemsCount: Int): Boolean {
            // Integer division counts whole columns times whole rows; a parent not yet laid out
            // (width 0) fits nothing, so a non-empty list falls back to the maximum size.
            return recyclerDimens.width / itemDimens.width * (recyclerDimens.height / itemDimens.height) >= itemsCount
        }

    }

    companion object {

        /**
         * Marks where the braced correct answer is put into the exercise text.
         */
        private const val WORD_PLACEHOLDER = "{word}"
        /**
         * Used three ways: as the parser's replacement for the block gap, as the model's space
         * marker, and as the character painted blue.
         */
        private const val SPACE = "_"

        fun newInstance(exercise: ComposeSpanishWordExercise) = ComposeSimpleSpanishWordExerciseFragment().apply {
            arguments = BaseExerciseFragment.getArguments(exercise)
        }
    }

}
