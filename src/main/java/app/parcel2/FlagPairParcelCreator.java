package app.parcel2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Same reading loop as the single-binder creator, with field 2 for the interface binder and field
 * 3 for the plain binder.
 */
public final class FlagPairParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = t2.b_2.y(parcel);
        IBinder interfaceBinder = null;
        IBinder binder = null;
        boolean enabled = false;
        while (parcel.dataPosition() < end) {
            int header = t2.b_2.r(parcel);
            int fieldId = t2.b_2.l(header);
            if (fieldId == 1) {
                enabled = t2.b_2.m(parcel, header);
            } else if (fieldId == 2) {
                interfaceBinder = t2.b_2.s(parcel, header);
            } else if (fieldId != 3) {
                t2.b_2.x(parcel, header);
            } else {
                binder = t2.b_2.s(parcel, header);
            }
        }
        t2.b_2.k(parcel, end);
        return new FlagPairParcel(enabled, interfaceBinder, binder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FlagPairParcel[size];
    }
}
