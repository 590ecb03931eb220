/*
 * Reads a FlagPairParcel back from a Parcel by reading field headers until the object's end. Ids
 * 1, 2 and 3 fill the boolean and the two binders, other ids are skipped by length, and absent
 * fields keep false or null.
 */
package app.parcel2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FlagPairParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        IBinder interfaceBinder = null;
        IBinder binder = null;
        boolean enabled = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                enabled = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 2) {
                interfaceBinder = SafeParcelReader.readIBinder(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                binder = SafeParcelReader.readIBinder(parcel, header);
            }
        }
        // Throws if the last field did not end exactly at the recorded object end, catching a
        // length mismatch.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FlagPairParcel(enabled, interfaceBinder, binder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FlagPairParcel[size];
    }
}
