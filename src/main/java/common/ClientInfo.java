/*
 * Marks a client as a safe-parcel object with no content. It writes an empty object header, reads
 * back by skipping whatever fields the header encloses, and treats every instance as equal to
 * every other.
 */
package common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * One client of a device orientation request. It has no fields, so any two are equal.
 */
public final class ClientInfo extends AbstractSafeParcelable {
	public static final Parcelable.Creator<ClientInfo> CREATOR = new Parcelable.Creator<ClientInfo>() {
		@Override
		public ClientInfo createFromParcel(Parcel parcel) {
			int end = SafeParcelReader.validateObjectHeader(parcel);
			while (parcel.dataPosition() < end) {
				SafeParcelReader.skipUnknownField(parcel, SafeParcelReader.readHeader(parcel));
			}
			SafeParcelReader.ensureAtEnd(parcel, end);
			return new ClientInfo();
		}

		@Override
		public ClientInfo[] newArray(int size) {
			return new ClientInfo[size];
		}
	};

	@Override
	public boolean equals(Object obj) {
		return obj instanceof ClientInfo;
	}

	@Override
	public int hashCode() {
		// Every instance hashes to the same class hash, which keeps the hash in step with an
		// equals that matches any ClientInfo.
		return ClientInfo.class.hashCode();
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
	}
}
