/*
 * Builds a DetailViewModel on each request to the Kind.Factory view-model definition in
 * CoreModuleBlock. It combines the Android context, PlaylistDao and SongDao from the container
 * with a PlayedMedia supplied by the caller.
 */
package app.di;

import app.detail.DetailViewModel;

import org.koin.android.ext.koin.ModuleExtKt;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.media2.PlayedMedia;

import app.media.db.SongDao;
import app.media.db.PlaylistDao;

final class DetailViewModelFactory extends Lambda<DetailViewModel> implements Function2<Scope, DefinitionParameters, DetailViewModel> {

    public static final DetailViewModelFactory instance = new DetailViewModelFactory();

    @Override
    public final DetailViewModel invoke(Scope $this$viewModel, DefinitionParameters $dstr) {

        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter($dstr, "<name for destructuring parameter 0>");
        // The caller must pass the PlayedMedia as parameter 0 when requesting the view model. A
        // missing or differently typed parameter fails here, before any DAO is resolved.
        PlayedMedia media = (PlayedMedia) $dstr.get(0);

        // PlaylistDao and SongDao are singles from the database module, so every DetailViewModel
        // shares the same two DAO objects.
        return new DetailViewModel(ModuleExtKt.androidContext($this$viewModel), (PlaylistDao) $this$viewModel.get(Reflection.getOrCreateKotlinClass(PlaylistDao.class), null, null), (SongDao) $this$viewModel.get(Reflection.getOrCreateKotlinClass(SongDao.class), null, null), media);
    }

    DetailViewModelFactory() {
        super(2);
    }
}
