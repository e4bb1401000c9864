package app.di;

import gg.b_2;

import jc.p_2;

import kc.j_2;
import kc.l_2;

import menu.ContextMenuViewModel;

/**
 * Builds a ContextMenuViewModel from the container's context, with the second constructor argument
 * fixed to false.
 */
final class ContextBoundFactory extends l_2<ContextMenuViewModel> implements p_2<wg.a_2, tg.a_2, ContextMenuViewModel> {

    public static final ContextBoundFactory instance = new ContextBoundFactory();

    ContextBoundFactory() {
        super(2);
    }

    @Override
    public final ContextMenuViewModel D(wg.a_2 $this$single, tg.a_2 it) {
        j_2.g($this$single, "$this$single");
        j_2.g(it, "it");
        ContextMenuViewModel contextMenuViewModel = new ContextMenuViewModel(b_2.b($this$single), false);

        return contextMenuViewModel;
    }
}
