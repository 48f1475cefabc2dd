/*
 * Bottom sheet created through newInstance, which stores the word in the arguments bundle under
 * WORD_KEY. onCreateView reads it back with requireArguments, so a sheet built without those
 * arguments throws there. Tapping the close icon notifies the hosting activity if it implements
 * WrongCombinationListener, then dismisses the sheet.
 */
package com.alnetor.ewaapp.games.wordcraftgame.presentation.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.games.wordcraftgame.presentation.WrongCombinationListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet that shows the wrongly combined word. The word is kept in the arguments and the
 * listener is the host activity, so the sheet can be recreated after a rotation.
 */
class WordCraftMistakeDialog : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val rootView = inflater.inflate(R.layout.mistake_wordcraft_dialog, container, false)
        val wordHolder = rootView.findViewById<AppCompatTextView>(R.id.mistake_word)
        wordHolder.text = requireArguments().getString(WORD_KEY)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A host without WrongCombinationListener skips the callback, but the sheet is still
        // dismissed.
        requireView().findViewById<AppCompatImageView>(R.id.close).setOnClickListener {
            (activity as? WrongCombinationListener)?.wrongCombinationListener()
            dismiss()
        }
    }

    companion object {
        /**
         * The word lives only in the arguments bundle and is not passed as a field, so it survives
         * the fragment being recreated.
         */
        fun newInstance(word: String) = WordCraftMistakeDialog().apply {
            arguments = Bundle().apply {
                putString(WORD_KEY, word)
            }
        }
        private const val WORD_KEY = "WORD"
    }
}
