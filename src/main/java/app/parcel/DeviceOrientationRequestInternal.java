/*
 * Holds an orientation request with a list of clients and a tag, and carries them across process
 * boundaries as a safe parcel with field ids 1 to 3. CREATOR decodes what writeToParcel encodes.
 * The shared static values are what decoding falls back to when a field is missing. Equality
 * covers all three fields.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class DeviceOrientationRequestInternal extends AbstractSafeParcelable {
	public static final Parcelable.Creator<DeviceOrientationRequestInternal> CREATOR = new DeviceOrientationRequestCreator();
	/**
	 * These are the creator's fallbacks. Every instance decoded without those fields shares these
	 * same objects.
	 */
	static final List emptyClients = Collections.emptyList();
	static final orientation.DeviceOrientationRequest defaultRequest = new orientation.DeviceOrientationRequest();
	final List clients;
	final orientation.DeviceOrientationRequest deviceOrientationRequest;
	final String tag;

	DeviceOrientationRequestInternal(orientation.DeviceOrientationRequest deviceOrientationRequest, List list, String str) {
		this.deviceOrientationRequest = deviceOrientationRequest;
		this.clients = list;
		this.tag = str;
	}

	@Override
	public final boolean equals(Object obj) {
		if (!(obj instanceof DeviceOrientationRequestInternal)) {
			return false;
		}
		DeviceOrientationRequestInternal deviceOrientationRequestInternal = (DeviceOrientationRequestInternal) obj;
		return com.google.android.gms.common.internal.Objects.equal(deviceOrientationRequest, deviceOrientationRequestInternal.deviceOrientationRequest) && com.google.android.gms.common.internal.Objects.equal(clients, deviceOrientationRequestInternal.clients) && com.google.android.gms.common.internal.Objects.equal(tag, deviceOrientationRequestInternal.tag);
	}

	@Override
	public final int hashCode() {
		// Hashes only the request. This stays consistent with equals, because equal objects have
		// equal requests.
		return deviceOrientationRequest.hashCode();
	}

	@Override
	public final String toString() {
		return "DeviceOrientationRequestInternal{deviceOrientationRequest=" + deviceOrientationRequest + ", clients=" + clients + ", tag='" + tag + "'}";
	}

	@Override
	public final void writeToParcel(Parcel parcel, int i) {
		int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
		// With the last argument false, a null value is left out rather than written as null, so
		// the reader uses its default for that id.
		SafeParcelWriter.writeParcelable(parcel, 1, deviceOrientationRequest, i, false);
		SafeParcelWriter.writeTypedList(parcel, 2, clients, false);
		SafeParcelWriter.writeString(parcel, 3, tag, false);
		SafeParcelWriter.finishObjectHeader(parcel, headerStart);
	}
}
