/*
 * Holds one answer row: bind writes the text into the answer TextView and replaces the row's click
 * listener, so a recycled row calls only its latest callback.
 */
package com.alnetor.ewaapp.games.duelsgame.presentation.challenge.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.R

class DuelAnswerViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    fun bind(answer: String, clickCallback: () -> Unit) {
        with(itemView) {
            findViewById<TextView>(R.id.answer).text = answer
            setOnClickListener {
                clickCallback.invoke()
            }
        }
    }
}
