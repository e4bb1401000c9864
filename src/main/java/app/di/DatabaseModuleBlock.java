/*
 * Configuration block for the database Koin module, invoked with the Module when AppModules builds
 * databaseModule. configure registers ten root-scope singles, all with null qualifiers. First come
 * SongsDatabase and the five DAOs its factories read from it: SongDao, PlaylistDao,
 * PlayedMediaDao, TransferMediaDao and StreamInfoDao. Then come LocalBillingDb and the three
 * billing DAOs taken from it: EntitlementDao, SkuDetailsDao and PurchaseDao. Registration order
 * does not fix creation order. Each single is built lazily on first request, and a DAO factory
 * pulls its database from the container at that moment.
 */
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

final class DatabaseModuleBlock extends Lambda implements Function1 {

    /**
     * Assigned in the static block at the end of the class, before AppModules can read it to build
     * databaseModule.
     */
    public static final DatabaseModuleBlock instance;

    DatabaseModuleBlock() {
        super(1);
    }

    /**
     * The Kotlin function-type entry point that the module builder calls; it casts the argument to
     * Module and returns Unit.
     */
    @Override
    public Object invoke(Object p1) {
        configure((Module) p1);
        return Unit.INSTANCE;
    }

    public final void configure(Module $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        SongsDatabaseFactory songsDatabaseFactory = SongsDatabaseFactory.instance;
        Qualifier songsDatabaseScope = $this$module.getRootScope();
        // One SongsDatabase per container, opened on the first request made by any of the five
        // song DAO factories below or by a direct lookup.
        BeanDefinition songsDatabaseDefinition = new BeanDefinition<SongsDatabase>(songsDatabaseScope, Reflection.getOrCreateKotlinClass(SongsDatabase.class), null, songsDatabaseFactory, Kind.Single, CollectionsKt.emptyList(), $this$module.makeOptions(false, false), new Properties());
        ModuleKt.addDefinition($this$module.getDefinitions(), songsDatabaseDefinition);
        SongDaoFactory songDaoFactory = SongDaoFactory.instance;
        Qualifier songDaoScope = $this$module.getRootScope();
        // Each DAO is a single of its own, so Koin caches the DAO object and getSongDao runs at
        // most once per container. DetailViewModel depends on this binding.
        BeanDefinition songDaoDefinition = new BeanDefinition<SongDao>(songDaoScope, Reflection.getOrCreateKotlinClass(SongDao.class), null, songDaoFactory, Kind.Single, CollectionsKt.emptyList(), $this$module.makeOptions(false, false), new Properties());
        ModuleKt.addDefinition($this$module.getDefinitions(), songDaoDefinition);
        PlaylistDaoFactory playlistDaoFactory = PlaylistDaoFactory.instance;
        Qualifier playlistDaoScope = $this$module.getRootScope();
        // Binds PlaylistDao, which DetailViewModel in the core module depends on.
        BeanDefinition playlistDaoDefinition = new BeanDefinition<PlaylistDao>(playlistDaoScope, Reflection.getOrCreateKotlinClass(PlaylistDao.class), null, playlistDaoFactory, Kind.Single, CollectionsKt.emptyList(), $this$module.makeOptions(false, false), new Properties());
        ModuleKt.addDefinition($this$module.getDefinitions(), playlistDaoDefinition);
        PlayedMediaDaoFactory playedMediaDaoFactory = PlayedMediaDaoFactory.instance;
        Qualifier playedMediaDaoScope = $this$module.getRootScope();
        // PlayedMediaDao single, taken from the same SongsDatabase instance as the other song
        // DAOs.
        BeanDefinition playedMediaDaoDefinition = new BeanDefinition<PlayedMediaDao>(playedMediaDaoScope, Reflection.getOrCreateKotlinClass(PlayedMediaDao.class), null, playedMediaDaoFactory, Kind.Single, CollectionsKt.emptyList(), $this$module.makeOptions(false, false), new Properties());
        ModuleKt.addDefinition($this$module.getDefinitions(), playedMediaDaoDefinition);
        TransferMediaDaoFactory transferMediaDaoFactory = TransferMediaDaoFactory.instance;
        Qualifier transferMediaDaoScope = $this$module.getRootScope();
        // TransferMediaDao single, taken from the shared SongsDatabase on first request.
        BeanDefinition transferMediaDaoDefinition = new BeanDefinition<TransferMediaDao>(transferMediaDaoScope, Reflection.getOrCreateKotlinClass(TransferMediaDao.class), null, transferMediaDaoFactory, Kind.Single, CollectionsKt.emptyList(), $this$module.makeOptions(false, false), new Properties());
        ModuleKt.addDefinition($this$module.getDefinitions(), transferMediaDaoDefinition);
        StreamInfoDaoFactory streamInfoDaoFactory = StreamInfoDaoFactory.instance;
        Qualifier streamInfoDaoScope = $this$module.getRootScope();
        // StreamInfoDao single, the last of the five DAOs read from SongsDatabase.
        BeanDefinition streamInfoDaoDefinition = new BeanDefinition<StreamInfoDao>(streamInfoDaoScope, Reflection.getOrCreateKotlinClass(StreamInfoDao.class), null, streamInfoDaoFactory, Kind.Single, CollectionsKt.emptyList(), $this$module.makeOptions(false, false), new Properties());
        ModuleKt.addDefinition($this$module.getDefinitions(), streamInfoDaoDefinition);
        LocalBillingDbFactory localBillingDbFactory = LocalBillingDbFactory.instance;
        Qualifier localBillingDbScope = $this$module.getRootScope();
        // LocalBillingDb is a second, separate database single. The three billing DAO definitions
        // below depend on it, and through them so does BillingRepository in the billing module.
        BeanDefinition localBillingDbDefinition = new BeanDefinition<LocalBillingDb>(localBillingDbScope, Reflection.getOrCreateKotlinClass(LocalBillingDb.class), null, localBillingDbFactory, Kind.Single, CollectionsKt.emptyList(), $this$module.makeOptions(false, false), new Properties());
        ModuleKt.addDefinition($this$module.getDefinitions(), localBillingDbDefinition);
        // Factory class names do not match the types they serve. BillingPurchaseDaoFactory yields
        // the EntitlementDao, BillingSkuDaoFactory the SkuDetailsDao and SubscriptionDaoFactory
        // the PurchaseDao; the local variable names follow the bound type.
        BillingPurchaseDaoFactory entitlementDaoFactory = BillingPurchaseDaoFactory.instance;
        Qualifier entitlementDaoScope = $this$module.getRootScope();
        // EntitlementDao is BillingRepository's second constructor argument.
        BeanDefinition entitlementDaoDefinition = new BeanDefinition<EntitlementDao>(entitlementDaoScope, Reflection.getOrCreateKotlinClass(EntitlementDao.class), null, entitlementDaoFactory, Kind.Single, CollectionsKt.emptyList(), $this$module.makeOptions(false, false), new Properties());
        ModuleKt.addDefinition($this$module.getDefinitions(), entitlementDaoDefinition);
        BillingSkuDaoFactory skuDetailsDaoFactory = BillingSkuDaoFactory.instance;
        Qualifier skuDetailsDaoScope = $this$module.getRootScope();
        // SkuDetailsDao is BillingRepository's third constructor argument; its factory reads it
        // through getHistoryDao.
        BeanDefinition skuDetailsDaoDefinition = new BeanDefinition<SkuDetailsDao>(skuDetailsDaoScope, Reflection.getOrCreateKotlinClass(SkuDetailsDao.class), null, skuDetailsDaoFactory, Kind.Single, CollectionsKt.emptyList(), $this$module.makeOptions(false, false), new Properties());
        ModuleKt.addDefinition($this$module.getDefinitions(), skuDetailsDaoDefinition);
        SubscriptionDaoFactory purchaseDaoFactory = SubscriptionDaoFactory.instance;
        Qualifier purchaseDaoScope = $this$module.getRootScope();
        // PurchaseDao completes the set BillingRepository resolves; all three billing DAOs
        // must stay bound here.
        BeanDefinition purchaseDaoDefinition = new BeanDefinition<PurchaseDao>(purchaseDaoScope, Reflection.getOrCreateKotlinClass(PurchaseDao.class), null, purchaseDaoFactory, Kind.Single, CollectionsKt.emptyList(), $this$module.makeOptions(false, false), new Properties());
        // Every type here is bound exactly once with a null qualifier. Adding a duplicate of any
        // of them without the override flag makes addDefinition fail.
        ModuleKt.addDefinition($this$module.getDefinitions(), purchaseDaoDefinition);
    }

    static {
        // Creating the instance here means the block object exists as soon as the class is
        // initialised.
        instance = new DatabaseModuleBlock();
    }
}
