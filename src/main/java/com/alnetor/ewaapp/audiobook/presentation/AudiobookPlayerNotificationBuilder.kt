/*
 * Builds the media-style notification for the audiobook player service on a fixed channel, with
 * swipe-away and cancel both routed to the service's STOP action. The init block creates the
 * channel on Android O and later and sets defaults. Callers then chain setMediaSessionToken,
 * setAction and setBook before building. The compact view shows action index 0, and setAction
 * keeps exactly one action in that slot, so the two methods depend on each other.
 */
package com.alnetor.ewaapp.audiobook.presentation

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.support.v4.media.session.MediaSessionCompat

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.audiobook.presentation.AudiobookPlayerService.Action.STOP
import com.alnetor.ewaapp.books.books.data.frontmodel.BookModel
import com.alnetor.ewaapp.books.reader.presentation.BookReaderActivity
import com.alnetor.ewaapp.models.BookType

class AudiobookPlayerNotificationBuilder(context: Context) :
        NotificationCompat.Builder(context, CHANNEL_ID){

    /**
     * The superclass constructor already bound the builder to CHANNEL_ID, so on O and later the
     * channel must exist before the notification is posted, or it is not shown.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createAudiobookChannel(mContext)
        }

        setDeleteIntent(STOP.pending(mContext))

        setSmallIcon(R.drawable.ic_push_small)
        // Passing null goes through the override below, so the notification starts with the
        // bundled default artwork instead of no large icon.
        setLargeIcon(null)
        setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        setShowWhen(false)
        setWhen(0L)
        setPriority(NotificationCompat.PRIORITY_MAX)
    }

    /**
     * A null icon is swapped for the decoded audio_notify_large resource, so a book with no cover
     * still gets artwork.
     */
    override fun setLargeIcon(icon: Bitmap?): NotificationCompat.Builder {
        return if (icon == null){
            super.setLargeIcon(BitmapFactory.decodeResource(mContext.resources, R.drawable.audio_notify_large))
        }else{
            super.setLargeIcon(icon)
        }
    }

    fun setMediaSessionToken(token: MediaSessionCompat.Token): AudiobookPlayerNotificationBuilder{
        // The compact view shows action index 0, which is the single action that setAction stores.
        val style = androidx.media.app.NotificationCompat.MediaStyle()
                .setMediaSession(token)
                .setShowActionsInCompactView(0)
                .setCancelButtonIntent(STOP.pending(mContext))
                .setShowCancelButton(true)

        setStyle(style)

        return this
    }

    fun setAction(action: AudiobookPlayerService.Action): AudiobookPlayerNotificationBuilder{
        // Clearing first keeps exactly one action, so repeated calls replace the play/pause button
        // instead of appending to it.
        mActions.clear()
        mActions.add(action.forNotification(mContext))
        setDeleteIntent(STOP.pending(mContext))
        return this
    }

    fun setBook(book: BookModel?): AudiobookPlayerNotificationBuilder{
        // A null book gives an empty title and text, but any earlier content intent stays set.
        setContentTitle(book?.title ?: "")
        setContentText(book?.author ?: "")
        book?.let { setContentIntent(createContentIntent(book)) }

        return this
    }

    private fun createContentIntent(book: BookModel): PendingIntent {
        return PendingIntent.getActivity(
                mContext,
                System.currentTimeMillis().toInt(),
                BookReaderActivity.newIntent(mContext,
                        book.id,
                        BookType.valueOf(book.bookTypeName)
                ).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT),
                PendingIntent.FLAG_CANCEL_CURRENT
        )
    }

    companion object {

        private const val CHANNEL_ID = "ewa_audiobook_channel"

        @RequiresApi(Build.VERSION_CODES.O)
        private fun createAudiobookChannel(context: Context){
            // Low importance makes the channel silent, so playback controls do not ring or pop up
            // on each update.
            val channel = NotificationChannel(CHANNEL_ID, "Audiobook", NotificationManager.IMPORTANCE_LOW)
            channel.description = "Audiobook playback controls"
            channel.setShowBadge(false)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel)
        }
    }
}
