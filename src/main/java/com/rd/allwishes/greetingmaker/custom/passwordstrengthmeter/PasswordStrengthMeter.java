package com.rd.allwishes.greetingmaker.custom.passwordstrengthmeter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.rd.allwishes.greetingmaker.R;

import strengthmeter.StrengthLevel;
import strengthmeter.StrengthMeter;

/**
 * The register form's password strength bar. It follows the EditText given to setEditText and
 * shows PasswordStrengthChecker's score (0 to 5) on a StrengthMeter, from an empty grey track to a
 * full green bar.
 */
public final class PasswordStrengthMeter extends FrameLayout {
    private final PasswordStrengthChecker algorithm = new PasswordStrengthChecker();
    private final StrengthMeter meter;

    public PasswordStrengthMeter(Context context, AttributeSet attrs) {
        super(context, attrs);
        meter = new StrengthMeter(context);
        meter.setHeight((int) (6 * getResources().getDisplayMetrics().density));
        meter.setAnimate(true);
        meter.setAnimDuration(300);
        // One level per score: level 0 is the track, level 5 fills the bar.
        meter.setPasswordStrengthLevels(new StrengthLevel[]{new StrengthLevel(R.color.strength_none),
                new StrengthLevel(R.color.strength_weak), new StrengthLevel(R.color.strength_fair),
                new StrengthLevel(R.color.strength_medium), new StrengthLevel(R.color.strength_good),
                new StrengthLevel(R.color.strength_strong)});
        addView(meter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setEditText(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                algorithm.onPasswordChanged(s.toString());
                meter.setLevel(algorithm.getStrength(s.toString()), false);
            }
        });
    }
}
