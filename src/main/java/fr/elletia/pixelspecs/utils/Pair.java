/*
 * Holds two values, set once through of(), the only way to build one, and read back unchanged by
 * getX and getY.
 */
package fr.elletia.pixelspecs.utils;

public class Pair<X, Y> {

    private final X x;
    private final Y y;

    private Pair(X x, Y y) {
        this.x = x;
        this.y = y;
    }

    public static <X, Y> Pair<X, Y> of(X x, Y y) {
        return new Pair<>(x, y);
    }

    public X getX() {
        return x;
    }

    public Y getY() {
        return y;
    }

}
