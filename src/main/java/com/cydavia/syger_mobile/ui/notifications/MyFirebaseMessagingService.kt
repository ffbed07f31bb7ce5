/*
 * Turns each incoming Firebase Cloud Messaging message into a high-priority system notification
 * that opens PermisoVisitasActivity. onMessageReceived ensures the channel exists, then fills a
 * MapNotification from either the data map or the notification payload. It wraps the visit id in a
 * TaskStackBuilder PendingIntent and passes that with a tint to getNotification, which builds on
 * the same channel id. The result is posted under a random id.
 */
package com.cydavia.syger_mobile.ui.notifications

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.ui.main.PermisoVisitasActivity
import com.cydavia.syger_mobile.util.VariablesGlobales
import java.security.SecureRandom
import timber.log.Timber

class MyFirebaseMessagingService : FirebaseMessagingService() {

    private var requestManager: RequestManager? = null

    /**
     * Only logs that a token arrived; the token string itself is neither logged nor passed
     * anywhere here.
     */
    override fun onNewToken(s: String) {
        super.onNewToken(s)
        Timber.d( "TOKEN - NEW_TOKEN" )
    }

    /**
     * Runs for every received message; the whole body sits in one try, so any failure, from
     * parsing to notify, is logged and no notification is shown.
     */
    @SuppressLint("BinaryOperationInTimber")
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        try {

            remoteMessage.toString()

            super.onMessageReceived(remoteMessage)
            // Called before building because on Android O and later a notification posted to a
            // channel id that was never created is not shown; re-creating an existing channel does
            // not reset the user's settings for it.
            createNotificationChannel()
            requestManager = Glide.with(this)

            // Yields 0 to 59999 and serves as both the PendingIntent request code and the
            // notification id, so two messages that draw the same number replace each other's
            // notification and intent extras.
            val notificationId = SecureRandom().nextInt(60000)
            val colorTint = primaryIconTint

            // Starts with every field set to the same placeholder; fields the chosen branch below
            // never assigns keep it.
            val mapNotification = MapNotification(
                "",
                "",
                "",
                "",
                "",
                "",
                "")

            // Global flag set to the string "false" on each message, before the payload is read.
            VariablesGlobales.visto = "false"
            // A data-only message has no notification payload, so its values come from the data
            // map; otherwise title, body, image and tag come from the notification and only the
            // visit id from data.
            if (remoteMessage.notification == null) {
                Timber.d("Data Field with information:")
                // Each entry is matched against the seven known keys; matching is case-sensitive,
                // so "clickAction", like any other unknown key, is ignored.
                for (entry in remoteMessage.data.entries) {
                    when (entry.key) {
                        "title" -> mapNotification.titleNot = entry.value
                    }
                    when (entry.key) {
                        "body" -> mapNotification.bodyNot = entry.value
                    }
                    when (entry.key) {
                        "imageUrl" -> mapNotification.imageUrlNot = entry.value
                    }
                    when (entry.key) {
                        "tag" -> mapNotification.tagNot = entry.value
                    }
                    when (entry.key) {
                        "clickaction" -> mapNotification.clickActionNot = entry.value
                    }

                    when (entry.key) {
                        "icon" -> mapNotification.iconNot = entry.value
                    }
                    when (entry.key) {
                        "idVisita" -> mapNotification.idVisitaNot = entry.value
                    }
                }
            } else {
                Timber.d("Notification Field with information:")
                mapNotification.titleNot = remoteMessage.notification?.title
                Timber.d("MyFirebaseMessagingService,Nuevo NotificationTitle: " + remoteMessage.notification?.title)
                mapNotification.bodyNot = remoteMessage.notification?.body
                Timber.d("MyFirebaseMessagingService,Nuevo NotificationTitle: " + remoteMessage.notification?.body)
                mapNotification.imageUrlNot = remoteMessage.notification?.imageUrl?.toString()
                Timber.d("MyFirebaseMessagingService,Nuevo NotificationTitle: " + remoteMessage.notification?.body)
                mapNotification.tagNot = remoteMessage.notification?.tag
                Timber.d("MyFirebaseMessagingService,Nuevo NotificationTitle: " + remoteMessage.notification?.body)

                // Null if the data map has no "idVisita" key; clickActionNot and iconNot are never
                // set in this branch.
                mapNotification.idVisitaNot = remoteMessage.data["idVisita"]

                Timber.d("MyFirebaseMessagingService,Nuevo NotificationTitle: " + remoteMessage.notification?.body)
            }
            Timber.d( "MyFirebaseMessagingService, NotificationTitle: " + mapNotification.titleNot)
            Timber.d( "MyFirebaseMessagingService, NotificationBody: " + mapNotification.bodyNot)
            Timber.d( "MyFirebaseMessagingService, NotificationImage: " + mapNotification.imageUrlNot)
            Timber.d( "MyFirebaseMessagingService, NotificationTag: " + mapNotification.tagNot)
            Timber.d( "MyFirebaseMessagingService, NotificationAction: " + mapNotification.clickActionNot)
            Timber.d( "MyFirebaseMessagingService, NotificationIcon: " + mapNotification.iconNot)


            val intent = Intent(this, PermisoVisitasActivity::class.java)

            // These extras reach PermisoVisitasActivity when the notification is tapped; the visit
            // id may be null.
            intent.putExtra("NotificationPush", "ok")
            intent.putExtra("idVisitaNotificationPush", mapNotification.idVisitaNot)

            val stackBuilder = TaskStackBuilder.create(this)
            // Adds the activity's declared parent activities to the back stack, so Back from the
            // opened screen goes to its parent rather than leaving the app.
            stackBuilder.addNextIntentWithParentStack(intent)
            // The notification id is the request code, so each notification usually has its own
            // PendingIntent. FLAG_UPDATE_CURRENT replaces its extras only when two ids are equal.
            // From Android 12 a mutability flag such as FLAG_IMMUTABLE is
            // required.
            val pendingIntent = stackBuilder.getPendingIntent(
                notificationId,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            Timber.d( "Iniciando getNotification" )
            val notification = getNotification(mapNotification, pendingIntent, colorTint)
            Timber.d( "Notification creada " )

            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            Timber.d( "Notification Previo a Envio " )

            // Posting under an id that is already shown updates that notification instead of
            // adding another.
            notificationManager.notify(notificationId, notification)
            Timber.d( "Notification ENVIADA " )

        } catch (t: Throwable) {
            // Catches Throwable, so errors as well as exceptions are logged here instead of
            // crashing the service.
            Timber.e( t, "FirebaseMessaging Error- onMessageReceived" )
        }
    }

