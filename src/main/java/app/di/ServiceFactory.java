package app.di;

import gg.b_2;

import jc.p_2;

import kc.j_2;
import kc.l_2;

import branoro.de.corelibrary.home.service.MediaCopyManager;

/**
 * Creates the MediaCopyManager from the container's context; registered as a single instance in
 * the core module.
 */
final class ServiceFactory extends l_2<MediaCopyManager> implements p_2<wg.a_2, tg.a_2, MediaCopyManager> {

    public static final ServiceFactory instance = new ServiceFactory();

    ServiceFactory() {
        super(2);
    }

    @Override
    public final MediaCopyManager D(wg.a_2 $this$single, tg.a_2 it) {
        j_2.g($this$single, "$this$single");
        j_2.g(it, "it");
        MediaCopyManager mediaCopyManager = new MediaCopyManager(b_2.b($this$single));

        return mediaCopyManager;
    }
}
