package app.parcel2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads fields until the recorded end, so the order of fields does not matter and unknown ids are
 * skipped without failing.
 */
public final class FlagBinderParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = t2.b_2.y(parcel);
        // Defaults apply when a field is absent: false for the flag and null for the binder.
        boolean enabled = false;
        IBinder binder = null;
        while (parcel.dataPosition() < end) {
            int header = t2.b_2.r(parcel);
            int fieldId = t2.b_2.l(header);
            if (fieldId == 1) {
                enabled = t2.b_2.m(parcel, header);
            } else if (fieldId != 2) {
                t2.b_2.x(parcel, header);
            } else {
                binder = t2.b_2.s(parcel, header);
            }
        }
        // Checks that reading stopped exactly at the recorded end, so a malformed length is caught
        // here.
        t2.b_2.k(parcel, end);
        return new FlagBinderParcel(enabled, binder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FlagBinderParcel[size];
    }
}
