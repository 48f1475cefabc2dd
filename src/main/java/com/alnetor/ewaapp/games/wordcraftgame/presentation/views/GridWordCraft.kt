/*
 * Custom GridView for a word search, where the player drags across adjacent letter cells and the
 * selection is checked on release. fillGrid must run first: it stores the letters, word ranges and
 * originals, then builds shadowGrid, one GridCell per position with its word id, column and row.
 * During ACTION_MOVE each touched position goes through validatePosition, which lets the path grow
 * only to an orthogonal neighbour, and the accepted button is painted and appended to the
 * selection. On ACTION_UP isGuessedWord classifies the selection and the result goes to
 * gameListener. For a correct word, its positions and colour also go to cellsStateListener so that
 * updateWordsOnGrid can repaint them later.
 */
package com.alnetor.ewaapp.games.wordcraftgame.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.Button
import android.widget.GridView

import androidx.appcompat.widget.AppCompatButton

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.games.wordcraftgame.domain.CellStateListener
import com.alnetor.ewaapp.games.wordcraftgame.domain.CellStateModel
import com.alnetor.ewaapp.games.wordcraftgame.domain.WordCraftGameListener
import com.alnetor.ewaapp.games.wordcraftgame.domain.WordOnGridState
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.GridCell
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.InitGridData
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.OriginalAndTranslateWords

import java.util.Locale
import kotlin.math.abs

class GridWordCraft @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0) : GridView(context, attrs, defStyleAttrs) {
    private val cellColors = CellColors()

    /**
     * Adapter position of the last cell accepted into the drag path, or NOT_VALID_CELL when no
     * path is anchored yet.
     */
    private var lastPosition = NOT_VALID_CELL

    /**
     * Buttons painted during the current drag, in the order they were entered; the contains check
     * keeps each one only once.
     */
    private val selectedButtons = mutableListOf<Button>()

    /**
     * Per word, a list of maze values whose first and last elements bound that word's range, as
     * used by fillShadowGrid.
     */
    private val words = mutableListOf<List<Int>>()

    private val originalWords = mutableListOf<OriginalAndTranslateWords>()

    private val letters = mutableListOf<String>()

    /**
     * One GridCell per grid position, indexed like the adapter, holding the word id, letter,
     * column x, row y and the isActive path flag.
     */
    private val shadowGrid = mutableListOf<GridCell>()

    private val selectedWord = StringBuilder()

    private val selectedCells: MutableList<GridCell> = mutableListOf()

    /**
     * Buttons of correctly found words, kept so clearView can return them to the inactive look.
     */
    private val guessedWords = mutableListOf<Button>()

    var gameListener: WordCraftGameListener? = null

    /**
     * Language tag used to build the Locale for the case-insensitive comparison in isGuessedWord.
     */
    private var languageToLearn = "en"

    private var gridColumns = 0

    /**
     * Must be set before the first correct word is released, because ACTION_UP calls it without a
     * check.
     */
    lateinit var cellsStateListener: CellStateListener

