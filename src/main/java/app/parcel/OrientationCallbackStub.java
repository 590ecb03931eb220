/*
 * Implements orientation.OrientationCallback with no members of its own.
 */
package app.parcel;

public final class OrientationCallbackStub implements orientation.OrientationCallback {
}
