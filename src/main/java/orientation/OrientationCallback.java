package orientation;

/**
 * Callback for device orientation updates; it has no members.
 */
public interface OrientationCallback {
}
