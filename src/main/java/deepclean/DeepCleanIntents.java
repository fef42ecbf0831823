/*
 * Builds the intent from the application context in AppContextHolder with no extras or flags, so
 * callers add what they need.
 */
package deepclean;

import android.content.Intent;

import com.galneto.cleaner.business.clean.DeepClearActivity;

import app.AppContextHolder;

/** Opens the deep clean page. */
public final class DeepCleanIntents {
    public static Intent createIntent() {
        return new Intent(AppContextHolder.context, DeepClearActivity.class);
    }
}
