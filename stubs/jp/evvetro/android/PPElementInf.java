// Stands in for the location SDK's class of the same name (only the members this project calls).
package jp.evvetro.android;

/** An element that a tag belongs to: a beacon, a wifi or a geo area. */
public interface PPElementInf {
    String getId();

    String getKind();
}
