package app.di;

import billingdb.PurchaseDao;
import billingdb.SkuDao;
import billingdb.SubscriptionDao;

import kc.j_2;
import kc.l_2;
import kc.z_2;

import app.media.db.HistoryDao;
import app.media.db.MappingDao;
import app.media.db.PlayedMediaDao;
import mediadb.StreamPlaylistDao;
import app.media.db.TrackDao;

import pg.d_2;
import pg.e_2;

import branoro.de.corelibrary.musicplayer.databases.SongsDatabase;
import branoro.de.wearsync.home.payment.localdb.LocalBillingDb;

import wg.c_2;

import xb.u_2;

import yb.p_2;

/**
 * Registers both databases and every DAO taken from them, all as single instances in the root
 * scope.
 */
final class DatabaseModuleBlock extends l_2 implements jc.l_2 {

    public static final DatabaseModuleBlock instance;

    DatabaseModuleBlock() {
        super(1);
    }

    @Override
    public Object v(Object p1) {
        configure((sg.a_2) p1);
        return u_2.a;
    }

    /**
     * Order here is registration order only; the DAO factories resolve their database lazily, when
     * first requested.
     */
    public final void configure(sg.a_2 $this$module) {
        j_2.g($this$module, "$this$module");
        SongsDatabaseFactory definition = SongsDatabaseFactory.instance;
        d_2 definitions = d_2.a;
        c_2 rootScope = $this$module.b();
        // SongsDatabase is the source for the next five DAO bindings; removing it breaks every one
        // of them.
        pg.a_2 beanDefinition = new pg.a_2<SongsDatabase>(rootScope, z_2.b(SongsDatabase.class), null, definition, e_2.Single, p_2.i(), $this$module.d(false, false), null, null, 384, null);
        c_2.g(rootScope, beanDefinition, false, 2, null);
        StreamPlaylistDaoFactory definition2 = StreamPlaylistDaoFactory.instance;
        c_2 rootScope2 = $this$module.b();
        pg.a_2 beanDefinition2 = new pg.a_2<StreamPlaylistDao>(rootScope2, z_2.b(StreamPlaylistDao.class), null, definition2, e_2.Single, p_2.i(), $this$module.d(false, false), null, null, 384, null);
        c_2.g(rootScope2, beanDefinition2, false, 2, null);
        TrackDaoFactory definition3 = TrackDaoFactory.instance;
        c_2 rootScope3 = $this$module.b();
        // Binds TrackDao, which DetailViewModel in the core module depends on.
        pg.a_2 beanDefinition3 = new pg.a_2<TrackDao>(rootScope3, z_2.b(TrackDao.class), null, definition3, e_2.Single, p_2.i(), $this$module.d(false, false), null, null, 384, null);
        c_2.g(rootScope3, beanDefinition3, false, 2, null);
        PlayedMediaDaoFactory definition4 = PlayedMediaDaoFactory.instance;
        c_2 rootScope4 = $this$module.b();
        pg.a_2 beanDefinition4 = new pg.a_2<PlayedMediaDao>(rootScope4, z_2.b(PlayedMediaDao.class), null, definition4, e_2.Single, p_2.i(), $this$module.d(false, false), null, null, 384, null);
        c_2.g(rootScope4, beanDefinition4, false, 2, null);
        HistoryDaoFactory definition5 = HistoryDaoFactory.instance;
        c_2 rootScope5 = $this$module.b();
        pg.a_2 beanDefinition5 = new pg.a_2<HistoryDao>(rootScope5, z_2.b(HistoryDao.class), null, definition5, e_2.Single, p_2.i(), $this$module.d(false, false), null, null, 384, null);
        c_2.g(rootScope5, beanDefinition5, false, 2, null);
        MappingDaoFactory definition6 = MappingDaoFactory.instance;
        c_2 rootScope6 = $this$module.b();
        pg.a_2 beanDefinition6 = new pg.a_2<MappingDao>(rootScope6, z_2.b(MappingDao.class), null, definition6, e_2.Single, p_2.i(), $this$module.d(false, false), null, null, 384, null);
        c_2.g(rootScope6, beanDefinition6, false, 2, null);
        LocalBillingDbFactory definition7 = LocalBillingDbFactory.instance;
        c_2 rootScope7 = $this$module.b();
        // LocalBillingDb backs the three billing DAOs below, which BillingRepository in the
        // billing module needs.
        pg.a_2 beanDefinition7 = new pg.a_2<LocalBillingDb>(rootScope7, z_2.b(LocalBillingDb.class), null, definition7, e_2.Single, p_2.i(), $this$module.d(false, false), null, null, 384, null);
        c_2.g(rootScope7, beanDefinition7, false, 2, null);
        BillingPurchaseDaoFactory definition8 = BillingPurchaseDaoFactory.instance;
        c_2 rootScope8 = $this$module.b();
        pg.a_2 beanDefinition8 = new pg.a_2<PurchaseDao>(rootScope8, z_2.b(PurchaseDao.class), null, definition8, e_2.Single, p_2.i(), $this$module.d(false, false), null, null, 384, null);
        c_2.g(rootScope8, beanDefinition8, false, 2, null);
        BillingSkuDaoFactory definition9 = BillingSkuDaoFactory.instance;
        c_2 rootScope9 = $this$module.b();
        pg.a_2 beanDefinition9 = new pg.a_2<SkuDao>(rootScope9, z_2.b(SkuDao.class), null, definition9, e_2.Single, p_2.i(), $this$module.d(false, false), null, null, 384, null);
        c_2.g(rootScope9, beanDefinition9, false, 2, null);
        SubscriptionDaoFactory definition10 = SubscriptionDaoFactory.instance;
        c_2 rootScope10 = $this$module.b();
        // SubscriptionDao completes the set BillingRepository resolves; all three billing DAOs
        // must stay bound here.
        pg.a_2 beanDefinition10 = new pg.a_2<SubscriptionDao>(rootScope10, z_2.b(SubscriptionDao.class), null, definition10, e_2.Single, p_2.i(), $this$module.d(false, false), null, null, 384, null);
        c_2.g(rootScope10, beanDefinition10, false, 2, null);
    }

    static {
        // Created in the static initializer so AppModules can read the instance when it builds the
        // database module.
        instance = new DatabaseModuleBlock();
    }
}
