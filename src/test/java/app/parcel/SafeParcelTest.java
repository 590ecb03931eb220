/*
 * Round-trips safe-parcel objects through a Parcel. It checks how
 * DeviceOrientationRequestInternal's reader handles missing, unknown and oversized input, and that
 * ServiceConnectionData keeps each field in its own slot.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import common.ClientInfo;
import orientation.DeviceOrientationRequest;

@RunWith(RobolectricTestRunner.class)
public class SafeParcelTest {

    /**
     * Writing leaves the position at the end of the data, so it is moved back to 0 before a
     * creator reads.
     */
    private static Parcel rewound(Parcel parcel) {
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void orientationRequestRoundTrips() {
        DeviceOrientationRequestInternal original = new DeviceOrientationRequestInternal(
                new DeviceOrientationRequest(), Arrays.asList(new ClientInfo(), new ClientInfo()), "tag");
        Parcel parcel = Parcel.obtain();
        original.writeToParcel(parcel, 0);

        DeviceOrientationRequestInternal copy = DeviceOrientationRequestInternal.CREATOR.createFromParcel(rewound(parcel));

        // The shown equals of DeviceOrientationRequest and ClientInfo match any instance of their
        // type, so the instances read back can equal the ones written.
        assertEquals(original, copy);
        assertEquals(2, copy.clients.size());
        assertEquals("tag", copy.tag);
    }

    @Test
    public void missingFieldsTakeSharedDefaultsAndUnknownFieldsAreSkipped() {
        Parcel parcel = Parcel.obtain();
        // Builds an object by hand with an unknown id 9 and only id 3, which the read below
        // expects to land in tag.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 9, "unknown", false);
        SafeParcelWriter.writeString(parcel, 3, "only tag", false);
        SafeParcelWriter.finishObjectHeader(parcel, header);

        DeviceOrientationRequestInternal read = DeviceOrientationRequestInternal.CREATOR.createFromParcel(rewound(parcel));

        // assertSame is used, not assertEquals, because absent fields must take the class's shared
        // default objects and not new equal ones.
        assertSame(DeviceOrientationRequestInternal.defaultRequest, read.deviceOrientationRequest);
        assertSame(DeviceOrientationRequestInternal.emptyClients, read.clients);
        assertEquals("only tag", read.tag);
    }

    @Test
    public void headerLongerThanTheDataIsRejected() {
        Parcel parcel = Parcel.obtain();
        // Object header (id 20293) with an explicit size far past the end of the parcel.
        parcel.writeInt(0xFFFF0000 | 20293);
        parcel.writeInt(1000);

        assertThrows(SafeParcelReader.ParseException.class,
                () -> DeviceOrientationRequestInternal.CREATOR.createFromParcel(rewound(parcel)));
    }

    @Test
    public void serviceConnectionDataFieldsComeBackInPlace() {
        IBinder first = new Binder();
        IBinder second = new Binder();
        IBinder third = new Binder();
        PendingIntent pendingIntent = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 7,
                new Intent("open"), PendingIntent.FLAG_IMMUTABLE);
        Parcel parcel = Parcel.obtain();
        // Arguments go in constructor order, which puts secondBinder before pendingIntent even
        // though their ids are 5 and 4; the asserts check that each value returns to the field it
        // came from.
        new ServiceConnectionData(5, new ResultInfo(), first, second, pendingIntent, third, "name").writeToParcel(parcel, 0);

        ServiceConnectionData read = ServiceConnectionData.CREATOR.createFromParcel(rewound(parcel));

        assertEquals(5, read.version);
        // ResultInfo has no fields, so only its class can be checked.
        assertEquals(ResultInfo.class, read.resultInfo.getClass());
        assertSame(first, read.firstBinder);
        assertSame(second, read.secondBinder);
        assertEquals(pendingIntent, read.pendingIntent);
        assertSame(third, read.thirdBinder);
        assertEquals("name", read.name);
    }
}
