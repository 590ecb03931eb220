// Stand-in for the ads SDK's native ad options (no ad network here): only holds the AdChoices placement.
package g2;

public class b_2 {
    private final int adChoicesPlacement;

    b_2(int adChoicesPlacement) {
        this.adChoicesPlacement = adChoicesPlacement;
    }

    public static class a_2 {
        private int adChoicesPlacement;

        public a_2 c(int adChoicesPlacement) {
            this.adChoicesPlacement = adChoicesPlacement;
            return this;
        }

        public b_2 a() {
            return new b_2(adChoicesPlacement);
        }
    }
}
