package app.di;

import gg.b_2;

import jc.p_2;

import kc.j_2;
import kc.l_2;

import branoro.de.corelibrary.home.observer.ContentObserver;

/**
 * Creates the ContentObserver from the container's context; registered under a qualifier, so
 * lookups must pass it.
 */
final class ContentObserverFactory extends l_2<ContentObserver> implements p_2<wg.a_2, tg.a_2, ContentObserver> {

    public static final ContentObserverFactory instance = new ContentObserverFactory();

    ContentObserverFactory() {
        super(2);
    }

    @Override
    public final ContentObserver D(wg.a_2 $this$single, tg.a_2 it) {
        j_2.g($this$single, "$this$single");
        j_2.g(it, "it");
        ContentObserver contentObserver = new ContentObserver(b_2.b($this$single));

        return contentObserver;
    }
}
