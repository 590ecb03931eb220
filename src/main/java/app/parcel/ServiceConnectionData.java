/*
 * Holds its values in final package-private fields set once by the constructor, and writeToParcel
 * lays them out between an object header and that header's closing size.
 */
package app.parcel;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Connection data written as numbered fields: 1 int, 2 ResultInfo, 3 binder, 4 PendingIntent,
 * 5 binder, 6 binder and 8 string, the ids that ServiceConnectionDataCreator reads.
 */
public final class ServiceConnectionData extends AbstractSafeParcelable {
	public static final Parcelable.Creator<ServiceConnectionData> CREATOR = new ServiceConnectionDataCreator();
	final int version;
	final ResultInfo resultInfo;
	final IBinder firstBinder;
	final IBinder secondBinder;
	final PendingIntent pendingIntent;
	final IBinder thirdBinder;
	final String name;

	/**
	 * The argument order is not the id order: secondBinder comes before pendingIntent here but is
	 * written after it, as id 5 against id 4.
	 */
	ServiceConnectionData(int version, ResultInfo resultInfo, IBinder firstBinder, IBinder secondBinder, PendingIntent pendingIntent, IBinder thirdBinder, String name) {
		this.version = version;
		this.resultInfo = resultInfo;
		this.firstBinder = firstBinder;
		this.secondBinder = secondBinder;
		this.pendingIntent = pendingIntent;
		this.thirdBinder = thirdBinder;
		this.name = name;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int i) {
		// The returned header position is kept so finishObjectHeader can go back and fill in the
		// object's length once all fields are written.
		int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
		SafeParcelWriter.writeInt(parcel, 1, version);
		// The caller's flags pass on to the nested parcelables, and false as the last argument
		// means a null value writes no field at all.
		SafeParcelWriter.writeParcelable(parcel, 2, resultInfo, i, false);
		SafeParcelWriter.writeIBinder(parcel, 3, firstBinder, false);
		SafeParcelWriter.writeParcelable(parcel, 4, pendingIntent, i, false);
		SafeParcelWriter.writeIBinder(parcel, 5, secondBinder, false);
		SafeParcelWriter.writeIBinder(parcel, 6, thirdBinder, false);
		SafeParcelWriter.writeString(parcel, 8, name, false);
		SafeParcelWriter.finishObjectHeader(parcel, headerStart);
	}
}
