package app.di;

import app.detail.DetailViewModel;

import gg.b_2;

import jc.p_2;

import kc.j_2;
import kc.l_2;
import kc.z_2;

import app.media2.PlayedMedia;

import mediadb.StreamPlaylistDao;
import app.media.db.TrackDao;

/**
 * Builds a DetailViewModel per request, pulling both DAOs from the container and the media from
 * the parameters.
 */
final class ViewModelFactory extends l_2<DetailViewModel> implements p_2<wg.a_2, tg.a_2, DetailViewModel> {

    public static final ViewModelFactory instance = new ViewModelFactory();

    @Override
    public final DetailViewModel D(wg.a_2 $this$viewModel, tg.a_2 $dstr) {

        j_2.g($this$viewModel, "$this$viewModel");
        j_2.g($dstr, "<name for destructuring parameter 0>");
        // The first parameter must be a PlayedMedia; anything else fails with a
        // ClassCastException.
        PlayedMedia media = (PlayedMedia) $dstr.a();

        DetailViewModel detailViewModel = new DetailViewModel(b_2.b($this$viewModel), (TrackDao) $this$viewModel.g(z_2.b(TrackDao.class), null, null), (StreamPlaylistDao) $this$viewModel.g(z_2.b(StreamPlaylistDao.class), null, null), media);

        return detailViewModel;
    }

    ViewModelFactory() {
        super(2);
    }
}
