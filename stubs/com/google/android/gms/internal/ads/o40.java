// Stand-in for the ads SDK's p40 binder helper (no ad network here): wraps a raw binder as a p40.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class o40 {

    private o40() {
    }

    public static p40 n6(IBinder binder) {
        return new Wrapper(binder);
    }

    private static final class Wrapper implements p40 {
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
