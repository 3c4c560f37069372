/*
 * Public fields hold notification builder data for a TtsPlaybackService. setStyle stores a
 * ChapterSlots style and points that style's first field back at this builder.
 */
package notification;

import app.db.dao.ChapterSlots;

import android.app.Notification;
import android.app.PendingIntent;
import android.os.Bundle;

import com.valsanor.reader.tts.TtsPlaybackService;

import java.util.ArrayList;

public final class NotificationBuilder {
    public TtsPlaybackService service;

    public ArrayList actions;
    public ArrayList wearActions;
    public String channelId;
    public CharSequence contentText;
    public PendingIntent contentIntentForBuilder;
    public ChapterSlots style;
    public CharSequence title;
    public ArrayList invisibleActions;
    public ArrayList people;
    public Bundle builderExtras;
    public boolean showWhen;
    public boolean groupSummary;
    public Notification notification;

    /**
     * The recursive call returns at once, because style already equals chapterSlots by then. A
     * first value that is set but is not a NotificationBuilder makes the cast throw
     * ClassCastException.
     */
    public final void setStyle(ChapterSlots chapterSlots) {
        if (style != chapterSlots) {
            style = chapterSlots;
            // Link the style back to this builder
            NotificationBuilder nb = (NotificationBuilder) chapterSlots.first;
            if (nb != this) {
                chapterSlots.first = this;
                setStyle(chapterSlots);
            }
        }
    }
}
