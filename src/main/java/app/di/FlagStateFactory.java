package app.di;

import jc.p_2;

import kc.j_2;
import kc.l_2;

import state.FlagState;

/**
 * Produces the FlagState singleton, always starting with its flag set to false.
 */
final class FlagStateFactory extends l_2<FlagState> implements p_2<wg.a_2, tg.a_2, FlagState> {

    public static final FlagStateFactory instance = new FlagStateFactory();

    FlagStateFactory() {
        super(2);
    }

    @Override
    public final FlagState D(wg.a_2 $this$single, tg.a_2 it) {
        j_2.g($this$single, "$this$single");
        j_2.g(it, "it");
        FlagState flagState = new FlagState(false);

        return flagState;
    }
}
