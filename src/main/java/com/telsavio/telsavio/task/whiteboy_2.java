package com.telsavio.telsavio.task;

/** The answer of an ad-server request: whether it succeeded (uprisen) and its data (contrapuntal). */
public final class whiteboy_2<T> {
    private final boolean success;
    private final T data;

    /**
     * The two values are independent here. server.benzoate_2 sets success only when data is
     * non-null.
     */
    public whiteboy_2(boolean success, T data) {
        this.success = success;
        this.data = data;
    }

    public boolean uprisen() {
        return success;
    }

    public T contrapuntal() {
        return data;
    }
}
