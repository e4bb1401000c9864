package app.di;

import data.EntitlementDao;
import data.SkuDetailsDao;
import data.PurchaseDao;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.media.db.TransferMediaDao;
import app.media.db.StreamInfoDao;
import app.media.db.PlayedMediaDao;
import app.media.db.SongDao;
import app.media.db.PlaylistDao;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Definitions;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.module.ModuleKt;
import org.koin.core.qualifier.Qualifier;

import branoro.de.corelibrary.musicplayer.databases.SongsDatabase;
import branoro.de.wearsync.home.payment.localdb.LocalBillingDb;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;

/**
 * Registers both databases and every DAO taken from them, all as single instances in the root
 * scope.
 */
final class DatabaseModuleBlock extends Lambda implements Function1 {

    public static final DatabaseModuleBlock instance;

    DatabaseModuleBlock() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        configure((Module) p1);
        return Unit.INSTANCE;
    }

    /**
     * Order here is registration order only; the DAO factories resolve their database lazily, when
     * first requested.
     */
    public final void configure(Module $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        SongsDatabaseFactory definition = SongsDatabaseFactory.instance;
        Definitions definitions = Definitions.INSTANCE;
        Qualifier rootScope = $this$module.getRootScope();
        // SongsDatabase is the source for the next five DAO bindings; removing it breaks every one
        // of them.
        BeanDefinition beanDefinition = new BeanDefinition<SongsDatabase>(rootScope, Reflection.getOrCreateKotlinClass(SongsDatabase.class), null, definition, Kind.Single, CollectionsKt.emptyList(), $this$module.makeOptions(false, false), new Properties());
        ModuleKt.addDefinition($this$module.getDefinitions(), beanDefinition);
        StreamPlaylistDaoFactory definition2 = StreamPlaylistDaoFactory.instance;
        Qualifier rootScope2 = $this$module.getRootScope();
        BeanDefinition beanDefinition2 = new BeanDefinition<SongDao>(rootScope2, Reflection.getOrCreateKotlinClass(SongDao.class), null, definition2, Kind.Single, CollectionsKt.emptyList(), $this$module.makeOptions(false, false), new Properties());
        ModuleKt.addDefinition($this$module.getDefinitions(), beanDefinition2);
        TrackDaoFactory definition3 = TrackDaoFactory.instance;
        Qualifier rootScope3 = $this$module.getRootScope();
        // Binds PlaylistDao, which DetailViewModel in the core module depends on.
        BeanDefinition beanDefinition3 = new BeanDefinition<PlaylistDao>(rootScope3, Reflection.getOrCreateKotlinClass(PlaylistDao.class), null, definition3, Kind.Single, CollectionsKt.emptyList(), $this$module.makeOptions(false, false), new Properties());
        ModuleKt.addDefinition($this$module.getDefinitions(), beanDefinition3);
        PlayedMediaDaoFactory definition4 = PlayedMediaDaoFactory.instance;
        Qualifier rootScope4 = $this$module.getRootScope();
        BeanDefinition beanDefinition4 = new BeanDefinition<PlayedMediaDao>(rootScope4, Reflection.getOrCreateKotlinClass(PlayedMediaDao.class), null, definition4, Kind.Single, CollectionsKt.emptyList(), $this$module.makeOptions(false, false), new Properties());
        ModuleKt.addDefinition($this$module.getDefinitions(), beanDefinition4);
        HistoryDaoFactory definition5 = HistoryDaoFactory.instance;
        Qualifier rootScope5 = $this$module.getRootScope();
        BeanDefinition beanDefinition5 = new BeanDefinition<TransferMediaDao>(rootScope5, Reflection.getOrCreateKotlinClass(TransferMediaDao.class), null, definition5, Kind.Single, CollectionsKt.emptyList(), $this$module.makeOptions(false, false), new Properties());
        ModuleKt.addDefinition($this$module.getDefinitions(), beanDefinition5);
        MappingDaoFactory definition6 = MappingDaoFactory.instance;
        Qualifier rootScope6 = $this$module.getRootScope();
        BeanDefinition beanDefinition6 = new BeanDefinition<StreamInfoDao>(rootScope6, Reflection.getOrCreateKotlinClass(StreamInfoDao.class), null, definition6, Kind.Single, CollectionsKt.emptyList(), $this$module.makeOptions(false, false), new Properties());
        ModuleKt.addDefinition($this$module.getDefinitions(), beanDefinition6);
        LocalBillingDbFactory definition7 = LocalBillingDbFactory.instance;
        Qualifier rootScope7 = $this$module.getRootScope();
        // LocalBillingDb backs the three billing DAOs below, which BillingRepository in the
        // billing module needs.
        BeanDefinition beanDefinition7 = new BeanDefinition<LocalBillingDb>(rootScope7, Reflection.getOrCreateKotlinClass(LocalBillingDb.class), null, definition7, Kind.Single, CollectionsKt.emptyList(), $this$module.makeOptions(false, false), new Properties());
        ModuleKt.addDefinition($this$module.getDefinitions(), beanDefinition7);
        BillingPurchaseDaoFactory definition8 = BillingPurchaseDaoFactory.instance;
        Qualifier rootScope8 = $this$module.getRootScope();
        BeanDefinition beanDefinition8 = new BeanDefinition<EntitlementDao>(rootScope8, Reflection.getOrCreateKotlinClass(EntitlementDao.class), null, definition8, Kind.Single, CollectionsKt.emptyList(), $this$module.makeOptions(false, false), new Properties());
        ModuleKt.addDefinition($this$module.getDefinitions(), beanDefinition8);
        BillingSkuDaoFactory definition9 = BillingSkuDaoFactory.instance;
        Qualifier rootScope9 = $this$module.getRootScope();
        BeanDefinition beanDefinition9 = new BeanDefinition<SkuDetailsDao>(rootScope9, Reflection.getOrCreateKotlinClass(SkuDetailsDao.class), null, definition9, Kind.Single, CollectionsKt.emptyList(), $this$module.makeOptions(false, false), new Properties());
        ModuleKt.addDefinition($this$module.getDefinitions(), beanDefinition9);
        SubscriptionDaoFactory definition10 = SubscriptionDaoFactory.instance;
        Qualifier rootScope10 = $this$module.getRootScope();
        // PurchaseDao completes the set BillingRepository resolves; all three billing DAOs
        // must stay bound here.
        BeanDefinition beanDefinition10 = new BeanDefinition<PurchaseDao>(rootScope10, Reflection.getOrCreateKotlinClass(PurchaseDao.class), null, definition10, Kind.Single, CollectionsKt.emptyList(), $this$module.makeOptions(false, false), new Properties());
        ModuleKt.addDefinition($this$module.getDefinitions(), beanDefinition10);
    }

    static {
        // Created in the static initializer so AppModules can read the instance when it builds the
        // database module.
        instance = new DatabaseModuleBlock();
    }
}
