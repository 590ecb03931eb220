// Stand-in for the ads SDK's media content (no ad network here): a type only.
package s1;

public interface n_2 {
}
