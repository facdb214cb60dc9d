/*
 * Empty target type that RetrofitException converts HTTP error bodies into.
 */
package com.elvizo.apis.errors;

public final class ServerError {

}
