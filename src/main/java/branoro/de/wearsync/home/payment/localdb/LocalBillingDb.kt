/*
 * Keeps one Room database for billing data per process, built on first request, and exposes three
 * DAO accessors that Room implements. Later calls return the same instance, so every caller shares
 * one connection pool.
 */
package branoro.de.wearsync.home.payment.localdb

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import data.EntitlementDao
import data.PurchaseDao
import data.SkuDetailsDao

abstract class LocalBillingDb : RoomDatabase() {

    abstract fun getPurchaseDao(): EntitlementDao

    abstract fun getSubscriptionDao(): PurchaseDao

    abstract fun getHistoryDao(): SkuDetailsDao

    companion object {

        @Volatile
        private var instance: LocalBillingDb? = null

        fun getDatabase(context: Context): LocalBillingDb {

            // The outer check skips locking once the database is built. The inner check, under the
            // lock, stops two threads that both saw null from building twice. A schema version
            // change with no migration drops and recreates the tables, so stored rows are lost.
            return instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    LocalBillingDb::class.java,
                    "playstore_payment.db"
                ).fallbackToDestructiveMigration()
                    .build()
                    .also { instance = it }
            }
        }

    }
}
