/*
 * Carries a boolean and an optional IBinder across a Parcel in safe-parcel format, as field 1 and
 * field 2; FlagBinderParcelCreator reads the same ids back. getBinderInterface passes the stored
 * binder to o40.n6 on every call and returns null when none is held.
 */
package app.parcel2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.ads.o40;
import com.google.android.gms.internal.ads.p40;

public final class FlagBinderParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FlagBinderParcel> CREATOR = new FlagBinderParcelCreator();
    private final boolean enabled;
    private final IBinder binder;

    FlagBinderParcel(boolean enabled, IBinder binder) {
        this.enabled = enabled;
        this.binder = binder;
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    public final p40 getBinderInterface() {
        IBinder iBinder = this.binder;
        if (iBinder == null) {
            return null;
        }
        return o40.n6(iBinder);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, getEnabled());
        // With writeNull false, a null binder is left out, and the creator then keeps its null
        // default.
        SafeParcelWriter.writeIBinder(parcel, 2, this.binder, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
