// Stand-in for Pixelmon's ParseAttempt: a parsed value, or the error that refused it.
package com.pixelmonmod.api.parsing;

import java.util.function.Function;

public class ParseAttempt<T> {

    private final T value;
    private final String error;

    private ParseAttempt(T value, String error) {
        this.value = value;
        this.error = error;
    }

    public static <T> ParseAttempt<T> success(T value) {
        return new ParseAttempt<>(value, null);
    }

    public static <T> ParseAttempt<T> error(String message) {
        return new ParseAttempt<>(null, message);
    }

    public <R> ParseAttempt<R> map(Function<? super T, ? extends R> mapper) {
        return wasSuccess() ? success(mapper.apply(value)) : error(error);
    }

    public boolean wasSuccess() {
        return error == null;
    }

    public T get() {
        return value;
    }

    public String getError() {
        return error;
    }

}
