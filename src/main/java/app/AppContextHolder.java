/*
 * Plain static fields; both are null until assigned.
 */
package app;

import android.app.Application;
import android.content.Context;

/**
 * The application and its context, set by ClearApplication before anything else runs.
 */
public final class AppContextHolder {
    public static Application application;
    public static Context context;
}
