package com.rd.allwishes.greetingmaker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Fallback for navigate-up that never handles the event
public final class FalseSupplier extends Lambda implements Function0 {
   /**
    * Holds no state, so one shared instance serves every caller.
    */
   public static final FalseSupplier INSTANCE = new FalseSupplier();

   public FalseSupplier() {
      super(0);
   }

   /**
    * False makes navigateUp report the event as unhandled, so onSupportNavigateUp falls through to
    * the superclass.
    */
   public final Boolean invoke() {
      return false;
   }
}
