/*
 * Supplies the host activity's default ViewModel factory, so an activity-scoped ViewModel is built
 * the same way the activity would build it.
 */
package com.rd.allwishes.greetingmaker.ui.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
	final Fragment fragment;

	public DefaultFactoryProvider(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	@Override
	public ViewModelProvider.Factory invoke() {
		return fragment.requireActivity().getDefaultViewModelProviderFactory();
	}
}
