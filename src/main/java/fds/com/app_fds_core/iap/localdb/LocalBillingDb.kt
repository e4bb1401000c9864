/*
 * Room database holding cached billing data, with DAOs for payments, subscriptions and receipts.
 * getInstance returns the cached instance if there is one, otherwise re-checks inside a lock on
 * the companion so that concurrent callers share one build.
 */
package fds.com.app_fds_core.iap.localdb

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import dao.PaymentDao
import dao.ReceiptDao
import dao.SubscriptionDao

/**
 * The database used for caching billing-related data.
 *
 */
abstract class LocalBillingDb : RoomDatabase() {
    companion object {
        @Volatile
        private var INSTANCE: LocalBillingDb? = null

        fun getInstance(context: Context): LocalBillingDb =
                INSTANCE ?: synchronized(this) {
                    INSTANCE ?: buildDatabase(
                            context
                    )
                }

        /**
         * Uses the application context so the database holds no Activity, and stores the result in
         * INSTANCE, replacing any cached one.
         */
        fun buildDatabase(context: Context): LocalBillingDb =
                Room.databaseBuilder(context.applicationContext, LocalBillingDb::class.java, "playstore_payment.db")
                        .e().build().also { INSTANCE = it }
    }

    abstract fun paymentDao(): PaymentDao

    abstract fun subscriptionDao(): SubscriptionDao

    abstract fun receiptDao(): ReceiptDao

}
