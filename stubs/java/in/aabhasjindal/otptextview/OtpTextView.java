/*
 * A single EditText holding the whole code, with no listener.
 */
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Stand-in for the OTP input view of the in.aabhasjindal.otptextview library, which no registry
 * serves: one plain field for the code (its length and input type come from the layout), with
 * only the members the app calls.
 */
public class OtpTextView extends EditText {

    public OtpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The code as entered so far. */
    public String getOtp() {
        return getText().toString();
    }

    /** Empties the field for a new try. */
    public void clear() {
        setText("");
    }
}
