/*
 * Holds one answer row: bind sets its text and replaces its click listener, so a recycled row
 * fires only the latest callback.
 */
package com.alnetor.ewaapp.duelsgame.presentation.challenge.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.duel_word_answer_vh.view.*

class DuelAnswerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(answer: String, clickCallback: () -> Unit) {
        itemView.answer.text = answer
        itemView.setOnClickListener {
            clickCallback.invoke()
        }
    }
}
