/*
 * Base for the wearable API calls in this package: it hands i6.u_2.f and the caller's client to
 * b_2, and each subclass supplies its own d and m.
 */
package app.wearable;

abstract class ApiCallAdapter extends com.google.android.gms.common.api.internal.b_2 {

    public ApiCallAdapter(com.google.android.gms.common.api.c_2 client) {
        super(i6.u_2.f, client);
    }

    @Override
    public final void a(Object obj) {
        // Narrows the argument to m5.d_2 before passing it to the superclass.
        super.a((m5.d_2) obj);
    }
}
