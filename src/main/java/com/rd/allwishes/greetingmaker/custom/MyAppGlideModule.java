package com.rd.allwishes.greetingmaker.custom;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Declares no members; all behaviour comes from the AppGlideModule base class.
 */
public final class MyAppGlideModule extends AppGlideModule {
}
