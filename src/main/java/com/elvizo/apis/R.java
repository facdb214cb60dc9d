package com.elvizo.apis;

public final class R {
    private R() {
    }
}
