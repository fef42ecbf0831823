package util;

public final class Texts {

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }
}
