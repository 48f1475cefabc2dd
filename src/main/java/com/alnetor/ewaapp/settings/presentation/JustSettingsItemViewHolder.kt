/*
 * Binds one settings row in a RecyclerView from a JustSettingsItemData, setting its icons, title
 * colour and text, an optional value field, an optional switch and a tap area. User edits, switch
 * taps and row clicks go out through actionCallback as MainSettingAction values that carry the row
 * id. Edits and switch taps also carry a MainSettingActionJustData. Each branch in bind sets the
 * visibility of the views it handles both ways, so a recycled row does not keep the previous
 * item's layout. getValue formats the text shown in the value field.
 */
package com.alnetor.ewaapp.settings.presentation

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.utils.extensions.setVisible
import java.lang.ref.WeakReference

class JustSettingsItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Tap handlers read the row through this reference rather than through the captured itemView.
     */
    private val weakItemView = WeakReference(itemView)

    /**
     * Holds the watcher added by the last bind so the next bind can detach it before replacing the
     * text; otherwise setText on a recycled row would report the new text as an edit under the old
     * id.
     */
    private var valueWatcher: TextWatcher? = null

    fun bind(
            id: MainSettingsItemId,
            data: JustSettingsItemData,
            actionCallback: (MainSettingAction) -> Unit
    ) {
        // A null icon resource falls back to 0, which clears the image, and the icon view is then
        // hidden.
        itemView.findViewById<ImageView>(R.id.icon_start).setImageResource(data.leftIconRes ?: 0)
        itemView.findViewById<ImageView>(R.id.icon_start).setVisible(data.leftIconRes != null)
        itemView.findViewById<ImageView>(R.id.icon_end).setImageResource(data.rightIconRes ?: 0)
        itemView.findViewById<ImageView>(R.id.icon_end).setVisible(data.rightIconRes != null)
        // Danger rows draw the title in red, and other rows reset it to the primary text colour,
        // so a recycled row does not stay red.
        if (data.danger) {
            itemView.findViewById<TextView>(R.id.title).setTextColor(Color.RED)
        } else {
            itemView.findViewById<TextView>(R.id.title).setTextColor(ContextCompat.getColor(itemView.context, R.color.text_color_primary))
        }
        // A literal title wins over titleRes; with neither, the title is empty.
        itemView.findViewById<TextView>(R.id.title).text = data.title ?: (data.titleRes?.let { itemView.resources.getString(it) } ?: "")
        // The field shows when any value or hint source is set or when editing is allowed, but it
        // is enabled only for valueEdit, so read-only values appear as disabled text.
        if (data.value != null || data.valueRes != null || data.hintValue != null || data.hintValueRes != null || data.valueEdit) {
            itemView.findViewById<EditText>(R.id.value_edit).visibility = VISIBLE
            itemView.findViewById<EditText>(R.id.value_edit).hint = data.hintValue ?: (data.hintValueRes?.let { itemView.resources.getString(it) } ?: "")
            valueWatcher?.let { itemView.findViewById<EditText>(R.id.value_edit).removeTextChangedListener(it) }
            valueWatcher = null
            itemView.findViewById<EditText>(R.id.value_edit).setText(getValue(id, data))
            itemView.findViewById<EditText>(R.id.value_edit).isEnabled = data.valueEdit

            if (data.valueEdit) {
                itemView.findViewById<EditText>(R.id.value_edit).addTextChangedListener(
                        object : TextWatcher {
                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                            // Each keystroke sends the whole current text as editedValue, not just
                            // the changed part.
                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                                actionCallback(MainSettingAction(id, data = MainSettingActionJustData(editedValue = s.toString())))
                            }

                            override fun afterTextChanged(s: Editable?) {}
                        }.also { valueWatcher = it }
                )
                itemView.findViewById<EditText>(R.id.value_edit).setOnEditorActionListener(
                        object : TextView.OnEditorActionListener {
                            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                                var handled = false
                                // Only Done is consumed: it drops focus and hides the keyboard,
                                // while other actions return false and keep their default
                                // handling.
                                if (actionId == EditorInfo.IME_ACTION_DONE) {
                                    v.clearFocus()
                                    (v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(v.windowToken, 0)
                                    handled = true
                                }
                                return handled
                            }

                        }
                )
            }
        } else {
            // A row with no value hides and disables the field and drops its editor listener.
            itemView.findViewById<EditText>(R.id.value_edit).visibility = GONE
            itemView.findViewById<EditText>(R.id.value_edit).isEnabled = false
            itemView.findViewById<EditText>(R.id.value_edit).setOnEditorActionListener(null)
        }
        if (data.switchable != null) {
            itemView.findViewById<SwitchCompat>(R.id.switcher).visibility = VISIBLE
            itemView.findViewById<SwitchCompat>(R.id.switcher).isEnabled = true
            itemView.findViewById<SwitchCompat>(R.id.switcher)
                    .setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                            // isPressed tells a user tap apart from setting isChecked in code;
                            // because the listener is attached before isChecked is assigned below,
                            // this guard keeps that assignment from sending an action.
                            if (buttonView.isPressed) {
                                actionCallback(MainSettingAction(id, data = MainSettingActionJustData(switched = isChecked)))
                            }
                        }
                    })
            itemView.findViewById<SwitchCompat>(R.id.switcher).isChecked = data.switchable!!
        } else {
            itemView.findViewById<SwitchCompat>(R.id.switcher).visibility = GONE
            itemView.findViewById<SwitchCompat>(R.id.switcher).isEnabled = false
            itemView.findViewById<SwitchCompat>(R.id.switcher).isChecked = false
        }
        // Editing takes priority over clicable, so an editable row never sends a click action and
        // its taps only focus the field.
        if (data.valueEdit) {
            // A tap anywhere on the row focuses the value field and opens the keyboard
            itemView.findViewById<LinearLayout>(R.id.data_container).bringToFront()
            itemView.findViewById<View>(R.id.click_space).visibility = VISIBLE
            itemView.findViewById<View>(R.id.click_space).setOnClickListener {
                weakItemView.get()?.let { itemView ->
                    itemView.findViewById<EditText>(R.id.value_edit).requestFocus()
                    (itemView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(itemView.findViewById<EditText>(R.id.value_edit), SHOW_IMPLICIT)
                }
            }
        } else if (data.clicable) {
            // On a clickable row, a tap on click_space sends an action with click set and no data.
            itemView.bringToFront()
            itemView.findViewById<View>(R.id.click_space).visibility = VISIBLE
            itemView.findViewById<View>(R.id.click_space).setOnClickListener {
                weakItemView.get()?.let { _ ->
                    actionCallback(MainSettingAction(id, click = true))
                }
            }
        } else {
            // A row that is neither editable nor clickable gets no tap area and no click listener.
            itemView.findViewById<View>(R.id.click_space).setOnClickListener(null)
            itemView.findViewById<View>(R.id.click_space).visibility = GONE
        }
    }

    /**
     * Builds the value text: value takes priority over valueRes, and with neither the result is
     * empty.
     */
    private fun getValue(
            id: MainSettingsItemId,
            data: JustSettingsItemData
    ): String {
        return when (id) {
            // A numeric word-set value is shown as a pluralized word count
            MainSettingsItemId.WORD_SET -> {
                // Example: value "12" gives the plural string chosen for 12, formatted with 12;
                // "basic" is not a number and is shown unchanged; a null value falls back to
                // valueRes.
                val wordCount = data.value?.toIntOrNull()
                val value = if (wordCount != null) itemView.resources.getQuantityString(R.plurals.dashboard_words_plural, wordCount, wordCount) else data.value
                value ?: data.valueRes?.let {
                    itemView.resources.getString(it)
                } ?: ""
            }
            else -> {
                data.value ?: data.valueRes?.let { itemView.resources.getString(it) } ?: ""
            }
        }
    }

}
