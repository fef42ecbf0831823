/*
 * Attaching it makes a view clickable while its clicks do nothing; the stateless INSTANCE can be
 * shared.
 */
package app.ui.handlers;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Clicks are ignored.
    }
}
