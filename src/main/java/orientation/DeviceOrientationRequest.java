/*
 * Writes the request as a bare safe-parcel object header and rebuilds it from any such object, so
 * its whole value is its type, and equals and hashCode follow from that.
 */
package orientation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The default device orientation request. It has no fields, so any two requests are equal.
 */
public final class DeviceOrientationRequest extends AbstractSafeParcelable {
	public static final Parcelable.Creator<DeviceOrientationRequest> CREATOR = new Parcelable.Creator<DeviceOrientationRequest>() {
		@Override
		public DeviceOrientationRequest createFromParcel(Parcel parcel) {
			int end = SafeParcelReader.validateObjectHeader(parcel);
			// Fields written by a sender that does fill the request are passed over, and
			// ensureAtEnd then throws if the last skip ran past the header's end.
			while (parcel.dataPosition() < end) {
				SafeParcelReader.skipUnknownField(parcel, SafeParcelReader.readHeader(parcel));
			}
			SafeParcelReader.ensureAtEnd(parcel, end);
			return new DeviceOrientationRequest();
		}

		@Override
		public DeviceOrientationRequest[] newArray(int size) {
			return new DeviceOrientationRequest[size];
		}
	};

	@Override
	public boolean equals(Object obj) {
		return obj instanceof DeviceOrientationRequest;
	}

	@Override
	public int hashCode() {
		// The hash is one constant for the class, so any two requests that equals calls equal also
		// hash alike.
		return DeviceOrientationRequest.class.hashCode();
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
	}
}