    /**
     * Width is set to exactly fit the columns plus spacing and right padding, and the height comes
     * from super; 5 columns of 100 px with 8 px spacing and 10 px padding give 550 px.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(numColumns * columnWidth + numColumns * horizontalSpacing + paddingRight,
            measuredHeight)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val position = pointToPosition(event.x.toInt(),
            event.y.toInt())
        // The colour fetched for this event is both painted on moved-over cells and saved with a
        // correct word.
        val randomColor = cellColors.getRandomColor()
        if (event.action == MotionEvent.ACTION_MOVE) {
            validatePosition(position).let {
                val cell = getChildAt(it)
                if (cell is AppCompatButton) {
                    // Dragging onto a cell of an already found word abandons the whole current
                    // selection.
                    if (cell.isActivated) {
                        disableButtons()
                        selectedCells.clear()
                        selectedWord.clear()
                    } else {
                        cell.setBackgroundResource(randomColor.backgroundId)
                        cell.elevation = 40f
                        if (!selectedButtons.contains(cell)) {
                            selectedButtons.add(cell)
                            selectedCells.add(shadowGrid[position])
                            selectedWord.append(cell.text.toString())
                        }
                    }
                }
            }
        }
        // A tap without movement leaves the selection empty, so the built string is "", the
        // original is null, and the result is UNSUITED_WORD.
        if (event.action == MotionEvent.ACTION_UP) {
            when (isGuessedWord(selectedCells)) {
                WordOnGridState.APPROPRIATE_WORD -> {
                    val cellStates: MutableList<Int> =
                        mutableListOf()
                    selectedButtons.forEach { btn ->
                        btn.isActivated = true
                        btn.elevation = 0f
                        cellStates.add(this@GridWordCraft.getPositionForView(btn))
                    }
                    // Adapter positions are saved together with the colour so that
                    // updateWordsOnGrid can restore this word later.
                    cellsStateListener.saveCellState(CellStateModel(cellStates, randomColor, true))
                    gameListener?.checkWord(
                        selectedWord.toString(),
                        WordOnGridState.APPROPRIATE_WORD
                    )
                    cellColors.doNotRepeatColor()
                    cellColors.prepareNewColor()
                    // Found buttons move to guessedWords before the selection lists are emptied
                    // for the next drag.
                    guessedWords.addAll(selectedButtons)
                    selectedButtons.clear()
                    selectedWord.clear()
                    selectedCells.clear()
                }
                WordOnGridState.WRONG_WORD -> {
                    disableButtons()
                    gameListener?.checkWord(
                        selectedWord.toString(),
                        WordOnGridState.WRONG_WORD
                    )
                    selectedWord.clear()
                    selectedCells.clear()
                }
                WordOnGridState.UNSUITED_WORD -> {
                    disableButtons()
                    gameListener?.checkWord(
                        selectedWord.toString(),
                        WordOnGridState.UNSUITED_WORD
                    )
                    selectedWord.clear()
                    selectedCells.clear()
                }

            }
            // Every release ends the path, so the next drag anchors afresh on its first valid
            // cell.
            removeLastSelectedPosition()
        }
        return super.onTouchEvent(event)
    }

    /**
     * Appends to the lists rather than replacing them. gridColumns is set before fillShadowGrid
     * because rows wrap on it there, and a dimension of 0 would throw.
     */
    fun fillGrid(gridData: InitGridData, languageToLearn: String) {
        letters.addAll(gridData.letters)
        words.addAll(gridData.words)
        originalWords.addAll(gridData.originalWords)
        numColumns = gridData.dimension
        gridColumns = gridData.dimension
        this.languageToLearn = languageToLearn
        fillShadowGrid(gridData.maze, gridData.words, gridData.originalWords.map { it.id })
    }

    /**
     * Returns the selection and every found word to the inactive background, resets the colours
     * and empties the word data.
     */
    fun clearView() {
        cellColors.clear()
        disableButtons()
        guessedWords.forEach {
            it.isActivated = false
            it.elevation = 0f
            it.setBackgroundResource(R.drawable.word_craft_button_disactivated)
        }
        guessedWords.clear()
        words.clear()
        originalWords.clear()
        letters.clear()
        selectedWord.clear()
        selectedCells.clear()
    }

