// Stand-in for the ads SDK's ad error (no ad network here): made from a code and a message.
package s1;

public class a_2 {

    public a_2(int code, String message) {
    }
}
