// Stand-in for the ads SDK's full-screen content callback (no ad network here): empty defaults the app overrides.
package s1;

public class l_2 {

    /** The ad was dismissed. */
    public void b() {
    }

    /** The ad failed to show. */
    public void c(a_2 error) {
    }
}
