// Stands in for the location SDK's class of the same name (only the members this project calls).
package jp.evvetro.android;

/** A tag that the SDK detected. */
public interface PPTagInf {
    String getTagId();

    PPElementInf getElement();

    String getTargetTagDir();

    String getEvent();
}
