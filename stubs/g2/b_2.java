// Stand-in for the ads SDK's native ad options (no ad network here): the builder takes the AdChoices placement.
package g2;

public class b_2 {

    public static class a_2 {

        public a_2 c(int adChoicesPlacement) {
            return this;
        }

        public b_2 a() {
            return new b_2();
        }
    }
}
