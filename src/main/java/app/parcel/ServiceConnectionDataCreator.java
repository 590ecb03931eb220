/*
 * Decodes a ServiceConnectionData from a safe parcel: an int version, a result, a pending intent,
 * three binders and a name, each under its own field id. Fields may come in any order. Missing
 * ones stay 0 or null, and ids without a case, such as 7, are skipped.
 */
package app.parcel;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ServiceConnectionDataCreator implements Parcelable.Creator<ServiceConnectionData> {
	@Override
	public final ServiceConnectionData createFromParcel(Parcel parcel) {
		// Returns the offset where this object's data ends. The loop reads field headers until it
		// reaches that offset.
		int end = SafeParcelReader.validateObjectHeader(parcel);
		int version = 0;
		ResultInfo resultInfo = null;
		IBinder firstBinder = null;
		IBinder secondBinder = null;
		PendingIntent pendingIntent = null;
		IBinder thirdBinder = null;
		String name = null;
		while (parcel.dataPosition() < end) {
			int header = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(header)) {
				case 1:
					version = SafeParcelReader.readInt(parcel, header);
					break;
				case 2:
					resultInfo = SafeParcelReader.createParcelable(parcel, header, ResultInfo.CREATOR);
					break;
				case 3:
					firstBinder = SafeParcelReader.readIBinder(parcel, header);
					break;
				case 4:
					pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
					break;
				case 5:
					secondBinder = SafeParcelReader.readIBinder(parcel, header);
					break;
				case 6:
					thirdBinder = SafeParcelReader.readIBinder(parcel, header);
					break;
				case 8:
					name = SafeParcelReader.createString(parcel, header);
					break;
				default:
					SafeParcelReader.skipUnknownField(parcel, header);
					break;
			}
		}
		SafeParcelReader.ensureAtEnd(parcel, end);
		// The constructor order differs from the id order. The binders from ids 3 and 5 come
		// before the pending intent from id 4, then the binder from id 6 and the name from id 8
		// follow.
		return new ServiceConnectionData(version, resultInfo, firstBinder, secondBinder, pendingIntent, thirdBinder, name);
	}

	@Override
	public final ServiceConnectionData[] newArray(int i) {
		return new ServiceConnectionData[i];
	}
}
