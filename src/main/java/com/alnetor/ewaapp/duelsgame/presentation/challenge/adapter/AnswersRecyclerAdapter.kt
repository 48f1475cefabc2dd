/*
 * Lists the translations of one Word as answer rows: updateQuestionWord swaps the word and redraws
 * every row, and a tap sends that row's translation to selectCallback. Count and content both read
 * questionWord, so the list is empty before any word is set or while its translations are null.
 */
package com.alnetor.ewaapp.duelsgame.presentation.challenge.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.duelsgame.domain.model.Word

class AnswersRecyclerAdapter(
        private val selectCallback: (String) -> Unit
) : RecyclerView.Adapter<DuelAnswerViewHolder>() {

    private var questionWord: Word? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DuelAnswerViewHolder =
            DuelAnswerViewHolder(LayoutInflater.from(parent.context).inflate(com.alnetor.ewaapp.R.layout.duel_word_answer_vh, parent, false))

    override fun onBindViewHolder(holder: DuelAnswerViewHolder, position: Int) {
        val answer = getAnswers()[position]
        holder.bind(answer) { selectCallback.invoke(answer) }
    }

    override fun getItemCount(): Int = questionWord?.translations?.size ?: 0

    fun updateQuestionWord(questionWord: Word) {
        this.questionWord = questionWord
        notifyDataSetChanged()
    }

    private fun getAnswers(): List<String> = questionWord?.translations.orEmpty()
}
