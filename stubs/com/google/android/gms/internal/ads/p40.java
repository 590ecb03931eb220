// Stand-in for an ads SDK binder interface (no ad network here): a type only.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface p40 extends IInterface {
}
