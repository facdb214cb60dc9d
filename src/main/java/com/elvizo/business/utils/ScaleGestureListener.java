package com.elvizo.business.utils;

/**
 * Declares an empty interface, so implementing it requires no methods.
 */
public interface ScaleGestureListener {
}
