// Stand-in for the ads SDK's ad error (no ad network here): just a code and a message.
package s1;

public class a_2 {
    private final int code;
    private final String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
