package com.rd.allwishes.greetingmaker.custom;

import y1.a_2;

/**
 * Declares no members; all behaviour comes from the a_2 base class.
 */
public final class MyAppGlideModule extends a_2 {
}
