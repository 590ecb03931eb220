/*
 * Writes FlagBinderParcel and FlagPairParcel to a Parcel and reads them back. It checks the
 * enabled flag, and that each binder comes back as the same object or stays null.
 */
package app.parcel2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlagParcelTest {

    /**
     * Rewinds to 0 after writing so the creator reads from the start of the data.
     */
    private static Parcel written(android.os.Parcelable parcelable) {
        Parcel parcel = Parcel.obtain();
        parcelable.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void flagBinderParcelRoundTripsItsBinderWrapped() {
        IBinder binder = new Binder();

        FlagBinderParcel read = FlagBinderParcel.CREATOR.createFromParcel(written(new FlagBinderParcel(true, binder)));

        assertTrue(read.getEnabled());
        // The binder comes back wrapped in an interface, so asBinder unwraps it for the identity
        // check.
        assertSame(binder, read.getBinderInterface().asBinder());
    }

    @Test
    public void flagBinderParcelKeepsANullBinderNull() {
        // A null binder must read back as a null interface, not as a wrapper around nothing.
        FlagBinderParcel read = FlagBinderParcel.CREATOR.createFromParcel(written(new FlagBinderParcel(false, null)));

        assertFalse(read.getEnabled());
        assertNull(read.getBinderInterface());
    }

    @Test
    public void flagPairParcelRoundTripsBothBinders() {
        IBinder interfaceBinder = new Binder();
        IBinder binder = new Binder();

        FlagPairParcel read = FlagPairParcel.CREATOR.createFromParcel(written(new FlagPairParcel(true, interfaceBinder, binder)));

        assertTrue(read.getEnabled());
        // The two binders must come back through their own getters, not swapped.
        assertSame(interfaceBinder, read.getInterfaceBinder().asBinder());
        assertSame(binder, read.getBinder().asBinder());
    }

    @Test
    public void flagPairParcelKeepsNullBindersNull() {
        FlagPairParcel read = FlagPairParcel.CREATOR.createFromParcel(written(new FlagPairParcel(false, null, null)));

        assertFalse(read.getEnabled());
        assertNull(read.getInterfaceBinder());
        assertNull(read.getBinder());
    }
}
