/*
 * Adapts a Kotlin one-argument function into a LiveData Observer, passing each changed value to it
 * and dropping the function's result. Equality and hashing follow the wrapped function, so two
 * adapters around one function count as the same observer.
 */
package com.rd.allwishes.greetingmaker;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver implements Observer, FunctionAdapter {
   private final Function1 function;

   FunctionObserver(Function1 function) {
      Intrinsics.checkNotNullParameter(function, "function");
      this.function = function;
   }

   public final Function getFunctionDelegate() {
      return this.function;
   }

   public final void onChanged(Object value) {
      this.function.invoke(value);
   }

   /**
    * Null, or an Observer that is not a FunctionAdapter, is never equal; otherwise only the two
    * delegates are compared.
    */
   public final boolean equals(Object other) {
      boolean result;
      if (other instanceof Observer && other instanceof FunctionAdapter) {
         result = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
      } else {
         result = false;
      }

      return result;
   }

   public final int hashCode() {
      return this.getFunctionDelegate().hashCode();
   }
}
