// Stands in for the location SDK's class of the same name (only the members this project calls).
package jp.evvetro.android;

import java.io.Serializable;

/** A wifi access point that the SDK watches. */
public class PPWifi implements Serializable {
    private static final long serialVersionUID = 1;
}
