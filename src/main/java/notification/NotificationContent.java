/*
 * Holds the text, tap intent and extras of one notification entry; each is created ongoing and
 * visible, with no icon.
 */
package notification;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

public final class NotificationContent {
    public final Bundle extras;
    public final boolean ongoing;
    public IconCompat icon;
    public final PendingIntent contentIntent;
    public final CharSequence text;
    public boolean visible;

    public NotificationContent(String str, PendingIntent pendingIntent) {
        this.visible = true;
        this.icon = null;
        // Text is capped at 5120 characters
        this.text = str.length() > 5120 ? str.subSequence(0, 5120) : str;
        this.contentIntent = pendingIntent;
        this.extras = new Bundle();
        this.ongoing = true;
        this.visible = true;
    }
}
