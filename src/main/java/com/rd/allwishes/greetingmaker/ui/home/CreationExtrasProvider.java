/*
 * Supplies the creation extras for lazy ViewModel creation. An optional producer is tried first,
 * and the activity's default extras are used if the producer is null or returns null.
 */
package com.rd.allwishes.greetingmaker.ui.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
  final Function0 extrasProducer;
  final Fragment fragment;

  public CreationExtrasProvider(Function0 extrasProducer, Fragment fragment) {
    super(0);
    this.extrasProducer = extrasProducer;
    this.fragment = fragment;
  }

  @Override
  public CreationExtras invoke() {
    CreationExtras extras;
    // With the null producer that HomeFragment passes, this always falls through to the activity's
    // default extras.
    if (extrasProducer != null) {
      extras = (CreationExtras) extrasProducer.invoke();
      if (extras != null) {
        return extras;
      }
    }

    extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
    return extras;
  }
}
