// Stand-in for the ads SDK's load error (no ad network here): the error a load reports, e.g. code 3 "No fill.".
package s1;

public class m_2 extends a_2 {

    public m_2(int code, String message) {
        super(code, message);
    }
}