    // region Notification creation when message is received
    /**
     * Builds the notification shown for a received message.
     *
     * @param remoteMessage The notification data taken from the received message
     * @param pendingIntent The pending intent which is passed to the [NotificationCompat.Builder]
     * @param colorTint The notification tint to apply to the icon
     * @return an instance of [Notification] based on the [MapNotification] information
     */
    private fun getNotification(
        remoteMessage: MapNotification,
        pendingIntent: PendingIntent?,
        colorTint: Int
    ): Notification {

        // The channel id must match the one createNotificationChannel registers, or on Android O
        // and later the notification is dropped.
        val notificationBuilder: NotificationCompat.Builder = NotificationCompat.Builder(this, getString(channelId))

        notificationBuilder.setSmallIcon(getNotificationIcon())
        // Tints the small icon; colorTint comes from primaryIconTint, whose alpha is 100 of 255.
        notificationBuilder.color = colorTint
        notificationBuilder.setContentTitle(remoteMessage.titleNot)
        notificationBuilder.setContentText(remoteMessage.bodyNot)
        notificationBuilder.priority = NotificationCompat.PRIORITY_HIGH
        notificationBuilder.setContentIntent(pendingIntent)
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setCategory(NotificationCompat.CATEGORY_EVENT)
        notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        // Collapsed, the content text shows one line; expanded, BigTextStyle shows the full body.
        notificationBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(remoteMessage.bodyNot))
        return notificationBuilder.build()
    }
    // endregion

    // region Notification creation helpers
    /**
     * Creates the notification channel on Android O and above.
     */
    private fun createNotificationChannel() {
        // Channels exist only from API 26, so older versions skip this and rely on the builder's
        // priority.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(channelName)
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(getString(channelId), name, importance)
            channel.lightColor = Color.RED
            channel.enableLights(true)
            channel.enableVibration(true)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * @return the small icon used for notifications
     */
    private fun getNotificationIcon(): Int {
        return R.mipmap.ic_notification
    }

    companion object {
        /**
         * These hold string resource ids, not strings; getString resolves them each time a channel
         * or builder needs the name or id.
         */
        private val channelName =  R.string.default_notification_channel_name
        private val channelId = R.string.default_notification_channel_id
        private val primaryIconTint = Color.argb(100, 0, 162, 224)
        private val accentIconTint = Color.argb(100, 236, 158, 109)

    }
}
