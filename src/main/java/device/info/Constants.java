package device.info;

public final class Constants {
    public static String VALUE;
}
