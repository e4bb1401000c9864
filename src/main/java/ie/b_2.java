package ie;

import ad.e_2;

import kc.Intrinsics;

import pe.n_2;

import qe.o0_2;

/**
 * Holds the resolvers and a b_2 obtained from the storage manager at construction.
 */
public final class b_2 implements a_2 {
    private final Iterable<Object> samWithReceiverResolvers;
    private final pe.b_2<e_2, o0_2> b;

    public b_2(n_2 storageManager, Iterable<? extends Object> samWithReceiverResolvers) {
        Intrinsics.g(storageManager, "storageManager");
        Intrinsics.g(samWithReceiverResolvers, "samWithReceiverResolvers");
        // Unchecked widening cast; the resolvers are only stored here, never written to.
        this.samWithReceiverResolvers = (Iterable<Object>) samWithReceiverResolvers;
        // Created once per instance from the given storage manager.
        this.b = storageManager.b();
    }
}
