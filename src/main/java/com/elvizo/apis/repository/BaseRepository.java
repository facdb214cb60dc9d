/*
 * Abstract base with no state, holding nothing beyond an empty public constructor.
 */
package com.elvizo.apis.repository;

public abstract class BaseRepository {
    public BaseRepository() {
    }
}
