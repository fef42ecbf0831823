/*
 * A single static field, null until something sets it.
 */
package config;

/**
 * converterKey names the category-name converter; null keeps the names as the rules give them.
 */
public final class SdkConfig {
    public static String converterKey;
}
