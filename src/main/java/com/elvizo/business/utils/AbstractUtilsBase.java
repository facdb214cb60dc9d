/*
 * Declares an empty abstract base class with no fields or methods.
 */
package com.elvizo.business.utils;

public abstract class AbstractUtilsBase {
}
