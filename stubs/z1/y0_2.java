// Stand-in for an ads SDK binder interface (no ad network here): a type only.
package z1;

import android.os.IInterface;

public interface y0_2 extends IInterface {
}
