/*
 * Adapter for the letter grid. Each position inflates a fresh button layout, sizes its height from
 * the grid dimension and shows the letter from items, and the item id is simply the position.
 */
package com.alnetor.ewaapp.games.wordcraftgame.presentation.views

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatButton

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.utils.extensions.dpToPx
import com.alnetor.ewaapp.utils.extensions.inflate

class WordCraftGridAdapter constructor(
    private val items: List<String>, private val dimension: Float
) : BaseAdapter() {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        // convertView is never reused, so every call inflates a new view; a null parent leaves
        // view null and makes button!! throw.
        val view = parent?.context?.inflate(R.layout.word_craft_button_layout)

        val button = view?.findViewById<AppCompatButton>(R.id.grid_button)
        // Grids of 5 or fewer columns get 32 dp cells and larger ones get 46 dp, so a dimension of
        // 6 gives 46 dp converted to pixels.
        val cellSize = if (dimension <= SMALL_SIZE) SMALL_CELL_SIZE else CELL_SIZE
        val height = button!!.dpToPx(cellSize).toInt()
        button.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, height)
        button.text = items[position]

        return view

    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return items.size
    }

    companion object {
        private const val SMALL_SIZE = 5f

        private const val CELL_SIZE = 46

        private const val SMALL_CELL_SIZE = 32
    }
}
