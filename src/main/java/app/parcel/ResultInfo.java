/*
 * Reads and writes a safe-parcel object that carries no fields. The writer emits only an object
 * header. The reader validates that header, skips every field it finds, checks that it stopped
 * exactly at the end and returns a new instance.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Result part of a ServiceConnectionData; it has no fields.
 */
public final class ResultInfo extends AbstractSafeParcelable {
	public static final Parcelable.Creator<ResultInfo> CREATOR = new Parcelable.Creator<ResultInfo>() {
		@Override
		public ResultInfo createFromParcel(Parcel parcel) {
			int end = SafeParcelReader.validateObjectHeader(parcel);
			// Skipping instead of rejecting lets a parcel that does hold fields still read as an
			// empty ResultInfo.
			while (parcel.dataPosition() < end) {
				SafeParcelReader.skipUnknownField(parcel, SafeParcelReader.readHeader(parcel));
			}
			SafeParcelReader.ensureAtEnd(parcel, end);
			return new ResultInfo();
		}

		@Override
		public ResultInfo[] newArray(int size) {
			return new ResultInfo[size];
		}
	};

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
	}
}
