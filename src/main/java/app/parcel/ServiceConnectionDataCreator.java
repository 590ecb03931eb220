package app.parcel;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ServiceConnectionDataCreator implements Parcelable.Creator<ServiceConnectionData> {
	@Override
	public final ServiceConnectionData createFromParcel(Parcel parcel) {
		// The returned value is the end position of this object's payload; the loop below reads
		// fields until the parcel reaches it.
		int y = SafeParcelReader.validateObjectHeader(parcel);
		int i = 0;
		ResultInfo resultInfo = null;
		IBinder iBinder = null;
		IBinder iBinder2 = null;
		PendingIntent pendingIntent = null;
		IBinder iBinder3 = null;
		String str = null;
		// Fields may arrive in any order, and any field that is absent keeps its default of 0 or
		// null.
		while (parcel.dataPosition() < y) {
			int r = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(r)) {
				case 1:
					i = SafeParcelReader.readInt(parcel, r);
					break;
				case 2:
					resultInfo = SafeParcelReader.createParcelable(parcel, r, ResultInfo.CREATOR);
					break;
				case 3:
					iBinder = SafeParcelReader.readIBinder(parcel, r);
					break;
				case 4:
					pendingIntent = SafeParcelReader.createParcelable(parcel, r, PendingIntent.CREATOR);
					break;
				case 5:
					iBinder2 = SafeParcelReader.readIBinder(parcel, r);
					break;
				case 6:
					iBinder3 = SafeParcelReader.readIBinder(parcel, r);
					break;
				case 8:
					str = SafeParcelReader.createString(parcel, r);
					break;
				// Skipping unknown ids lets a newer writer add fields without breaking this
				// reader.
				default:
					SafeParcelReader.skipUnknownField(parcel, r);
					break;
			}
		}
		// Fails if the reads overran the recorded end, so a malformed payload is rejected instead
		// of being partly accepted.
		SafeParcelReader.ensureAtEnd(parcel, y);
		return new ServiceConnectionData(i, resultInfo, iBinder, iBinder2, pendingIntent, iBinder3, str);
	}

	@Override
	public final ServiceConnectionData[] newArray(int i) {
		return new ServiceConnectionData[i];
	}
}
