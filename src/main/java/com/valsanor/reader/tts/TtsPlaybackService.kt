/*
 * Keeps text-to-speech playback running as a started foreground service whose notification mirrors
 * the controller's state. onCreate creates the notification channel and an active media session,
 * then collects the controller's state flow on the main thread and re-posts the notification
 * whenever the state changes. onStartCommand sends media-button intents to the session and the
 * custom actions to the controller, and the START action promotes the service to the foreground.
 * Each notification button is a PendingIntent that starts this service again with its own action,
 * so both the buttons and the controller meet in onStartCommand.
 */
package com.valsanor.reader.tts

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.support.v4.media.session.MediaSessionCompat
import android.view.KeyEvent
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle
import com.valsanor.reader.MainActivity
import com.valsanor.reader.ReaderApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import tts.MediaSessionCallback
import tts.TtsController
import tts.TtsState

/**
 * 听书前台服务：切后台 / 锁屏后维持播放，并在通知栏提供播放控制。
 */
class TtsPlaybackService : Service() {

    /**
     * Created in onCreate, then released and nulled in onDestroy; buildNotification adds the media
     * style only while it is non-null.
     */
    var mediaSession: MediaSessionCompat? = null
    /**
     * The SupervisorJob keeps one failed child from cancelling the scope; the whole scope is
     * cancelled in onDestroy.
     */
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Looked up from the application on every access rather than stored in a field.
     */
    val controller: TtsController
        get() = (application as ReaderApplication).dependencies.value.tts

    /**
     * Returning null makes the service start-only, so clients cannot bind to it.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        createNotificationChannel()

        mediaSession = MediaSessionCompat(this, "reader-tts").apply {
            setCallback(MediaSessionCallback(this@TtsPlaybackService))
            // Marking the session active lets it receive media button events.
            isActive = true
        }

        // 播放状态变化时刷新通知。
        var lastState: TtsState? = null
        // lastState lives only in this collector's closure; it starts as null, so the first
        // emission always posts, and later states equal to the previous one are skipped.
        scope.launch {
            controller.stateFlow.collect { state ->
                if (state == lastState) return@collect
                lastState = state
                // Reusing the foreground id replaces the existing notification instead of adding a
                // second one.
                getSystemService(NotificationManager::class.java)
                    ?.notify(NOTIF_ID_FOREGROUND, buildNotification(state))
            }
        }
    }

    override fun onDestroy() {
        mediaSession?.let { session ->
            session.release()
        }
        mediaSession = null
        // Cancelling ends the state collection, so no notification is posted after destruction.
        scope.cancel()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Media button intents are handed to the session controller, which routes them to
        // MediaSessionCallback.
        if (intent?.action == Intent.ACTION_MEDIA_BUTTON) {
            (mediaSession)?.also { session ->
                intent?.also {
                    if (Intent.ACTION_MEDIA_BUTTON == it.action && it.hasExtra(Intent.EXTRA_KEY_EVENT)) {
                        val keyEvent = it.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)
                        session.controller.dispatchMediaButtonEvent(keyEvent)
                    }
                }
            }
        } else {
            when (intent?.action) {
                ACTION_PREV -> { controller.prevChapter() }
                ACTION_NEXT -> { controller.nextChapter() }
                // stopSelf without a startId ends the service no matter how many start requests
                // are pending.
                ACTION_STOP -> { controller.stop(); stopSelf() }
                ACTION_PAUSE -> { controller.pause() }
                ACTION_RESUME -> { controller.resume() }
                ACTION_START -> {
                    val st = controller.stateFlow.value
                    // Only this action calls startForeground; it uses the state value at that
                    // moment, and the collector keeps the notification current afterwards.
                    startForeground(NOTIF_ID_FOREGROUND, buildNotification(st))
                }
            }
        }
        // With START_NOT_STICKY the system does not recreate the service after its process is
        // killed until a new start request arrives.
        return START_NOT_STICKY
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel() {
        // Low importance means the channel's notifications make no sound.
        val channel = NotificationChannel(
            CHANNEL_ID,
            "听书播放",
            NotificationManager.IMPORTANCE_LOW
        )
        val mgr = getSystemService(NotificationManager::class.java)
        mgr?.createNotificationChannel(channel)
    }

    /**
     * 通知栏按钮：点击后以对应 action 启动本服务。
     */
    fun createAction(service: TtsPlaybackService, title: String, action: String) =
        NotificationCompat.Action(0, title, PendingIntent.getForegroundService(
            service, action.hashCode(), Intent(service, TtsPlaybackService::class.java).setAction(action),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        ))

    fun buildNotification(state: TtsState): Notification {
        val session = mediaSession
        val contentIntent = PendingIntent.getActivity(
            this, 0, Intent(this, MainActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val isPlaying = state.playing
        val toggleTitle = if (isPlaying) "暂停" else "继续"
        // The middle button flips between pause and resume according to the playing flag.
        val toggleAction = if (isPlaying) ACTION_PAUSE else ACTION_RESUME

        val text = StringBuilder()
        if (state.loading) {
            text.append("正在加载…")
        } else {
            text.append(if (state.chapterTitle.isBlank()) "听书中" else state.chapterTitle)
        }
        if (state.chapterCount > 0) {
            // chapterIndex is zero-based, so index 2 of 10 chapters shows （3/10）; with a count of
            // 0 no position is appended.
            text.append("（${state.chapterIndex + 1}/${state.chapterCount}）")
        }

        val title = if (state.bookTitle.isBlank()) "云端书架 · 听书" else state.bookTitle

        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_btn_speak_now)
            .setContentTitle(title)
            .setContentText(text.toString())
            .setContentIntent(contentIntent)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .addAction(createAction(this, "上一章", ACTION_PREV))
            .addAction(createAction(this, toggleTitle, toggleAction))
            .addAction(createAction(this, "下一章", ACTION_NEXT))
            .addAction(createAction(this, "停止", ACTION_STOP))

        // 收起状态下显示前三个按钮：上一章 / 暂停或继续 / 下一章。
        if (session != null) {
            // The compact-view indices refer to the order of the addAction calls above, so
            // reordering the actions changes which buttons appear when the notification is
            // collapsed.
            builder.setStyle(
                MediaStyle()
                    .setMediaSession(session.sessionToken)
                    .setShowActionsInCompactView(0, 1, 2)
            )
        }
        return builder.build()
    }

    companion object {
        private const val CHANNEL_ID = "tts_playback"
        /**
         * Shared by startForeground and notify so that state updates replace the foreground
         * notification.
         */
        private const val NOTIF_ID_FOREGROUND = 1001

        private const val ACTION_NEXT = "com.valsanor.reader.tts.NEXT"
        private const val ACTION_PREV = "com.valsanor.reader.tts.PREV"
        private const val ACTION_STOP = "com.valsanor.reader.tts.STOP"
        private const val ACTION_PAUSE = "com.valsanor.reader.tts.PAUSE"
        private const val ACTION_RESUME = "com.valsanor.reader.tts.RESUME"
        /**
         * Public, unlike the other actions, so code outside this class can start the service with
         * it.
         */
        const val ACTION_START = "com.valsanor.reader.tts.START"
    }
}
