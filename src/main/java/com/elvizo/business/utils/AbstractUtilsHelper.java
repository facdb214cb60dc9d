package com.elvizo.business.utils;

/**
 * Empty abstract class; subclasses inherit nothing from it beyond Object.
 */
public abstract class AbstractUtilsHelper {
}
