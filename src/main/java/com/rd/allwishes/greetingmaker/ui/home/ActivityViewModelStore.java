/*
 * Hands a fragment's host activity ViewModelStore to lazy ViewModel creation, so the ViewModel is
 * shared by the activity and its fragments.
 */
package com.rd.allwishes.greetingmaker.ui.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStore extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
	final Fragment fragment;

	public ActivityViewModelStore(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	@Override
	public ViewModelStore invoke() {
		return fragment.requireActivity().getViewModelStore();
	}
}
