package fr.elletia.pixelspecs.utils;

import java.util.Optional;

public class ParseUtils {
    // Empty when the text is not a whole number
    public static Optional<Integer> parseInt(String text) {
        try {
            return Optional.of(Integer.parseInt(text));
        } catch (NumberFormatException e) {
            return Optional.empty();
        }
    }
}
