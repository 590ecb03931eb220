// Stand-in for the ads SDK's ad request (no ad network here): carries nothing, it only lets loads be called.
package s1;

public class f_2 {

    f_2() {
    }

    public static class a_2 {

        public f_2 c() {
            return new f_2();
        }
    }
}
