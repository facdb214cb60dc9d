/*
 * Implements the strength meter's algorithm. Passwords under the minimum length score 0, and all
 * others score from 1 to 5; isAcceptable passes any score above 0.
 */
package com.rd.allwishes.greetingmaker.custom.passwordstrengthmeter;

import java.util.Locale;

import strengthmeter.PasswordStrengthAlgorithm;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

/**
 * Scores a password by length, mixed case, digits and special characters.
 */
public final class PasswordStrengthChecker implements PasswordStrengthAlgorithm {

    PasswordStrengthChecker() {
    }

    public int getMinimumLength() {
        return 8;
    }

    @Override
    public int getStrength(String password) {
        Intrinsics.checkNotNullParameter(password, "password");

        int length = this.getMinimumLength();
        if (password.length() < length) {
            return 0;
        }

        var score = 1;
        // With the minimum of 8 this threshold is 12.0, so a 12-character password earns the
        // length bonus and an 11-character one does not.
        if (password.length() >= length * 1.5){
            score = 2;
        }
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        String converted = password.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(converted, "this as java.lang.String).toLowerCase(locale)");
        // Lowering changes the string only if it holds an upper-case letter, and raising it only
        // if it holds a lower-case one.
        boolean hasUpperCase = !Intrinsics.areEqual(password, converted);
        locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        converted = password.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(converted, "this as java.lang.String).toUpperCase(locale)");
        boolean hasLowerCase = !Intrinsics.areEqual(password, converted);
        score += hasLowerCase && hasUpperCase ? 1 : 0;
        score += (new Regex(".*\\d.*")).matches(password) ? 1 : 0;
        // Example: "Password1!xyz" has 13 characters and scores 2 + 1 + 1 + 1 = 5.
        return score + ((new Regex(".*[!@#€£©§|≈$%^&*].*")).matches(password) ? 1 : 0);
    }

    @Override
    public boolean isAcceptable(int strength) {
        return strength > 0;
    }

    @Override
    public void onPasswordChanged(String text) {

    }
}
