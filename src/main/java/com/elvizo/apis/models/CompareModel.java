/*
 * Empty marker interface with no members; implementing it adds no behaviour.
 */
package com.elvizo.apis.models;

public interface CompareModel {
}
