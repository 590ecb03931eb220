// Stand-in for the ads SDK's y0_2 binder helper (no ad network here): wraps a raw binder as a y0_2.
package z1;

import android.os.IBinder;

public final class x0_2 {

    private x0_2() {
    }

    public static y0_2 n6(IBinder binder) {
        return new Wrapper(binder);
    }

    private static final class Wrapper implements y0_2 {
        private final IBinder binder;

        Wrapper(IBinder binder) {
            this.binder = binder;
        }

        @Override
        public IBinder asBinder() {
            return binder;
        }
    }
}
