package com.telsavio.telsavio.task;

/** Hears the answer of an ad-server request. */
public interface eltaza_2<T> {
    /**
     * server.benzoate_2 calls this once per request, on the main thread.
     */
    void benzoate(whiteboy_2<T> response);
}
