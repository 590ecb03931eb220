/*
 * Carries a boolean and two optional binders in safe-parcel format under ids 1, 2 and 3, matching
 * FlagPairParcelCreator. The field-2 binder is wrapped with x0_2.n6 once, in the constructor, and
 * written back via asBinder. The field-3 binder is stored raw and wrapped with o40.n6 on each
 * getBinder call.
 */
package app.parcel2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.ads.o40;
import com.google.android.gms.internal.ads.p40;

import z1.x0_2;
import z1.y0_2;

@Deprecated
public final class FlagPairParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FlagPairParcel> CREATOR = new FlagPairParcelCreator();
    private final boolean enabled;
    private final y0_2 interfaceBinder;
    private final IBinder binder;

    FlagPairParcel(boolean enabled, IBinder interfaceBinder, IBinder binder) {
        this.enabled = enabled;
        // A null binder stays null rather than being passed to x0_2.n6.
        this.interfaceBinder = interfaceBinder != null ? x0_2.n6(interfaceBinder) : null;
        this.binder = binder;
    }

    public final y0_2 getInterfaceBinder() {
        return this.interfaceBinder;
    }

    public final p40 getBinder() {
        IBinder iBinder = this.binder;
        if (iBinder == null) {
            return null;
        }
        return o40.n6(iBinder);
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, this.enabled);
        IInterface iInterface = this.interfaceBinder;
        // Unwraps to the underlying IBinder; a null value, like a null field 3, is omitted because
        // writeNull is false.
        SafeParcelWriter.writeIBinder(parcel, 2, iInterface == null ? null : iInterface.asBinder(), false);
        SafeParcelWriter.writeIBinder(parcel, 3, this.binder, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
