/*
 * Lists the current question word's translations as answer rows and hands the tapped translation
 * to the constructor callback. The list changes only through updateQuestionWord, which replaces
 * the word and redraws every row.
 */
package com.alnetor.ewaapp.games.duelsgame.presentation.challenge.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.games.duelsgame.domain.model.Word

class AnswersRecyclerAdapter(
    private val selectCallback: (String) -> Unit
) : RecyclerView.Adapter<DuelAnswerViewHolder>() {

    private var questionWord: Word? = null

    /**
     * Recomputed on each read, so it is empty until a word is set.
     */
    private val answers: List<String>
        get() = questionWord?.translations ?: listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DuelAnswerViewHolder {
        val context = parent.context
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.duel_word_answer_vh, parent, false)
        return DuelAnswerViewHolder(view)
    }

    override fun onBindViewHolder(holder: DuelAnswerViewHolder, position: Int) {
        answers[position].let {
            holder.bind(it) {
                selectCallback.invoke(it)
            }
        }
    }

    /**
     * Reads the same translations as answers, so every bound position is in range, and there are
     * zero rows while no word is set.
     */
    override fun getItemCount(): Int = questionWord?.translations?.size ?: 0

    fun updateQuestionWord(questionWord: Word) {
        this.questionWord = questionWord
        notifyDataSetChanged()
    }
}
