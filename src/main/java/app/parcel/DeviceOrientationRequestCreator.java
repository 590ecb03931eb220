/*
 * Rebuilds a DeviceOrientationRequestInternal from a safe-parcel stream, the reverse of its
 * writeToParcel. Fields are read by id, in any order, until the object's end offset is reached.
 * Each value read replaces a running default, and the three results go to the constructor.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import common.ClientInfo;
import orientation.DeviceOrientationRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DeviceOrientationRequestCreator implements Parcelable.Creator<DeviceOrientationRequestInternal> {
	@Override
	public final DeviceOrientationRequestInternal createFromParcel(Parcel parcel) {
		String str;
		List list;
		DeviceOrientationRequest deviceOrientationRequest;
		int end = SafeParcelReader.validateObjectHeader(parcel);
		// Fields that are absent keep these defaults: the shared default request, the shared empty
		// client list and a null tag.
		DeviceOrientationRequest deviceOrientationRequest2 = DeviceOrientationRequestInternal.defaultRequest;
		List list2 = DeviceOrientationRequestInternal.emptyClients;
		String str2 = null;
		while (parcel.dataPosition() < end) {
			int header = SafeParcelReader.readHeader(parcel);
			// The ids match writeToParcel: 1 is the request, 2 the client list and 3 the tag. Each
			// case sets all three temporaries and re-copies the ones it does not read, so the copy
			// after the switch can store them whatever field was read. A repeated id overwrites
			// the earlier value.
			switch (SafeParcelReader.getFieldId(header)) {
				case 1:
					deviceOrientationRequest = SafeParcelReader.createParcelable(parcel, header, DeviceOrientationRequest.CREATOR);
					str = str2;
					list = list2;
					break;
				case 2:
					list = SafeParcelReader.createTypedList(parcel, header, ClientInfo.CREATOR);
					deviceOrientationRequest = deviceOrientationRequest2;
					str = str2;
					break;
				case 3:
					str = SafeParcelReader.createString(parcel, header);
					list = list2;
					deviceOrientationRequest = deviceOrientationRequest2;
					break;
				default:
					// Skipping by the size in the header lets a parcel that carries ids with no
					// case still be read.
					SafeParcelReader.skipUnknownField(parcel, header);
					str = str2;
					list = list2;
					deviceOrientationRequest = deviceOrientationRequest2;
					break;
			}
			deviceOrientationRequest2 = deviceOrientationRequest;
			list2 = list;
			str2 = str;
		}
		// Fails when the read position does not land exactly on the end offset.
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new DeviceOrientationRequestInternal(deviceOrientationRequest2, list2, str2);
	}

	@Override
	public final DeviceOrientationRequestInternal[] newArray(int i) {
		return new DeviceOrientationRequestInternal[i];
	}
}
