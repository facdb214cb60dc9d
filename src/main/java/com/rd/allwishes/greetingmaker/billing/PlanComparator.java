/*
 * Orders PlanItem objects from lowest to highest getPriceValue() using Kotlin's compareValues;
 * both arguments must be PlanItem, or the casts throw.
 */
package com.rd.allwishes.greetingmaker.billing;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import plan.PlanItem;

public final class PlanComparator implements Comparator {
    @Override
    public int compare(Object first, Object second) {
        PlanItem a = (PlanItem)first;
        PlanItem b = (PlanItem)second;
        return ComparisonsKt.compareValues(a.getPriceValue(), b.getPriceValue());
    }
}
