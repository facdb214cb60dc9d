/*
 * Implements TextWatcher with three callbacks that only check that their text argument is non-null
 * and do nothing else, so attaching it changes no text handling.
 */
package com.rd.allwishes.greetingmaker.ui.auth.ui.login;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyTextWatcher implements TextWatcher {
    EmptyTextWatcher() {
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Each callback throws on a null argument and has no other effect.
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }

    public void afterTextChanged(Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }
}