    /**
     * Returns the position to treat as touched. A negative position (outside any cell) or a cell
     * already in the path repeats lastPosition, and the first valid cell anchors the path. After
     * that only an orthogonal neighbour is accepted and marked active; anything else gives -1,
     * where getChildAt finds no button. With the last cell at x=2, y=1, (3,1) is accepted while
     * (4,1) and (3,2) give -1.
     */
    private fun validatePosition(position: Int): Int {
        if (position < 0) return lastPosition

        if (lastPosition == NOT_VALID_CELL) {
            lastPosition = position
            return position
        }

        val lastSelectedCell = shadowGrid[lastPosition]
        val currentCell = shadowGrid[position]
        if (currentCell.isActive) return lastPosition

        // Only cells in the same row or column, directly next to the last one, can be selected
        return if ((currentCell.x == lastSelectedCell.x) or (currentCell.y == lastSelectedCell.y)) {
            if (!(abs(currentCell.x - lastSelectedCell.x) <= 1 && abs(currentCell.y - lastSelectedCell.y) <= 1)) return -1
            lastPosition = position
            currentCell.isActive = true
            position
        } else {
            -1
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        shadowGrid.clear()
    }

    /**
     * Posted so it runs after the pending layout, when the child buttons exist; positions with no
     * child are skipped by the null-safe calls.
     */
    fun updateWordsOnGrid(cellsState: List<CellStateModel>) {
        post {
            cellsState.forEach {
                it.buttonPositions.forEach { pos ->
                    val cell = getChildAt(pos)
                    cell?.setBackgroundResource(it.color.backgroundId)
                    cell?.isActivated = it.isActive
                }
            }
        }
    }

    /**
     * Clears the isActive flag on every cell and the anchor, so validatePosition starts a new
     * path.
     */
    private fun removeLastSelectedPosition() {
        shadowGrid.forEach {
            it.isActive = false
        }
        lastPosition = NOT_VALID_CELL
    }

    /**
     * Repaints the current selection as inactive and readies a fresh colour; selectedWord and
     * selectedCells are left for the caller to clear.
     */
    private fun disableButtons() {
        selectedButtons.forEach {
            it.setBackgroundResource(R.drawable.word_craft_button_disactivated)
            it.elevation = 0f
        }
        selectedButtons.clear()
        cellColors.prepareNewColor()
    }

    /**
     * Returns WRONG_WORD when the cells belong to more than one word. Otherwise the letters, in
     * selection order, are compared with that word's original, so dragging "cat" from its last
     * letter builds "tac" and gives UNSUITED_WORD.
     */
    private fun isGuessedWord(cells: List<GridCell>): WordOnGridState {
        val sb = StringBuilder()
        val ids = mutableSetOf<String>()
        cells.forEach {
            sb.append(it.letter)
            ids.add(it.wordId)
        }
        if (ids.size > 1) return WordOnGridState.WRONG_WORD
        val id = ids.firstOrNull()
        // The original and the selection are both lowercased with the learned language's locale.
        val originalWord = originalWords.firstOrNull { it.id == id }?.original?.lowercase(Locale(languageToLearn))
        val selectedWord = sb.toString().lowercase(Locale(languageToLearn))
        return if (originalWord == selectedWord) {
            WordOnGridState.APPROPRIATE_WORD
        } else {
            WordOnGridState.UNSUITED_WORD
        }
    }

    /**
     * For each letter, maze gives its value, and the first word whose range contains it supplies
     * the id from wordsIds at the same index (the range's ends are swapped if descending). For
     * this, words and wordsIds must align, and first throws if no range matches.
     */
    private fun fillShadowGrid(
        maze: List<Int>, words: List<List<Int>>,
        wordsIds: List<String>,
    ) {
        var x = 0
        var y = 0
        var counter = 0
        for (l in letters) {
            val internalIndex = counter++
            val index = maze[internalIndex]
            val mutIndex = words.withIndex().first { (_, mutableList) ->
                var start = mutableList.first()
                var end = mutableList.last()
                if (start > end) {
                    val tmp = start
                    start = end
                    end = tmp
                }
                index in start..end
            }.index
            shadowGrid.add(internalIndex,
                GridCell(wordsIds[mutIndex], l, x, y, index, internalIndex))
            // coordinates wrap to a new row every gridColumns cells
            x = if (counter % gridColumns == 0) 0 else x + 1
            // With 3 columns the cells get (0,0), (1,0) and (2,0); then counter reaches 3, x
            // resets, and the fourth cell is (0,1).
            if (x == 0) y++
        }
    }

    companion object {
        /**
         * Sentinel kept apart from -1, which validatePosition returns for rejected cells.
         */
        private const val NOT_VALID_CELL = -10
    }
}
