// Stand-in for the ads SDK's interstitial load callback (no ad network here): empty defaults the app overrides.
package c2;

import s1.m_2;

public abstract class b_2 {

    /** The load failed. */
    public void a(m_2 error) {
    }

    /** The load succeeded. */
    public void b(a_2 ad) {
    }
}
