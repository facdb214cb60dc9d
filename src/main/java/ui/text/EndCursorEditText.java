/*
 * Numeric edit field with a hidden cursor, no background and its text color taken from
 * ColorRes.colorText, which keeps its selection pinned to the end of the text.
 */
package ui.text;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;

import androidx.appcompat.widget.AppCompatEditText;

public final class EndCursorEditText extends AppCompatEditText {

    public EndCursorEditText(Context context) {
        super(context);
        configure(context);
    }

    private void configure(Context context) {
        setCursorVisible(false);
        setTextColor(context.getResources().getColor(ColorRes.colorText));
        setBackgroundDrawable(null);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setSelectAllOnFocus(false);
        setTextIsSelectable(false);
    }

    // Keeps the cursor at the end of the text
    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        Editable text = getText();
        // A selection anywhere else is replaced by one at the end. That setSelection calls back
        // here with both ends at the text length, so the second call goes to super and the loop
        // ends.
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            setSelection(text.length(), text.length());
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }
}
